/*
 * Builds the battery settings panel anchored to the battery view: a checkbox that shows or hides
 * the battery, plus and minus buttons for its size, and a button that resets its position. The
 * checkbox saves the choice and also creates, shows or hides the widget held in
 * EditorActivity.batteryView, starting or stopping it to match. Size changes go through
 * BatterySizeTouchListener, which reads anchorView, so that field must point at the live battery
 * view.
 */
package brariro.gesturescreenlock.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.GestureDetector;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.util.ViewUtils;

import brariro.gesturescreenlock.Ids;
import brariro.gesturescreenlock.Layouts;
import brariro.gesturescreenlock.SettingsActivity;

import qlocker.common.battery.BatteryView;

public final class BatteryDialog extends AnchoredDialog
		implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	public BatteryDialog(Context ctx, View anchorView) {
		super(ctx, anchorView);
	}

	@Override
	protected final View createContentView() {
		View layout = View.inflate(getContext(), Layouts.edit_battery, null);
		CheckBox showChkb = (CheckBox) layout.findViewById(Ids.show_battery);
		boolean showBattery = EditorPrefs.isShowBattery(getContext());
		showChkb.setChecked(showBattery);
		showChkb.setOnCheckedChangeListener(this);
		// Controls inside Ids.main are enabled only while the battery is shown, both when the
		// panel opens and each time the checkbox changes.
		ViewUtils.setEnabledRecursively(layout.findViewById(Ids.main), showBattery);
		BatterySizeTouchListener l = new BatterySizeTouchListener(this);
		layout.findViewById(Ids.dec).setOnTouchListener(l);
		layout.findViewById(Ids.inc).setOnTouchListener(l);
		layout.findViewById(Ids.reset_position).setOnClickListener(this);
		return layout;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId() == Ids.show_battery) {
			EditorActivity activity = (EditorActivity) getOwnerActivity();
			EditorPrefs.saveBoolean(activity, "show_battery", isChecked);
			ViewUtils.setEnabledRecursively(findViewById(Ids.main), isChecked);
			if (isChecked) {
				// The activity reuses this dialog for its id, so it may have been built when no
				// battery existed and anchorView was null; after a battery view is created here,
				// the anchor is repointed at it below.
				boolean create = false;
				if (activity.batteryView == null) {
					create = true;
					activity.batteryView = EditorActivity.createBatteryView(
							(RelativeLayout) activity.findViewById(Ids.root));
					// Uses the same drag and tap wiring as onCreate, so a battery added here
					// behaves like one restored at startup.
					activity.batteryView.view.setOnTouchListener(new ViewDragListener(activity, new GestureDetector(activity,
							new TapDialogListener(activity, 60323)), new BatteryPositionListener(activity)));
				} else {
					activity.batteryView.view.setVisibility(View.VISIBLE);
				}
				activity.batteryView.start();
				if (create) {
					anchorView = activity.getBatteryView();
				}
			} else {
				activity.batteryView.view.setVisibility(View.GONE);
				activity.batteryView.stop();
			}
		}
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == Ids.reset_position) {
			SharedPreferences.Editor editor = SettingsActivity.getPrefs(getContext()).edit();
			// With both keys removed, createBatteryView falls back to left margin 0 and bottom
			// alignment, and the live view is moved the same way without being recreated.
			editor.remove("battery_x");
			editor.remove("battery_y");
			editor.commit();
			BatteryView batteryView = (BatteryView) anchorView;
			RelativeLayout.LayoutParams lp =
					(RelativeLayout.LayoutParams) batteryView.getLayoutParams();
			lp.leftMargin = 0;
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			batteryView.setLayoutParams(lp);
		}
	}
}
