/*
 * Stand-in for the colour picker library, which no registry here serves: the listener that
 * ColorPickerDialog hands the chosen colour to.
 */
package net.margaritov.preference.colorpicker;

public interface OnColorChangedListener {

	void onColorChanged(int color);
}
