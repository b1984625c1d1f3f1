/*
 * Lets the user place the clock, the slider text and an optional battery widget by dragging them,
 * and opens a settings dialog when an item is tapped or chosen from the menu. onCreate builds the
 * views through static helpers that read saved colors, sizes and positions. Each draggable view
 * gets a ViewDragListener that combines a tap detector with a listener that saves the position
 * when a drag ends. The dialog ids used by TapDialogListener, showDialogForItem and onCreateDialog
 * must agree. The clock, and the battery when it is visible, run only between onResume and
 * onPause.
 */
package brariro.gesturescreenlock.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.util.Dimens;

import brariro.gesturescreenlock.Ids;
import brariro.gesturescreenlock.Layouts;
import brariro.gesturescreenlock.Menus;
import brariro.gesturescreenlock.SettingsActivity;

import qlocker.common.ActivitySetup;
import qlocker.common.battery.BatteryView;
import qlocker.common.battery.BatteryWidget;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.bg.PhotoView;
import qlocker.common.utils.ClockViews;

/**
 * Activity to position date/time/battery/slider text with drag n drop
 * and to show popup menu to set size/foreground color/format
 */
public class EditorActivity extends Activity implements View.OnClickListener {

	/**
	 * Null when the battery was disabled at startup, until BatteryDialog creates it; after that,
	 * hiding only changes its visibility.
	 */
	BatteryWidget batteryView;
	/**
	 * Shared with DateTimeDialog, which changes its time and date formats.
	 */
	ClockViews clockViews;
	/**
	 * How far the finger has moved since it touched an item, summed by ViewDragListener.
	 */
	int dragDistance;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivitySetup.prepare(this);
		setContentView(Layouts.editor);

		RelativeLayout root = (RelativeLayout) findViewById(Ids.root);
		clockViews = createClockViews(root);
		// Each tap detector is given the id of the dialog that onCreateDialog builds for that
		// item.
		root.findViewById(Ids.dt).setOnTouchListener(new ViewDragListener(this, new GestureDetector(this,
				new TapDialogListener(this, 601241)), new DateTimePositionListener(this)));
		root.findViewById(Ids.slider).setOnTouchListener(new ViewDragListener(this, new GestureDetector(this,
				new TapDialogListener(this, 601242)), new SliderPositionListener(this)));
		batteryView = createBatteryIfEnabled(root);
		if (batteryView != null) {
			batteryView.view.setOnTouchListener(new ViewDragListener(this, new GestureDetector(this,
					new TapDialogListener(this, 60323)), new BatteryPositionListener(this)));
		}
		root.findViewById(Ids.settings).setOnClickListener(this);
		
		PhotoView bgView = (PhotoView) root.findViewById(Ids.background);
		BackgroundActivity.loadBackground(bgView);

		// The help dialog opens on every start until its OK button saves edit_help_shown.
		if (!SettingsActivity.getPrefs(this).getBoolean("edit_help_shown", false)) {
			showDialog(60128);
		}
	}

	/**
	 * Static so it can be used with any root that holds these ids; it applies the saved colors
	 * (white by default) and sizes in sp, then positions the date/time block and the slider.
	 */
	public static ClockViews createClockViews(View root) {
		Context context = root.getContext();

		TextView timeView = (TextView) root.findViewById(Ids.time);
		timeView.setTextColor(SettingsActivity.getPrefs(context).getInt("time_color",
				Color.WHITE));
		timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorPrefs.getTimeSize(context));

		TextView dateView = (TextView) root.findViewById(Ids.date);
		dateView.setTextColor(SettingsActivity.getPrefs(context).getInt("date_color",
				Color.WHITE));
		dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorPrefs.getDateSize(context));

		View dt = root.findViewById(Ids.dt);
		hideRightMargin(dt);
		RelativeLayout.LayoutParams dtLp = (RelativeLayout.LayoutParams) dt.getLayoutParams();
		SharedPreferences prefs = SettingsActivity.getPrefs(dt.getContext());
		// Horizontally, a stored dt_x becomes the left margin; otherwise the block is centered.
		// Vertically, a stored dt_y wins, then the dt_v flag centers it, and otherwise it sits
		// 80dp from the top.
		if (prefs.contains("dt_x")) {
			dtLp.leftMargin = prefs.getInt("dt_x", 0);
		} else {
			dtLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}
		if (prefs.contains("dt_y")) {
			dtLp.topMargin = prefs.getInt("dt_y", 0);
		} else if (prefs.contains("dt_v")) {
			dtLp.addRule(RelativeLayout.CENTER_VERTICAL);
		} else {
			dtLp.topMargin = (int) Dimens.dpToPx(80.0f, dt.getContext());
		}
	
		TextView slider = (TextView) root.findViewById(Ids.slider);
		slider.setText(EditorPrefs.getSliderText(context));
		slider.setTextColor(SettingsActivity.getPrefs(context).getInt("slider_color",
				Color.WHITE));
		slider.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorPrefs.getSliderSize(context));
		hideRightMargin(slider);
		RelativeLayout.LayoutParams sliderLp = (RelativeLayout.LayoutParams) slider.getLayoutParams();
		prefs = SettingsActivity.getPrefs(slider.getContext());
		// The slider follows the same order with the msg_ keys, except that by default it sits
		// 80dp above the parent's bottom.
		if (prefs.contains("msg_x")) {
			sliderLp.leftMargin = prefs.getInt("msg_x", 0);
		} else {
			sliderLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}
		if (prefs.contains("msg_y")) {
			sliderLp.topMargin = prefs.getInt("msg_y", 0);
		} else if (prefs.contains("msg_v")) {
			sliderLp.addRule(RelativeLayout.CENTER_VERTICAL);
		} else {
			sliderLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			sliderLp.bottomMargin = (int) Dimens.dpToPx(80.0f, slider.getContext());
		}
		
		return new ClockViews(timeView, EditorPrefs.isTimeFormat(context),
				dateView, EditorPrefs.getDateFormat(context));
	}
	
	private static void hideRightMargin(View v) {
		RelativeLayout.LayoutParams lp =
			(RelativeLayout.LayoutParams) v.getLayoutParams();
		lp.rightMargin = Integer.MIN_VALUE;
		v.setLayoutParams(lp);
	}

	public static BatteryWidget createBatteryIfEnabled(RelativeLayout root) {
		if (EditorPrefs.isShowBattery(root.getContext())) {
			return createBatteryView(root);
		}
		return null;
	}

	/**
	 * Adds a new BatteryView with 8dp padding at child index 1 of the root, so it is drawn after
	 * the first child and before the rest. The left margin defaults to 0, and without battery_y
	 * the view aligns to the parent's bottom.
	 */
	static BatteryWidget createBatteryView(RelativeLayout root) {
		BatteryView battery = new BatteryView(root.getContext());
		int padding = (int) Dimens.dpToPx(8.0f, root.getContext());
		battery.setPadding(padding, padding, padding, padding);
		// addView must come first, because a fresh view has layout params only after its parent
		// supplies default ones.
		root.addView(battery, 1);
		RelativeLayout.LayoutParams lp =
				(RelativeLayout.LayoutParams) battery.getLayoutParams();
		SharedPreferences prefs = SettingsActivity.getPrefs(battery.getContext());
		lp.leftMargin = prefs.getInt("battery_x", 0);
		if (prefs.contains("battery_y")) {
			lp.topMargin = prefs.getInt("battery_y", 0);
		} else {
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}
		battery.setBatterySize(EditorPrefs.getBatterySize(battery.getContext()));
		return new BatteryWidget(battery);
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// Honeycomb and later show a popup menu anchored to the settings button. Older versions
		// open the options menu, which onCreateOptionsMenu fills only on those versions.
		if (v.getId() == Ids.settings) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				PopupMenu pm = new PopupMenu(this, v);
				getMenuInflater().inflate(Menus.editor, pm.getMenu());
				pm.setOnMenuItemClickListener(new MenuItemClickListener(this));
				pm.show();
			} else {
				openOptionsMenu();
			}
		}
	}

	/**
	 * Maps a menu item to its dialog id; an item with no match does nothing.
	 */
	void showDialogForItem(MenuItem item) {
		int id = item.getItemId();
		if (id == Ids.dt) {
			showDialog(601241);
		} else if (id == Ids.slider) {
			showDialog(601242);
		} else if (id == Ids.battery) {
			showDialog(60323);
		} else if (id == Ids.help) {
			showDialog(60128);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			super.onCreateOptionsMenu(menu);
			getMenuInflater().inflate(Menus.editor, menu);
			return true;
		} else {
			return super.onCreateOptionsMenu(menu);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		showDialogForItem(item);
		return true;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
			case 601241:
				dialog = new DateTimeDialog(
						this, findViewById(Ids.dt));
				break;
			case 601242:
				dialog = new SliderEditDialog(this, findViewById(Ids.slider));
				break;
			case 60323:
				dialog = new BatteryDialog(this, getBatteryView());
				break;
			case 60128:
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				View layout = View.inflate(this, Layouts.edit_help, null);
				TextView msgView = (TextView) layout.findViewById(Ids.msg);
				String msg = "<b><font color='red'>Drag to move</font></b> date, time, message, battery"
						+ "<br/><b><font color='red'>Tap item to show</font></b> settings panel"
						+ "<br/><b><font color='red'>Drag to move</font></b> settings panel";
				msgView.setText(Html.fromHtml(msg));
				builder.setView(layout);
				builder.setPositiveButton("OK, got it", new HelpDialogListener(this));
				dialog = builder.create();
				break;
		}
		return dialog;
	}

	@Override
	protected void onResume() {
		clockViews.start();
		// Only a visible battery is started or stopped, matching BatteryDialog, which stops the
		// battery when it hides it.
		if (isBatteryVisible()) {
			batteryView.start();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		clockViews.stop();
		if (isBatteryVisible()) {
			batteryView.stop();
		}
	}

	private boolean isBatteryVisible() {
		return batteryView != null && batteryView.view.getVisibility() == View.VISIBLE;
	}

	public final BatteryView getBatteryView() {
		return batteryView != null ? batteryView.view : null;
	}
}
