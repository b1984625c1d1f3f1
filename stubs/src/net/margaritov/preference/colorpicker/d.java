/*
 * Stand-in for the colour picker library that the app ships under these short names: the listener
 * that b hands the chosen colour to.
 */
package net.margaritov.preference.colorpicker;

public interface d {

	void a(int color);
}
