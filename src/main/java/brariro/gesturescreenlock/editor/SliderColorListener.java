/*
 * Applies a color picked in the color picker to the activity's slider text and saves it under
 * "slider_color".
 */
package brariro.gesturescreenlock.editor;

import net.margaritov.preference.colorpicker.OnColorChangedListener;

final class SliderColorListener implements OnColorChangedListener {

  final SliderEditDialog dialog;


  SliderColorListener(SliderEditDialog dialog) {
    this.dialog = dialog;
  }


  @Override public final void onColorChanged(int color) {
    dialog.sliderView.setTextColor(color);
    EditorPrefs.saveInt(dialog.activity, "slider_color", color);
  }
}
