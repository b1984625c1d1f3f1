/*
 * Loads the lock screen's background picture from a fixed file in the app's private storage into a
 * PhotoView.
 */
package qlocker.common.bg;

import android.graphics.BitmapFactory;

import java.io.File;

public final class BackgroundActivity {

	/**
	 * Shows the background picture saved in the app's private files. Without one the view stays
	 * empty, and the system wallpaper that the activity's theme puts behind the window shows.
	 */
	public static void loadBackground(PhotoView view) {
		// The file is named background, with no extension. Whatever BitmapFactory can decode is
		// accepted; the tests write a PNG.
		File file = new File(view.getContext().getFilesDir(), "background");
		if (file.exists()) {
			// Decoding runs on the calling thread. A file that cannot be decoded gives a null
			// bitmap.
			view.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
		}
	}
}
