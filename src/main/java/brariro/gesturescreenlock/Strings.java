/*
 * Names the titles of the time and date colour pickers by their R.string ids.
 */
package brariro.gesturescreenlock;

/**
 * The strings of R.string under the names that the editor uses.
 */
public final class Strings {

	public static final int date_color = R.string.date_color;
	public static final int time_color = R.string.time_color;
}
