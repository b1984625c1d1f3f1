/*
 * Called when a drag of the battery view ends, it stores the view's final left and top margins
 * under battery_x and battery_y. Once battery_y exists, createBatteryView places the battery by
 * that top margin instead of aligning it to the parent's bottom.
 */
package brariro.gesturescreenlock.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import brariro.gesturescreenlock.SettingsActivity;

/**
 * Saves battery position to shared preferences
 *
 */
final class BatteryPositionListener implements DragEndListener {

	final EditorActivity activity;

	BatteryPositionListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDragEnd(View view) {
		RelativeLayout.LayoutParams lp =
				(RelativeLayout.LayoutParams) view.getLayoutParams();
		SharedPreferences.Editor editor = SettingsActivity.getPrefs(activity).edit();
		editor.putInt("battery_x", lp.leftMargin);
		editor.putInt("battery_y", lp.topMargin);
		editor.commit();
	}
}
