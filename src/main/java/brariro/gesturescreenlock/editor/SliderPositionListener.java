/*
 * Runs when a drag of the slider message ends. It turns the drop position into stored coordinates
 * and removes any centring, so the message reopens where it was left.
 */
package brariro.gesturescreenlock.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import brariro.gesturescreenlock.SettingsActivity;

/**
 * Stores the dragged view's margins as msg_x and msg_y.
 */
final class SliderPositionListener implements DragEndListener {

  /**
   * Serves only as the Context for reaching the preference store.
   */
  final EditorActivity editorActivity;


  SliderPositionListener(EditorActivity editorActivity) {
    this.editorActivity = editorActivity;
  }


  /**
   * The cast holds only while the dragged view sits in a RelativeLayout. The margins already hold
   * the position the drag produced, in pixels from the parent's left and top.
   */
  @Override public final void onDragEnd(View v) {
    RelativeLayout.LayoutParams params =
      (RelativeLayout.LayoutParams) v.getLayoutParams();
		SharedPreferences.Editor editor = SettingsActivity.getPrefs(editorActivity).edit();
		editor.putInt("msg_x", params.leftMargin);
		editor.putInt("msg_y", params.topMargin);
		// Dropping the centering flags lets the explicit coordinates take effect. The msg_center
		// buttons in SliderEditDialog do the reverse.
		editor.remove("msg_h");
		editor.remove("msg_v");
    // commit writes synchronously.
    editor.commit();
  }
}
