/*
 * Feeds battery level broadcasts to a BatteryView while it is registered. start and stop must be
 * paired on the view's context, because unregistering a receiver that is not registered throws.
 */
package qlocker.common.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Shows the battery's charge on its view from start() to stop().
 */
public final class BatteryWidget extends BroadcastReceiver {

	public final BatteryView view;

	public BatteryWidget(BatteryView view) {
		this.view = view;
	}

	/**
	 * The battery broadcast is sticky, so the current charge reaches onReceive on registering.
	 */
	public void start() {
		view.getContext().registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	public void stop() {
		view.getContext().unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The level is scaled to a percentage with integer division: level 3 on scale 4 gives 75.
		// Missing extras count as 0 and 100 respectively.
		view.setLevel(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
				/ intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
	}
}
