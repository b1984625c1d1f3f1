/*
 * Switches the enabled state of a whole view tree with one call.
 */
package com.util;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {

	/**
	 * Enables or disables the view and all its descendants.
	 */
	public static void setEnabledRecursively(View view, boolean enabled) {
		// Each view is set before its children, depth first. A view that is not a ViewGroup ends
		// that branch.
		view.setEnabled(enabled);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				setEnabledRecursively(group.getChildAt(i), enabled);
			}
		}
	}
}
