/*
 * Receives colors picked for the time. Each one is applied to the time text at once and saved as
 * time_color, which createClockViews reads back with white as its default.
 */
package brariro.gesturescreenlock.editor;

import android.widget.TextView;

import net.margaritov.preference.colorpicker.OnColorChangedListener;

final class TimeColorListener implements OnColorChangedListener {

	private final TextView timeView;
	final DateTimeDialog owner;

	TimeColorListener(
			DateTimeDialog owner, TextView timeView) {
		this.owner = owner;
		this.timeView = timeView;
	}

	@Override
	public final void onColorChanged(int color) {
		timeView.setTextColor(color);
		EditorPrefs.saveInt(owner.activity, "time_color",
				color);
	}
}
