/*
 * Turns a press-and-hold into repeated actions. ACTION_DOWN schedules a RepeatRunnable after the
 * long-press timeout, and that runnable repeats every 150 ms. Release or cancel stops it. A press
 * that never repeated triggers exactly one action on release. The package-private fields are
 * shared with RepeatRunnable.
 */
package brariro.gesturescreenlock.editor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class RepeatingTouchListener implements View.OnTouchListener {

  /**
   * Bound to the looper of the thread that creates the listener, so repeats run on that thread.
   */
  Handler handler = new Handler();
  boolean longPressed;
  Runnable repeatRunnable = new RepeatRunnable(this);
  View pressedView;


  @SuppressLint("ClickableViewAccessibility")
  @Override public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN: {
        // Handle continuous button holding
        handler.postDelayed(repeatRunnable,
            ViewConfiguration.getLongPressTimeout());
        pressedView = v;
        onPress(v);
        v.setPressed(true);
        longPressed = false;
        break;
      }
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL: {
        // Stop repeating handler
        handler.removeCallbacks(repeatRunnable);
        // If the hold already repeated, release adds no extra action; a quick tap gets exactly
        // one.
        if (! longPressed) onAction(pressedView);
        onRelease(pressedView);
        v.setPressed(false);
        break;
      }
    }

    return true;
  }


  protected abstract void onAction(View v);

  protected abstract void onPress(View v);

  protected abstract void onRelease(View v);
}
