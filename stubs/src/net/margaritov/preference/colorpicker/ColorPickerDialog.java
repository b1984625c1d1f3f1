/*
 * Stand-in for the colour picker library, which no registry here serves: a small working
 * replacement, built in code. A dialog with the given title whose red, green and blue bars start
 * from the initial colour; OK hands the chosen colour, with the initial alpha, to the listener.
 */
package net.margaritov.preference.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Every bar move repaints the preview strip; each bar holds one byte, so 0xFF336699 starts them at
 * 0x33, 0x66 and 0x99, and OK reports nothing without a listener.
 */
public class ColorPickerDialog extends AlertDialog
		implements SeekBar.OnSeekBarChangeListener, DialogInterface.OnClickListener {

	public OnColorChangedListener onColorChangedListener;
	private int color;
	private final View preview;
	private final SeekBar[] bars = new SeekBar[3];

	public ColorPickerDialog(Context context, int initialColor, String title) {
		super(context);
		color = initialColor;
		setTitle(title);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		preview = new View(context);
		preview.setBackgroundColor(initialColor);
		layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (48 * context.getResources().getDisplayMetrics().density));
		for (int i = 0; i < bars.length; i++) {
			bars[i] = new SeekBar(context);
			bars[i].setMax(255);
			bars[i].setProgress((initialColor >> (16 - 8 * i)) & 0xFF);
			bars[i].setOnSeekBarChangeListener(this);
			layout.addView(bars[i]);
		}
		setView(layout);
		setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		color = Color.argb(Color.alpha(color), bars[0].getProgress(), bars[1].getProgress(),
				bars[2].getProgress());
		preview.setBackgroundColor(color);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) { }

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) { }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (onColorChangedListener != null) {
			onColorChangedListener.onColorChanged(color);
		}
	}
}
