/*
 * Anchored dialog for editing the lock screen's slider message: its text, color, horizontal and
 * vertical centering, and size. Each change is applied at once to the activity's slider view and
 * saved to preferences. The size buttons share one SliderSizeTouchListener, so holding them
 * repeats the change.
 */
package brariro.gesturescreenlock.editor;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brariro.gesturescreenlock.R;
import brariro.gesturescreenlock.SettingsActivity;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

public final class SliderEditDialog extends AnchoredDialog
  implements View.OnClickListener, TextView.OnEditorActionListener {

  EditorActivity activity;
  TextView sliderView;


  public SliderEditDialog(EditorActivity activity, View v) {
    super(activity, v);
    this.activity = activity;
    // This is the activity's slider; the dialog layout has an EditText with the same id, which is
    // found through the inflated view instead.
    sliderView = (TextView) activity.findViewById(R.id.slider);
    // The keyboard stays hidden when the dialog opens, and the window resizes when the keyboard
    // appears.
    getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
  }


  @Override protected final View createContentView() {
    View view = View.inflate(activity, R.layout.edit_slider, null);
    EditText et = (EditText) view.findViewById(R.id.slider);
    if (SettingsActivity.isGestureMode(activity))
      et.setHint(R.string.default_slider_message_gesture);
    else
      et.setHint(R.string.default_slider_message_slide);
    // Shows the saved message, or nothing when none is saved, so the mode-specific hint stays
    // visible.
    et.setText(EditorPrefs.getSliderMessage(activity));
    et.setOnEditorActionListener(this);
    view.findViewById(R.id.msg_color).setOnClickListener(this);
    view.findViewById(R.id.msg_center_h).setOnClickListener(this);
    view.findViewById(R.id.msg_center_v).setOnClickListener(this);
    SliderSizeTouchListener l = new SliderSizeTouchListener(this);
    view.findViewById(R.id.msg_dec).setOnTouchListener(l);
    view.findViewById(R.id.msg_inc).setOnTouchListener(l);
    return view;
  }


  @Override public final boolean onEditorAction(TextView v, int actionId,
    KeyEvent event) {
    // Only the Done action saves; saving empty text makes getSliderText show the default message.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      EditorPrefs.saveString(activity, "slider_message", v.getText().toString());
      sliderView.setText(EditorPrefs.getSliderText(activity));
    }
    // Returning false leaves the default editor-action handling in place.
    return false;
  }


  @Override public final void onClick(View view) {
    int id = view.getId();
    if (id == R.id.msg_color) {
      // The picker starts from the slider's current text color.
      ColorPickerDialog colorPickerDialog = new ColorPickerDialog(activity,
          sliderView.getCurrentTextColor(), activity.getString(R.string.slider_color));
      colorPickerDialog.onColorChangedListener = new SliderColorListener(this);
      colorPickerDialog.show();
    } else if (id == R.id.msg_center_h) {
      RelativeLayout.LayoutParams params =
        (RelativeLayout.LayoutParams) sliderView.getLayoutParams();
      // Center horizontally
      params.addRule(RelativeLayout.CENTER_HORIZONTAL);
      sliderView.setLayoutParams(params);
      SharedPreferences.Editor edit = SettingsActivity.getPrefs(activity).edit();
      // Setting msg_h and removing msg_x lets centering override a dragged x position.
      // SliderPositionListener does the opposite.
      edit.putBoolean("msg_h", true);
      edit.remove("msg_x");
      edit.commit();
    } else if (id == R.id.msg_center_v) {
      // msg_v and msg_y work like msg_h and msg_x: centering overrides a saved dragged y position.
      EditorPrefs.centerVertically(sliderView);
      SharedPreferences.Editor edit = SettingsActivity.getPrefs(activity).edit();
      edit.putBoolean("msg_v", true);
      edit.remove("msg_y");
      edit.commit();
    }
  }
}
