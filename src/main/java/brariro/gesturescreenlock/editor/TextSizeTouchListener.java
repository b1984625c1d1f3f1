/*
 * Resizes the time or date text while a plus or minus button in DateTimeDialog is used. onPress
 * uses the button id to pick the target view and load its stored size, each onAction applies one
 * step, and onRelease saves the size under time_size or date_size. onPress must therefore run
 * before onAction, since it sets the target view.
 */
package brariro.gesturescreenlock.editor;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import brariro.gesturescreenlock.Ids;

final class TextSizeTouchListener extends RepeatingTouchListener {

	private TextView textView;
	private float textSize;
	final DateTimeDialog owner;

	TextSizeTouchListener(DateTimeDialog owner) {
		this.owner = owner;
	}

	@Override
	protected final void onPress(View v) {
		int id = v.getId();
		if (id == Ids.time_dec
				|| id == Ids.time_inc) {
			textView = (TextView) owner.activity.findViewById(Ids.time);
			textSize = EditorPrefs.getTimeSize(owner.activity);
		} else if (id == Ids.date_dec
				|| id == Ids.date_inc) {
			textView = (TextView) owner.activity.findViewById(Ids.date);
			textSize = EditorPrefs.getDateSize(owner.activity);
		}
	}

	@Override
	protected final void onAction(View v) {
		int id = v.getId();
		if (id == Ids.time_inc
				|| id == Ids.date_inc) {
			// Growing adds 1sp per step with no upper limit; shrinking is left to
			// EditorPrefs.decrementSize.
			textSize += 1;
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		} else if (id == Ids.time_dec
				|| id == Ids.date_dec) {
			textSize = EditorPrefs.decrementSize(textSize);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		}
	}

	@Override
	protected final void onRelease(View v) {
		int id = v.getId();
		if (id == Ids.time_inc
				|| id == Ids.time_dec) {
			EditorPrefs.saveFloat(owner.activity, "time_size",
					textSize);
		} else if (id == Ids.date_inc
				|| id == Ids.date_dec) {
			EditorPrefs.saveFloat(owner.activity, "date_size",
					textSize);
		}
	}
}
