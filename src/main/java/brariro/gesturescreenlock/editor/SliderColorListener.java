package brariro.gesturescreenlock.editor;

final class SliderColorListener implements net.margaritov.preference.colorpicker.d {

  final SliderEditDialog dialog;


  SliderColorListener(SliderEditDialog dialog) {
    this.dialog = dialog;
  }


  /**
   * Applies the color to the slider text at once and stores it under slider_color.
   */
  @Override public final void a(int color) {
    dialog.sliderView.setTextColor(color);
    EditorPrefs.saveInt(dialog.activity, "slider_color", color);
  }
}
