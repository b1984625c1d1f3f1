/*
 * Drags an AnchoredDialog vertically by adding the change in raw Y since the previous touch event
 * to the window's y offset.
 */
package brariro.gesturescreenlock.editor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

final class DialogDragListener implements View.OnTouchListener {

  final AnchoredDialog dialog;
  private int lastY;


  DialogDragListener(AnchoredDialog dialog) {
    this.dialog = dialog;
  }


  @SuppressLint("ClickableViewAccessibility")
  @Override public final boolean onTouch(View v, MotionEvent event) {
    final int y = (int) event.getRawY();
    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE: {
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        attr.y += (y - lastY);
        dialog.getWindow().setAttributes(attr);
        break;
      }
    }
    // Updated on every event, including ACTION_DOWN, so the first move is measured from the
    // touch-down point.
    lastY = y;
    // Consumes every event so the content view receives the whole gesture.
    return true;
  }
}
