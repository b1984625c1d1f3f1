/*
 * Lists the lock screen's date patterns and renders a date by its stored index. It also builds
 * today's date in every pattern, in index order, for choosing one.
 */
package qlocker.common.utils;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

/**
 * The date formats of the lock screen. A format is stored as its index in this list, as text.
 */
public final class DateFormats {

	/**
	 * A saved choice is an index into this array, so reordering it changes what every saved choice
	 * shows.
	 */
	private static final String[] PATTERNS = {
			"EEEE, MMMM d", "EEE, MMM d", "d MMMM yyyy", "MM/dd/yyyy", "dd.MM.yyyy", "yyyy-MM-dd"};

	/**
	 * Today's date in each format, in index order.
	 */
	public static String[] getFormats(Context context) {
		// One Date serves every entry, so all the samples show the same moment.
		Date now = new Date();
		String[] formats = new String[PATTERNS.length];
		for (int i = 0; i < formats.length; i++) {
			formats[i] = format(String.valueOf(i), now);
		}
		return formats;
	}

	/**
	 * An index beyond the list gives the first format.
	 */
	static String format(String dateFormat, Date date) {
		// A non-numeric string makes parseInt throw. Index 9 falls back to pattern 0, and index 5
		// gives the yyyy-MM-dd pattern.
		int index = Integer.parseInt(dateFormat);
		return DateFormat.format(PATTERNS[index < PATTERNS.length ? index : 0], date).toString();
	}
}
