/*
 * Receives colors picked for the date. Each one is applied to the date text at once and saved as
 * date_color, which createClockViews reads back with white as its default.
 */
package brariro.gesturescreenlock.editor;

import android.widget.TextView;

import net.margaritov.preference.colorpicker.OnColorChangedListener;

final class DateColorListener implements OnColorChangedListener {

	private final TextView dateView;
	final DateTimeDialog owner;

	DateColorListener(
			DateTimeDialog owner, TextView dateView) {
		this.owner = owner;
		this.dateView = dateView;
	}

	@Override
	public final void onColorChanged(int color) {
		dateView.setTextColor(color);
		EditorPrefs.saveInt(owner.activity, "date_color",
				color);
	}
}
