/*
 * Lets the user drag an editor view by changing its RelativeLayout margins. Every event also goes
 * to the gesture detector, so taps still reach it. Movement is summed into
 * editorActivity.dragDistance, and dragging starts once that sum reaches 10 pixels. After that,
 * each move shifts the margins by the raw delta. On release, a real drag removes the highlight and
 * notifies the DragEndListener.
 */
package brariro.gesturescreenlock.editor;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class ViewDragListener implements View.OnTouchListener {

	final EditorActivity editorActivity;

	private boolean dragging;
	private DragEndListener dragEndListener;
	private GestureDetector gestureDetector;
	private int lastX;
	private int lastY;


	public ViewDragListener(
			EditorActivity editorActivity,
			GestureDetector gestureDetector,
			DragEndListener dragEndListener) {
		this.editorActivity = editorActivity;
		this.gestureDetector = gestureDetector;
		this.dragEndListener = dragEndListener;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final boolean onTouch(final View v, MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		final int x = (int) event.getRawX();
		final int y = (int) event.getRawY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				// TapDialogListener reads dragDistance and ignores a single tap once it reaches
				// 10.
				editorActivity.dragDistance = 0;
				dragging = false;
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				// Sums the horizontal and vertical movement; for example, moves of (3,4) then
				// (2,2) give 7 and then 11, so dragging begins on the second move.
				editorActivity.dragDistance +=
						(Math.abs(x - lastX) + Math.abs(y - lastY));
				if (dragging) {
					RelativeLayout.LayoutParams layoutParams =
							(RelativeLayout.LayoutParams) v.getLayoutParams();
					// Raw screen coordinates are used, so the delta is not affected by the view
					// moving under the finger.
					layoutParams.leftMargin += x - lastX;
					layoutParams.topMargin += y - lastY;
					v.setLayoutParams(layoutParams);
				} else if (editorActivity.dragDistance >= 10) {
					dragging = true;
					RelativeLayout.LayoutParams params =
							(RelativeLayout.LayoutParams) v.getLayoutParams();
					// If any centering or bottom rule is set, the current on-screen position is
					// turned into margins relative to the parent and the rules are cleared, so the
					// view does not jump when dragging starts.
					final int[] rules = params.getRules();
					if (rules[RelativeLayout.CENTER_HORIZONTAL] != 0
							|| rules[RelativeLayout.CENTER_VERTICAL] != 0
							|| rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0) {
						int[] viewLocation = new int[2];
						v.getLocationOnScreen(viewLocation);
						int[] parentLocation = new int[2];
						((View) v.getParent()).getLocationOnScreen(parentLocation);
						params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
						params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
						params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
						params.bottomMargin = 0;
						// For example, a view at screen (100,500) in a parent at (0,50) gets
						// leftMargin 100 and topMargin 450.
						params.leftMargin = viewLocation[0] - parentLocation[0];
						params.topMargin = viewLocation[1] - parentLocation[1];
						v.setLayoutParams(params);
					}
					AnchoredDialog.setHighlight(v, true);
				}
				break;
			}
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP: {
				// Taps that never passed the drag threshold do not report a drag end.
				if (dragging) {
					AnchoredDialog.setHighlight(v, false);
					dragEndListener.onDragEnd(v);
				}
				break;
			}
		}
		// Updated on every event, so the first move is measured from the touch-down point.
		lastX = x;
		lastY = y;
		return true;
	}
}
