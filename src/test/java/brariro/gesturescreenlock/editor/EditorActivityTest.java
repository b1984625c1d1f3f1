/*
 * Drives EditorActivity under Robolectric with native graphics and checks its screen against the
 * shared preference store. Touches are sent as raw MotionEvents, the paused main looper is
 * advanced by hand so that posted and delayed work runs, and dialogs are taken as the latest one
 * shown. Values a test needs are committed before the activity starts, because the editor reads
 * them while it is created. Dialog ids 601241, 601242 and 60323 open the date-time, message and
 * battery dialogs.
 */
package brariro.gesturescreenlock.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import brariro.gesturescreenlock.Ids;
import brariro.gesturescreenlock.R;
import brariro.gesturescreenlock.SettingsActivity;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import qlocker.common.battery.BatteryView;
import qlocker.common.bg.PhotoView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {

	/**
	 * Robolectric gives each test a fresh application, so the store starts empty and the editor's
	 * defaults apply unless a test commits values first.
	 */
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * This is the same store the editor writes to, so assertions read exactly what it saved.
	 */
	private final SharedPreferences prefs = SettingsActivity.getPrefs(app);

	/**
	 * setup() runs the activity through create, start, resume and visible, so its views are laid
	 * out and its receivers registered when this returns.
	 */
	private static EditorActivity start() {
		return Robolectric.buildActivity(EditorActivity.class).setup().get();
	}

	/**
	 * Runs tasks posted to the main looper up to millis ahead. This is how tap timeouts, long
	 * presses and repeat steps fire.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * x and y are relative to the view. Down time and event time are both set to time, which lets
	 * a caller set the gap between taps. The event is recycled after dispatch.
	 */
	private static void touch(View v, int action, int x, int y, long time) {
		MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
		v.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A short press and release, as a tap on a button. */
	private static void press(View v) {
		// Both events carry time 0 and no looper time passes, so no long press or repeat step can
		// occur between them.
		touch(v, MotionEvent.ACTION_DOWN, 1, 1, 0);
		touch(v, MotionEvent.ACTION_UP, 1, 1, 0);
	}

	/**
	 * Converts the pixel text size back to sp through scaledDensity, so 64 means 64 sp on any
	 * display.
	 */
	private static float sp(TextView v) {
		return v.getTextSize() / v.getResources().getDisplayMetrics().scaledDensity;
	}

	private static RelativeLayout.LayoutParams params(View v) {
		return (RelativeLayout.LayoutParams) v.getLayoutParams();
	}

	/**
	 * idle(0) lets a posted show run first. The test fails unless the latest dialog is of the
	 * given type and is currently showing.
	 */
	private static <T extends Dialog> T shown(Class<T> type) {
		idle(0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(type.isInstance(dialog) && dialog.isShowing());
		return type.cast(dialog);
	}

	/** Moves the colour picker's red bar to the given value and confirms. */
	private static void pickRed(int red) {
		ColorPickerDialog picker = shown(ColorPickerDialog.class);
		((SeekBar) ((LinearLayout) shadowOf(picker).getView()).getChildAt(1)).setProgress(red);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
	}

	@Test
	public void opensWithStoredLookAndKeepsClockAndBatteryCurrent() throws Exception {
		// A 4x4 PNG in the background file makes the editor's PhotoView get a drawable.
		Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "background"))) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		ActivityController<EditorActivity> editor = Robolectric.buildActivity(EditorActivity.class).setup();
		EditorActivity activity = editor.get();
		assertNotNull(((PhotoView) activity.findViewById(Ids.background)).getDrawable());
		TextView time = activity.findViewById(Ids.time);
		// With nothing stored, the time is white, 64 sp and on the 24-hour clock.
		assertEquals(Color.WHITE, time.getCurrentTextColor());
		assertEquals(64, sp(time), 0.01);
		assertEquals(DateFormat.format("HH:mm", new Date()).toString(), time.getText().toString());
		assertEquals(app.getString(R.string.default_slider_message_gesture),
				((TextView) activity.findViewById(Ids.slider)).getText().toString());
		View dt = activity.findViewById(Ids.dt);
		// With no dt_x or dt_y stored, the date-time block is centred horizontally, 80 px from the
		// top.
		assertNotEquals(0, params(dt).getRules()[RelativeLayout.CENTER_HORIZONTAL]);
		assertEquals(80, params(dt).topMargin);
		RelativeLayout root = activity.findViewById(Ids.root);
		// The battery view is inserted as the root's second child.
		assertSame(activity.getBatteryView(), root.getChildAt(1));

		Intent batteryChanged = new Intent(Intent.ACTION_BATTERY_CHANGED);
		// The battery receiver is registered while the activity is resumed.
		assertFalse(shadowOf(activity.getApplication()).getReceiversForIntent(batteryChanged).isEmpty());
		// Clearing the text first proves that the tick, and not the initial update, wrote it
		// again.
		time.setText("");
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle(0);
		assertNotEquals("", time.getText().toString());

		// After pause both receivers are gone: the battery intent has no receiver, and a tick
		// leaves the cleared text alone.
		editor.pause();
		assertTrue(shadowOf(activity.getApplication()).getReceiversForIntent(batteryChanged).isEmpty());
		time.setText("");
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle(0);
		assertEquals("", time.getText().toString());
	}

	@Test
	public void helpShowsOnEachStartUntilAcknowledged() {
		// While edit_help_shown is unset, every start shows help, and its message mentions
		// dragging.
		start();
		AlertDialog help = shown(AlertDialog.class);
		assertTrue(((TextView) help.findViewById(Ids.msg)).getText().toString().contains("Drag to move"));
		start();
		help = shown(AlertDialog.class);
		// Confirming the help dialog stores edit_help_shown as true.
		help.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(prefs.getBoolean("edit_help_shown", false));
		// Counting the shown dialogs before another start proves that no new help appears once it
		// has been acknowledged.
		int shown = ShadowDialog.getShownDialogs().size();
		start();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void settingsMenuOpensEachItemsDialog() {
		EditorActivity activity = start();
		// The settings view opens a four-item popup. Each item is passed to the popup's click
		// listener directly.
		activity.findViewById(Ids.settings).performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		Menu menu = popup.getMenu();
		assertEquals(4, menu.size());
		PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
		listener.onMenuItemClick(menu.findItem(Ids.dt));
		shown(DateTimeDialog.class);
		listener.onMenuItemClick(menu.findItem(Ids.slider));
		shown(SliderEditDialog.class);
		listener.onMenuItemClick(menu.findItem(Ids.battery));
		shown(BatteryDialog.class);
		listener.onMenuItemClick(menu.findItem(Ids.help));
		shown(AlertDialog.class);
	}

	@Test
	public void draggingAnItemMovesHighlightsAndSavesIt() {
		EditorActivity activity = start();
		// -1 stands for the battery, which is reached through getBatteryView. keys holds each
		// item's preference prefix.
		int[] ids = {Ids.dt, Ids.slider, -1};
		String[] keys = {"dt", "msg", "battery"};
		for (int i = 0; i < ids.length; i++) {
			View v = ids[i] == -1 ? activity.getBatteryView() : activity.findViewById(ids[i]);
			int left = v.getLeft();
			int top = v.getTop();
			touch(v, MotionEvent.ACTION_DOWN, 50, 50, 0);
			// The first move switches the item to a bitmap highlight.
			touch(v, MotionEvent.ACTION_MOVE, 56, 54, 10);
			assertTrue(v.getBackground() instanceof BitmapDrawable);
			// The expected shift of 20 and 30 is measured from the first move at (56,54), not from
			// the down at (50,50), so that move only starts the drag.
			touch(v, MotionEvent.ACTION_MOVE, 76, 84, 20);
			touch(v, MotionEvent.ACTION_UP, 76, 84, 30);
			// Release puts back a plain colour background.
			assertTrue(v.getBackground() instanceof ColorDrawable);
			assertEquals(left + 20, params(v).leftMargin);
			assertEquals(top + 30, params(v).topMargin);
			// Positions are saved as prefix_x and prefix_y, for example dt_x, msg_x and battery_x.
			assertEquals(left + 20, prefs.getInt(keys[i] + "_x", -1));
			assertEquals(top + 30, prefs.getInt(keys[i] + "_y", -1));
		}
	}

	@Test
	public void tappingAnItemOpensItsDialogButATapThatMovedDoesNot() {
		EditorActivity activity = start();
		View dt = activity.findViewById(Ids.dt);
		// A single tap opens the item's dialog only after the double-tap timeout, so the looper is
		// advanced past it.
		touch(dt, MotionEvent.ACTION_DOWN, 50, 50, 0);
		touch(dt, MotionEvent.ACTION_UP, 50, 50, 0);
		idle(ViewConfiguration.getDoubleTapTimeout() + 100);
		shown(DateTimeDialog.class).dismiss();

		View battery = activity.getBatteryView();
		touch(battery, MotionEvent.ACTION_DOWN, 5, 5, 0);
		touch(battery, MotionEvent.ACTION_UP, 5, 5, 0);
		// A second down 100 ms after a tap makes a double tap, which opens the battery dialog at
		// once, before the second up.
		touch(battery, MotionEvent.ACTION_DOWN, 5, 5, 100);
		shown(BatteryDialog.class).dismiss();
		touch(battery, MotionEvent.ACTION_UP, 5, 5, 100);

		View slider = activity.findViewById(Ids.slider);
		touch(slider, MotionEvent.ACTION_DOWN, 50, 50, 0);
		// A 5 px move between down and up turns the tap into a drag: no dialog opens, and msg_x is
		// saved.
		touch(slider, MotionEvent.ACTION_MOVE, 55, 55, 0);
		touch(slider, MotionEvent.ACTION_UP, 55, 55, 0);
		idle(ViewConfiguration.getDoubleTapTimeout() + 100);
		assertFalse(ShadowDialog.getLatestDialog() instanceof SliderEditDialog);
		assertTrue(prefs.contains("msg_x"));
	}

	@Test
	public void itemDialogSitsBesideItsItemHighlightsItAndDrags() {
		EditorActivity activity = start();
		// The status bar height comes from the framework's dimen resource. The dialog's window y
		// is compared with view positions minus this height.
		int statusBar = app.getResources().getDimensionPixelSize(
				app.getResources().getIdentifier("status_bar_height", "dimen", "android"));
		View dt = activity.findViewById(Ids.dt);
		// The date-time dialog is placed with its top at dt's bottom, and dt stays highlighted
		// while the dialog shows.
		activity.showDialog(601241);
		Dialog dialog = shown(DateTimeDialog.class);
		assertEquals(dt.getBottom() - statusBar, dialog.getWindow().getAttributes().y);
		assertTrue(dt.getBackground() instanceof BitmapDrawable);
		View content = ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		// The content view's touch listener moves the window: a drag from y 100 to y 130 moves it
		// 30 down.
		View.OnTouchListener drag = shadowOf(content).getOnTouchListener();
		int y = dialog.getWindow().getAttributes().y;
		drag.onTouch(content, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 100, 0));
		drag.onTouch(content, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 130, 0));
		assertEquals(y + 30, dialog.getWindow().getAttributes().y);
		dialog.dismiss();
		idle(0);
		// Dismissing the dialog restores dt's plain background.
		assertTrue(dt.getBackground() instanceof ColorDrawable);

		View slider = activity.findViewById(Ids.slider);
		activity.showDialog(601242);
		dialog = shown(SliderEditDialog.class);
		// The message dialog is placed above the slider instead, ending at or above its top.
		assertTrue(dialog.getWindow().getAttributes().y <= slider.getTop() - statusBar);
	}

	@Test
	public void dateTimeDialogChangesTheClock() {
		// A zone where it is now 3 pm, so that the 12- and 24-hour clocks differ.
		int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// At 10 UTC, (15 - 10 + 36) % 24 - 12 gives 5, so GMT+5. Adding 36 keeps the sum positive,
		// and the offset stays between -12 and +11.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (15 - utc + 36) % 24 - 12)));
		// Coordinates are stored first, so the centring buttons have something to remove.
		prefs.edit().putInt("dt_x", 10).putInt("dt_y", 20).commit();
		EditorActivity activity = start();
		activity.showDialog(601241);
		Dialog dialog = shown(DateTimeDialog.class);
		View dt = activity.findViewById(Ids.dt);
		// Each centre button adds its layout rule and deletes the stored coordinates.
		dialog.findViewById(Ids.dt_center_h).performClick();
		dialog.findViewById(Ids.dt_center_v).performClick();
		assertNotEquals(0, params(dt).getRules()[RelativeLayout.CENTER_HORIZONTAL]);
		assertNotEquals(0, params(dt).getRules()[RelativeLayout.CENTER_VERTICAL]);
		assertFalse(prefs.contains("dt_x") || prefs.contains("dt_y"));

		dialog.findViewById(Ids.date_color).performClick();
		pickRed(0);
		TextView date = activity.findViewById(Ids.date);
		assertEquals(Color.CYAN, date.getCurrentTextColor());
		assertEquals(Color.CYAN, prefs.getInt("date_color", 0));

		// Taps step 1 sp from the defaults, 64 for time and 18 for date, and save on release.
		press(dialog.findViewById(Ids.time_inc));
		press(dialog.findViewById(Ids.date_dec));
		assertEquals(65, sp((TextView) activity.findViewById(Ids.time)), 0.01);
		assertEquals(17, sp(date), 0.01);
		assertEquals(65, prefs.getFloat("time_size", 0), 0);
		assertEquals(17, prefs.getFloat("date_size", 0), 0);

		((CheckBox) dialog.findViewById(Ids.time_format)).setChecked(false);
		// Unchecking switches to the 12-hour clock, which differs from the 24-hour clock at 3 pm.
		assertEquals(DateFormat.format("h:mm", new Date()).toString(),
				((TextView) activity.findViewById(Ids.time)).getText().toString());
		assertFalse(prefs.getBoolean("time_format", true));
		Spinner spinner = dialog.findViewById(Ids.date_format);
		// The spinner reports a selection through a posted callback, hence idle(0). Index 3 is
		// saved as text under date_format2.
		spinner.setSelection(3);
		idle(0);
		assertEquals(spinner.getItemAtPosition(3), date.getText().toString());
		assertEquals("3", prefs.getString("date_format2", null));
	}

	@Test
	public void messageDialogChangesTheMessage() {
		EditorActivity activity = start();
		activity.showDialog(601242);
		Dialog dialog = shown(SliderEditDialog.class);
		TextView slider = activity.findViewById(Ids.slider);
		EditText text = dialog.findViewById(Ids.slider);
		text.setText("Hello");
		// The typed text is applied on the IME done action.
		text.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("Hello", slider.getText().toString());
		assertEquals("Hello", prefs.getString("slider_message", null));
		// An empty message falls back to the default for the current mode, here slide, since
		// gesture_mode has just been set to false.
		prefs.edit().putBoolean("gesture_mode", false).commit();
		text.setText("");
		text.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(app.getString(R.string.default_slider_message_slide), slider.getText().toString());

		dialog.findViewById(R.id.msg_color).performClick();
		pickRed(0);
		assertEquals(Color.CYAN, slider.getCurrentTextColor());
		assertEquals(Color.CYAN, prefs.getInt("slider_color", 0));
		// Centring vertically also removes the bottom alignment rule.
		dialog.findViewById(R.id.msg_center_h).performClick();
		dialog.findViewById(R.id.msg_center_v).performClick();
		int[] rules = params(slider).getRules();
		assertNotEquals(0, rules[RelativeLayout.CENTER_HORIZONTAL]);
		assertNotEquals(0, rules[RelativeLayout.CENTER_VERTICAL]);
		assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertTrue(prefs.getBoolean("msg_h", false) && prefs.getBoolean("msg_v", false));
		// msg_dec takes the default 18 sp down to 17.
		press(dialog.findViewById(R.id.msg_dec));
		assertEquals(17, sp(slider), 0.01);
		assertEquals(17, prefs.getFloat("slider_size", 0), 0);
	}

	@Test
	public void batteryDialogShowsHidesSizesAndResetsTheBattery() {
		// Size 64 and position (30,40) are stored before the editor reads them.
		prefs.edit().putFloat("battery_size", 64).putInt("battery_x", 30).putInt("battery_y", 40).commit();
		EditorActivity activity = start();
		BatteryView battery = activity.getBatteryView();
		activity.showDialog(60323);
		Dialog dialog = shown(BatteryDialog.class);
		View inc = dialog.findViewById(Ids.inc);
		// Two inc taps take the stored size from 64 to 72, and one dec tap brings it back to 64.
		press(inc);
		press(inc);
		assertEquals(72, prefs.getFloat("battery_size", 0), 0);
		battery.measure(0, 0);
		// The expected width is the size in pixels plus 16 of horizontal padding.
		assertEquals(72 + 16, battery.getMeasuredWidth());
		press(dialog.findViewById(Ids.dec));
		assertEquals(64, prefs.getFloat("battery_size", 0), 0);

		// Reset removes battery_x and battery_y and returns the battery to the bottom-aligned
		// default, with no left margin.
		dialog.findViewById(Ids.reset_position).performClick();
		assertFalse(prefs.contains("battery_x") || prefs.contains("battery_y"));
		assertEquals(0, params(battery).leftMargin);
		assertNotEquals(0, params(battery).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

		((CheckBox) dialog.findViewById(Ids.show_battery)).setChecked(false);
		// Hiding sets the view to GONE, stores false and disables the size controls.
		assertEquals(View.GONE, battery.getVisibility());
		assertFalse(prefs.getBoolean("show_battery", true));
		assertFalse(inc.isEnabled());
	}

	@Test
	public void colourPickerStartsFromTheColourAndHandsOnTheChosenOne() {
		// 0xFF112233 sets the picker's bars to red 0x11 and blue 0x33, on children 1 and 3.
		prefs.edit().putInt("time_color", 0xFF112233).commit();
		EditorActivity activity = start();
		activity.showDialog(601241);
		shown(DateTimeDialog.class).findViewById(Ids.time_color).performClick();
		ColorPickerDialog picker = shown(ColorPickerDialog.class);
		// The picker's title is the time colour string.
		assertEquals(app.getString(R.string.time_color), shadowOf(picker).getTitle().toString());
		LinearLayout bars = (LinearLayout) shadowOf(picker).getView();
		assertEquals(0x11, ((SeekBar) bars.getChildAt(1)).getProgress());
		assertEquals(0x33, ((SeekBar) bars.getChildAt(3)).getProgress());
		// Changing only red, to 0x44, gives 0xFF442233.
		pickRed(0x44);
		TextView time = activity.findViewById(Ids.time);
		assertEquals(0xFF442233, time.getCurrentTextColor());
		assertEquals(0xFF442233, prefs.getInt("time_color", 0));
	}

	@Test
	public void sizesFallBackToDefaultsAndNeverShrinkToZero() {
		// A negative stored time size falls back to 64, but a stored date size of 0 is returned as
		// it is.
		prefs.edit().putFloat("time_size", -5).putFloat("date_size", 0).commit();
		assertEquals(64, EditorPrefs.getTimeSize(app), 0);
		assertEquals(0, EditorPrefs.getDateSize(app), 0);
		// 1.5 drops to 0.5, but 1 stays at 1, so a size never reaches zero.
		assertEquals(0.5f, EditorPrefs.decrementSize(1.5f), 0);
		assertEquals(1, EditorPrefs.decrementSize(1), 0);
	}

	@Test
	public void holdingASizeButtonRepeatsWithoutAnExtraStepOnRelease() {
		EditorActivity activity = start();
		activity.showDialog(601242);
		View inc = shown(SliderEditDialog.class).findViewById(R.id.msg_inc);
		touch(inc, MotionEvent.ACTION_DOWN, 1, 1, 0);
		// Holding past the long-press timeout repeats, taking the default 18 to 20. The up adds no
		// step of its own and saves the result once.
		idle(ViewConfiguration.getLongPressTimeout() + 200);
		touch(inc, MotionEvent.ACTION_UP, 1, 1, 0);
		assertEquals(20, sp((TextView) activity.findViewById(Ids.slider)), 0.01);
		assertEquals(20, prefs.getFloat("slider_size", 0), 0);
	}

	@Test
	public void reopeningShowsWhatWasSaved() {
		// Every item gets stored values: msg_v true centres the slider vertically, and date format
		// 5 is yyyy-MM-dd.
		prefs.edit().putInt("dt_x", 12).putInt("dt_y", 34).putBoolean("msg_v", true)
				.putInt("slider_color", Color.RED).putFloat("slider_size", 30).putBoolean("time_format", false)
				.putString("date_format2", "5").putInt("battery_x", 7).putInt("battery_y", 9).commit();
		EditorActivity activity = start();
		View dt = activity.findViewById(Ids.dt);
		assertEquals(12, params(dt).leftMargin);
		assertEquals(34, params(dt).topMargin);
		TextView slider = activity.findViewById(Ids.slider);
		assertNotEquals(0, params(slider).getRules()[RelativeLayout.CENTER_VERTICAL]);
		assertEquals(Color.RED, slider.getCurrentTextColor());
		assertEquals(30, sp(slider), 0.01);
		assertEquals(DateFormat.format("yyyy-MM-dd", new Date()).toString(),
				((TextView) activity.findViewById(Ids.date)).getText().toString());
		BatteryView battery = activity.getBatteryView();
		assertEquals(7, params(battery).leftMargin);
		assertEquals(9, params(battery).topMargin);
	}

	@Test
	public void batteryStartedHiddenIsCreatedOnceThenShownAndHidden() {
		prefs.edit().putBoolean("show_battery", false).commit();
		EditorActivity activity = start();
		// With show_battery false, no BatteryView is created at start.
		assertNull(activity.getBatteryView());
		RelativeLayout root = activity.findViewById(Ids.root);
		int children = root.getChildCount();
		activity.showDialog(60323);
		CheckBox show = shown(BatteryDialog.class).findViewById(Ids.show_battery);
		// Showing the battery creates its view and inserts it as the root's second child.
		show.setChecked(true);
		BatteryView battery = activity.getBatteryView();
		assertSame(battery, root.getChildAt(1));
		// Toggling again reuses the same view, so the root gains exactly one child.
		show.setChecked(false);
		show.setChecked(true);
		assertSame(battery, activity.getBatteryView());
		assertEquals(View.VISIBLE, battery.getVisibility());
		assertEquals(children + 1, root.getChildCount());
	}
}
