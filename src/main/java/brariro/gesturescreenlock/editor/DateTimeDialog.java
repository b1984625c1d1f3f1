/*
 * Builds the date/time settings panel and applies each change both to the live views in
 * EditorActivity and to preferences. The centering buttons add a layout rule and drop the stored
 * coordinate for that axis. The color buttons open a picker whose listener recolors the text and
 * saves the color. The four size buttons share one TextSizeTouchListener, which tells time from
 * date by button id. The checkbox and spinner update the shared ClockViews and persist the time
 * format and the date-format index.
 */
package brariro.gesturescreenlock.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import brariro.gesturescreenlock.Ids;
import brariro.gesturescreenlock.Layouts;
import brariro.gesturescreenlock.SettingsActivity;
import brariro.gesturescreenlock.Strings;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import qlocker.common.utils.DateFormats;

/**
 * Dialog for clock text color, size and date format popup window
 */
public final class DateTimeDialog extends AnchoredDialog
		implements View.OnClickListener, Spinner.OnItemSelectedListener,
		CompoundButton.OnCheckedChangeListener {

	/**
	 * This is the same object as the constructor's context; the listeners reach the activity's
	 * views and preferences through it.
	 */
	EditorActivity activity;

	public DateTimeDialog(EditorActivity ctx, View anchorView) {
		super(ctx, anchorView);
		this.activity = ctx;
	}

	@Override
	protected final View createContentView() {
		View layout = View.inflate(activity, Layouts.edit_date_time, null);

		layout.findViewById(Ids.dt_center_h).setOnClickListener(this);
		layout.findViewById(Ids.dt_center_v).setOnClickListener(this);
		layout.findViewById(Ids.time_color).setOnClickListener(this);
		layout.findViewById(Ids.date_color).setOnClickListener(this);

		TextSizeTouchListener l = new TextSizeTouchListener(this);
		layout.findViewById(Ids.time_dec).setOnTouchListener(l);
		layout.findViewById(Ids.time_inc).setOnTouchListener(l);
		layout.findViewById(Ids.date_dec).setOnTouchListener(l);
		layout.findViewById(Ids.date_inc).setOnTouchListener(l);

		CheckBox formatChkb = (CheckBox) layout.findViewById(Ids.time_format);
		formatChkb.setChecked(EditorPrefs.isTimeFormat(activity));
		formatChkb.setOnCheckedChangeListener(this);

		Spinner dateFormatSpinner = (Spinner) layout.findViewById(Ids.date_format);
		ArrayAdapter adapter = new ArrayAdapter<>(activity,
				android.R.layout.simple_spinner_item, DateFormats.getFormats(activity));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dateFormatSpinner.setAdapter(adapter);
		// The date format is stored as the spinner position in string form. A stored index at or
		// past the number of formats leaves the spinner on its default item.
		int sel = Integer.parseInt(EditorPrefs.getDateFormat(activity));
		if (sel < adapter.getCount()) {
			dateFormatSpinner.setSelection(sel);
		}
		dateFormatSpinner.setOnItemSelectedListener(this);

		return layout;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (id == Ids.dt_center_h) {
			View dt = activity.findViewById(Ids.dt);
			RelativeLayout.LayoutParams lp =
					(RelativeLayout.LayoutParams) dt.getLayoutParams();
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			dt.setLayoutParams(lp);
			// Removing dt_x makes createClockViews center horizontally on the next start, because
			// a stored dt_x would otherwise take precedence.
			SharedPreferences.Editor editor = SettingsActivity.getPrefs(activity).edit();
			editor.putBoolean("dt_h", true); // center h
			editor.remove("dt_x"); // remove D&D center h position
			editor.commit();
		} else if (id == Ids.dt_center_v) {
			EditorPrefs.centerVertically(activity.findViewById(Ids.dt));
			// createClockViews checks dt_y before the dt_v flag, so dt_y must be removed for
			// vertical centering to take effect next time.
			SharedPreferences.Editor editor = SettingsActivity.getPrefs(activity).edit();
			editor.putBoolean("dt_v", true); // center v
			editor.remove("dt_y"); // remove D&D center v position
			editor.commit();
		} else if (id == Ids.time_color) {
			TextView timeView = (TextView) activity.findViewById(Ids.time);
			// The picker opens on the view's current color, and the attached listener applies and
			// saves each new color.
			ColorPickerDialog colorPickerDialog = new ColorPickerDialog(activity,
					timeView.getCurrentTextColor(),
					activity.getString(Strings.time_color));
			colorPickerDialog.onColorChangedListener = new TimeColorListener(this, timeView);
			colorPickerDialog.show();
		} else if (id == Ids.date_color) {
			TextView dateView = (TextView) activity.findViewById(Ids.date);
			ColorPickerDialog colorPickerDialog = new ColorPickerDialog(activity,
					dateView.getCurrentTextColor(),
					activity.getString(Strings.date_color));
			colorPickerDialog.onColorChangedListener = new DateColorListener(this, dateView);
			colorPickerDialog.show();
		}
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId() == Ids.time_format) {
			activity.clockViews.setTimeFormat(isChecked);
			EditorPrefs.saveBoolean(activity, "time_format", isChecked);
		}
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position,
									 long id) {
		if (parent.getId() == Ids.date_format) {
			// The position itself, as a string, is both applied and saved, so it has to follow the
			// order of the list returned by DateFormats.getFormats.
			String format = String.valueOf(position);
			activity.clockViews.setDateFormat(format);
			EditorPrefs.saveString(activity, "date_format2", format);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) { }
}
