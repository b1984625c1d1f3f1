/*
 * Sets up a lock-screen activity's window from the show_status_bar preference before any content
 * exists.
 */
package qlocker.common;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import qlocker.common.utils.PrefUtils;

public final class ActivitySetup {

	/**
	 * The window of a lock screen: no title, and full screen while the status bar is not to be
	 * shown. Call before setContentView.
	 */
	public static void prepare(Activity activity) {
		// Window features must be requested before content is added, or the framework throws.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The status bar stays visible unless the preference is stored as false.
		if (!PrefUtils.getBoolean(activity, "show_status_bar", true)) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}
}
