/*
 * Passes each popup-menu item click to EditorActivity.showDialogForItem and returns true, so the
 * click counts as handled.
 */
package brariro.gesturescreenlock.editor;

import android.annotation.SuppressLint;
import android.view.MenuItem;
import android.widget.PopupMenu;

@SuppressLint("NewApi")
final class MenuItemClickListener
  implements PopupMenu.OnMenuItemClickListener {

  final EditorActivity editorActivity;


  MenuItemClickListener(EditorActivity editorActivity) {
    this.editorActivity = editorActivity;
  }


  @Override public final boolean onMenuItemClick(MenuItem item) {
    editorActivity.showDialogForItem(item);
    return true;
  }
}
