/*
 * Changes the battery icon size while the plus or minus button is used: onPress loads the stored
 * size, each onAction steps it by 8 and applies it to the dialog's anchor view, and onRelease
 * saves the result under battery_size.
 */
package brariro.gesturescreenlock.editor;

import android.view.View;

import com.util.MathUtils;

import brariro.gesturescreenlock.Ids;

import qlocker.common.battery.BatteryView;

/**
 * Increments battery icon size on "+", decrements on "-".
 *
 */
final class BatterySizeTouchListener extends RepeatingTouchListener {

	private float batterySize;
	final BatteryDialog owner;

	BatterySizeTouchListener(BatteryDialog owner) {
		this.owner = owner;
	}

	@Override
	protected final void onPress(View v) {
		batterySize = EditorPrefs.getBatterySize(owner.getContext());
	}

	@Override
	protected final void onAction(View v) {
		if (v.getId() == Ids.inc) {
			// The size stays within 24 to 72: from 64, plus gives 72 and another plus stays at 72;
			// from 24, minus stays at 24. Any id other than Ids.inc counts as minus.
			batterySize = MathUtils.clamp(batterySize + 8.0f, 24.0f, 72.0f);
		} else {
			batterySize = MathUtils.clamp(batterySize - 8.0f, 24.0f, 72.0f);
		}
		((BatteryView) owner.anchorView).setBatterySize(batterySize);
	}

	@Override
	protected final void onRelease(View v) {
		EditorPrefs.saveFloat(owner.getContext(), "battery_size", batterySize);
	}
}
