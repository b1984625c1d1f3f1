/*
 * Keeps a time view and a date view showing the current moment. start registers for the minute
 * tick and for clock and zone changes and refreshes at once. Every broadcast and every format
 * setter redraws both views, until stop unregisters.
 */
package qlocker.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.DateFormat;
import android.widget.TextView;

import java.util.Date;

/**
 * Shows the current time and date, kept current by the time broadcasts from start() to stop().
 */
public final class ClockViews extends BroadcastReceiver {

	private final TextView timeView;
	private final TextView dateView;
	/**
	 * true shows HH:mm; false shows h:mm, with no am/pm marker.
	 */
	private boolean timeFormat;
	/**
	 * DateFormats parses this as an int on every update, so it must be numeric text.
	 */
	private String dateFormat;

	/**
	 * @param timeFormat true for the 24-hour clock
	 * @param dateFormat the index of a DateFormats format, as text
	 */
	public ClockViews(TextView timeView, boolean timeFormat, TextView dateView, String dateFormat) {
		this.timeView = timeView;
		this.timeFormat = timeFormat;
		this.dateView = dateView;
		this.dateFormat = dateFormat;
	}

	public void start() {
		// The tick arrives each minute. The other two actions cover manual clock and zone changes
		// that happen between ticks.
		IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
		filter.addAction(Intent.ACTION_TIME_CHANGED);
		filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		timeView.getContext().registerReceiver(this, filter);
		// Refreshing at once fills the views without waiting up to a minute for the first tick.
		update();
	}

	public void stop() {
		// Must follow exactly one start. After stop, a tick leaves the views unchanged.
		timeView.getContext().unregisterReceiver(this);
	}

	public void setTimeFormat(boolean timeFormat) {
		this.timeFormat = timeFormat;
		update();
	}

	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
		update();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		update();
	}

	private void update() {
		Date now = new Date();
		// At 15:05, true gives 15:05 and false gives 3:05.
		timeView.setText(DateFormat.format(timeFormat ? "HH:mm" : "h:mm", now));
		dateView.setText(DateFormats.format(dateFormat, now));
	}
}
