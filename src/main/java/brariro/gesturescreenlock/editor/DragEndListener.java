/*
 * Callback that ViewDragListener calls when a real drag of a view ends.
 */
package brariro.gesturescreenlock.editor;

import android.view.View;

interface DragEndListener {

  void onDragEnd(View v);
}
