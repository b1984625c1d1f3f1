/*
 * Renders the editor into a PNG for a visual check. It saves a plain background picture, starts
 * the activity through the full lifecycle, draws the window's decor view into a bitmap of the same
 * size, and writes that bitmap out.
 */
package brariro.gesturescreenlock.editor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the editor the way Android does and leaves a picture of its screen at target/editor.png.
 * Run it with mvn -B test -Dtest=StartEditor
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartEditor {

	@Test
	public void start() throws Exception {
		// A plain picture saved as the lock screen's background: Robolectric has no wallpaper to show.
		Bitmap background = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
		// A solid colour fills the whole picture, so the editor's items stand out against it.
		background.eraseColor(Color.rgb(40, 60, 110));
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "background");
		try (FileOutputStream out = new FileOutputStream(file)) {
			background.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// setup() leaves the activity resumed and laid out, so the decor view has its final size
		// for the bitmap.
		Activity activity = Robolectric.buildActivity(EditorActivity.class).setup().get();
		View screen = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// Only this window's view tree is drawn. Dialogs such as the help dialog live in their own
		// windows and do not appear in the picture.
		screen.draw(new Canvas(picture));
		// The path is relative to the working directory, which is the project directory when Maven
		// runs the test.
		try (FileOutputStream out = new FileOutputStream("target/editor.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
