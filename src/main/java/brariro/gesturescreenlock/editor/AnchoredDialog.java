/*
 * Shows a borderless, non-dimming, full-width dialog above or below an anchor view, and highlights
 * that view while the dialog is open. Subclasses supply the content in createContentView, which
 * onCreate wraps with a DialogDragListener so the user can drag the window up and down. The
 * constructor registers the dialog as its own show and dismiss listener. onShow then applies the
 * highlight and works out the vertical offset from the anchor's position in its parent, and
 * onDismiss removes the highlight.
 */
package brariro.gesturescreenlock.editor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import brariro.gesturescreenlock.R;
import qlocker.common.utils.PrefUtils;

public abstract class AnchoredDialog extends Dialog
  implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener {

  /**
   * May be null: setHighlight then does nothing and onShow leaves the window at its default
   * position.
   */
  View anchorView;

  public AnchoredDialog(Context context, View anchorView) {
    super(context);
    // Window features must be requested before any content is set, and the constructor runs before
    // onCreate.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    setCanceledOnTouchOutside(true);
    setOnShowListener(this);
    setOnDismissListener(this);
    this.anchorView = anchorView;
  }


  protected abstract View createContentView();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = createContentView();
    view.setOnTouchListener(new DialogDragListener(this));
    setContentView(view); // Set content view after applying touch listener
    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
    // Full width with content height, so only wlp.y needs to be set later to place the dialog.
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    getWindow().setAttributes(layoutParams);
  }


  @Override public void onShow(DialogInterface dialogInterface) {
    AnchoredDialog.setHighlight(anchorView, true);
    if (anchorView != null) {
      getWindow().setGravity(Gravity.TOP);
      WindowManager.LayoutParams wlp = getWindow().getAttributes();
      // Check if there is more room below or above
      if (((View) anchorView.getParent()).getHeight() - anchorView.getBottom() >=
      anchorView.getTop()) {
        // If there is more room below, the dialog's top goes at the anchor's bottom; for example,
        // with a parent height of 1000, anchor top 200 and bottom 300, room below is 700 >= 200,
        // so y = 300.
        wlp.y = anchorView.getBottom();
      } else {
        // Otherwise the dialog's bottom edge is aligned with the anchor's top by subtracting the
        // dialog's own decor height.
        wlp.y = anchorView.getTop() - getWindow().getDecorView().getHeight();
      }
			if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT ||
				(Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT && !PrefUtils.getBoolean(getContext(), "show_status_bar", true)) ) {
				// The status bar height is looked up as a platform dimen; if the identifier is not
				// found (0), nothing is subtracted.
				int statusBarHeightId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
				wlp.y -= statusBarHeightId > 0 ? getContext().getResources().getDimensionPixelSize(statusBarHeightId) : 0;
			}
      getWindow().setAttributes(wlp);
    }
  }

  /**
   * Removing the highlight sets a transparent background, not the view's earlier background.
   */
  public static void setHighlight(View v, boolean highlighted) {
    if (v != null) if (highlighted) v.setBackgroundResource(R.drawable.highlight);
    else v.setBackgroundColor(Color.TRANSPARENT);
  }


  @Override public void onDismiss(DialogInterface dialog) {
    setHighlight(anchorView, false);
  }
}
