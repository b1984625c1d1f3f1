/*
 * Turns taps and holds of the plus and minus buttons into changes of the slider message's text
 * size. Each press loads the stored size, each step changes it by one sp and shows it at once, and
 * each release writes it back.
 */
package brariro.gesturescreenlock.editor;

import android.util.TypedValue;
import android.view.View;

import brariro.gesturescreenlock.R;

/**
 * The plus and minus buttons resize the slider text in sp. The size is loaded on press and saved
 * on release, so a held button writes only once.
 */
final class SliderSizeTouchListener extends RepeatingTouchListener {

  /**
   * Gives access to the slider view being resized and to the activity whose preferences hold the
   * size.
   */
  final SliderEditDialog sliderDialog;
  /**
   * Working size in sp. It holds a meaningful value only between onPress and onRelease.
   */
  private float textSize;



  SliderSizeTouchListener(SliderEditDialog sliderDialog) {
    this.sliderDialog = sliderDialog;
  }


  /**
   * Each call is one step. From the default 18 sp, one tap of msg_dec gives 17, and holding
   * msg_inc past the repeat delay gives 20.
   */
  @Override protected final void onAction(View v) {
    int id = v.getId();
    if (id == R.id.msg_inc) {
      // Increments have no upper bound.
      sliderDialog.sliderView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ++textSize);
    } else if (id == R.id.msg_dec) {
      // decrementSize keeps the size above zero: 1.5 drops to 0.5, but 1 stays at 1.
      textSize = EditorPrefs.decrementSize(textSize);
      sliderDialog.sliderView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }
  }


  @Override protected final void onPress(View v) {
    // Each press starts from the stored size, so the field is not reused across presses.
    textSize = EditorPrefs.getSliderSize(sliderDialog.activity);
  }


  @Override protected final void onRelease(View v) {
    EditorPrefs.saveFloat(sliderDialog.activity, "slider_size", textSize);
  }
}
