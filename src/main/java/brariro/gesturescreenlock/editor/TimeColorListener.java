package brariro.gesturescreenlock.editor;

import android.widget.TextView;

import net.margaritov.preference.colorpicker.d;

final class TimeColorListener implements d {

	private final TextView timeView;
	final DateTimeDialog owner;

	TimeColorListener(
			DateTimeDialog owner, TextView timeView) {
		this.owner = owner;
		this.timeView = timeView;
	}

	@Override
	public final void a(int color) {
		timeView.setTextColor(color);
		EditorPrefs.saveInt(owner.activity, "time_color",
				color);
	}
}
