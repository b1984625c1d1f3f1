/*
 * Gives the app one shared preference store and reads the lock mode from it.
 */
package brariro.gesturescreenlock;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings: the one preference store that every editor key is kept in, and the lock mode.
 */
public final class SettingsActivity {

	/**
	 * Every key the editor reads and writes lives in this default store, so a value saved through
	 * one caller is seen by all others.
	 */
	public static SharedPreferences getPrefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * True when the lock opens with a gesture, false when it opens with a slide.
	 */
	public static boolean isGestureMode(Context context) {
		// With no stored value, gesture mode is assumed.
		return getPrefs(context).getBoolean("gesture_mode", true);
	}
}
