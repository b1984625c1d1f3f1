/*
 * When a drag of the date/time block ends, this stores its left and top margins as dt_x and dt_y
 * and clears the dt_h and dt_v centering flags. createClockViews prefers these stored margins over
 * centering, so the dragged position comes back on the next start.
 */
package brariro.gesturescreenlock.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import brariro.gesturescreenlock.SettingsActivity;

/**
 * Saves date/time view to shared preferences
 *
 */
final class DateTimePositionListener implements DragEndListener {

	final EditorActivity activity;

	DateTimePositionListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDragEnd(View view) {
		RelativeLayout.LayoutParams lp =
				(RelativeLayout.LayoutParams) view.getLayoutParams();
		SharedPreferences.Editor editor = SettingsActivity.getPrefs(activity).edit();
		editor.putInt("dt_x", lp.leftMargin);
		editor.putInt("dt_y", lp.topMargin);
		editor.remove("dt_h");
		editor.remove("dt_v");
		editor.commit();
	}
}
