/*
 * Reads single booleans from the app's default preferences, the same store that
 * SettingsActivity.getPrefs returns.
 */
package qlocker.common.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public final class PrefUtils {

	/**
	 * Reads the app's default preference store.
	 */
	public static boolean getBoolean(Context context, String key, boolean defValue) {
		// Looks up the store on every call and returns defValue when the key is absent.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
	}
}
