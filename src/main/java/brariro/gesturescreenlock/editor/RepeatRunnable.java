/*
 * Performs one repeat step for a held button: it runs the action, reschedules itself 150 ms later,
 * and marks the press as long.
 */
package brariro.gesturescreenlock.editor;

final class RepeatRunnable implements Runnable {

  final RepeatingTouchListener owner;



  RepeatRunnable(RepeatingTouchListener owner) {
    this.owner = owner;
  }


  @Override public final void run() {
    owner.onAction(owner.pressedView);
    owner.handler.postDelayed(owner.repeatRunnable, 150);
    owner.longPressed = true;
  }
}
