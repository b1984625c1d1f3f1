/*
 * Marks the editor help as seen when its OK button is pressed, so onCreate stops opening it
 * automatically.
 */
package brariro.gesturescreenlock.editor;

import android.content.DialogInterface;

final class HelpDialogListener implements DialogInterface.OnClickListener {

	final EditorActivity activity;

	HelpDialogListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		EditorPrefs.saveBoolean(activity, "edit_help_shown", true);
	}
}
