/*
 * Opens an editor dialog by id from gestures. A double tap always opens it. A single tap opens it
 * only if the press was shorter than the tap timeout and the finger moved less than 10 pixels in
 * total.
 */
package brariro.gesturescreenlock.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

final class TapDialogListener extends GestureDetector.SimpleOnGestureListener {

  private final int dialogId;
  final EditorActivity editorActivity;


  public TapDialogListener(EditorActivity editorActivity, int dialogId) {
    this.editorActivity = editorActivity;
    this.dialogId = dialogId;
  }


  @Override public final boolean onDoubleTap(MotionEvent e) {
    editorActivity.showDialog(dialogId);
    return true;
  }


  @Override public final boolean onSingleTapConfirmed(MotionEvent e) {
    // ViewDragListener resets dragDistance on ACTION_DOWN, so the value reflects only this touch.
    if (((e.getEventTime() - e.getDownTime()) < ViewConfiguration.getTapTimeout()) &&
      (editorActivity.dragDistance < 10)) editorActivity.showDialog(dialogId);
    return true;
  }
}
