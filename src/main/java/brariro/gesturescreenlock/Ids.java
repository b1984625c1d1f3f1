/*
 * Gives the editor short names for the generated view and menu item ids. Each constant holds the
 * matching R.id value itself, so finding a view or menu item through Ids or through R.id gives the
 * same result.
 */
package brariro.gesturescreenlock;

/**
 * The view and menu item ids of R.id under the names that the editor uses.
 */
public final class Ids {

	public static final int background = R.id.background;
	public static final int battery = R.id.battery;
	public static final int date = R.id.date;
	public static final int date_color = R.id.date_color;
	public static final int date_dec = R.id.date_dec;
	public static final int date_format = R.id.date_format;
	public static final int date_inc = R.id.date_inc;
	public static final int dec = R.id.dec;
	/**
	 * dt, slider, battery and help also name the items of the settings menu, so one id finds
	 * either the screen item or its menu entry. slider also names the message field in the slider
	 * dialog.
	 */
	public static final int dt = R.id.dt;
	public static final int dt_center_h = R.id.dt_center_h;
	public static final int dt_center_v = R.id.dt_center_v;
	public static final int help = R.id.help;
	public static final int inc = R.id.inc;
	public static final int main = R.id.main;
	public static final int msg = R.id.msg;
	public static final int reset_position = R.id.reset_position;
	public static final int root = R.id.root;
	public static final int settings = R.id.settings;
	public static final int show_battery = R.id.show_battery;
	public static final int slider = R.id.slider;
	public static final int time = R.id.time;
	public static final int time_color = R.id.time_color;
	public static final int time_dec = R.id.time_dec;
	public static final int time_format = R.id.time_format;
	public static final int time_inc = R.id.time_inc;
}
