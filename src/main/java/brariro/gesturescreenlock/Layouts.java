/*
 * Gives the editor's screen and its date-time, battery and help dialog layouts short names, each
 * holding the matching R.layout id.
 */
package brariro.gesturescreenlock;

/**
 * The layouts of R.layout under the names that the editor uses.
 */
public final class Layouts {

	public static final int editor = R.layout.editor;
	public static final int edit_battery = R.layout.edit_battery;
	public static final int edit_date_time = R.layout.edit_date_time;
	public static final int edit_help = R.layout.edit_help;
}
