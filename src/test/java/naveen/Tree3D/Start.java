/*
 * Reuses the splash delay and KissWallpaperTest's helpers, so it runs the same paths the tests
 * check, but it only prints file paths and one frame's description.
 */
package naveen.Tree3D;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here; not a test, so a plain mvn test skips it. It
 * launches the launcher activity, lets its splash run, launches the activity it starts, and writes
 * a screenshot of each under target/; then it starts the live wallpaper as the chooser would and
 * prints what one frame drew. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/**
	 * NATIVE mode makes Robolectric render real pixels, so the screenshots show the screens.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void launcher() throws Exception {
		Activity flash = Robolectric.buildActivity(FlashScreen.class).setup().get();
		screenshot(flash, "target/flashscreen.png");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FlashScreen.SPLASH_MILLIS));
		Intent next = shadowOf(flash).getNextStartedActivity();
		// The class is read from the started intent, so the second screenshot follows whatever the
		// splash launches.
		Class<? extends Activity> started = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		// Passing the intent lets the new activity read it through getIntent, as if the splash had
		// launched it.
		screenshot(Robolectric.buildActivity(started, next).setup().get(), "target/main2.png");
	}

	@Test
	public void wallpaper() throws Exception {
		TreeWallpaperEngine engine = KissWallpaperTest.startEngine();
		KissWallpaperTest.drawn(engine);
		// Without NATIVE mode, the canvas shadow records draws as text, and one 200 ms tick yields
		// one frame.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		System.out.println("One frame of KissWallpaperMov drew:\n" + KissWallpaperTest.drawn(engine));
	}

	private static void screenshot(Activity activity, String path) throws Exception {
		View screen = activity.getWindow().getDecorView();
		// setup() has laid out the decor view, so its size is not zero; a zero size would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so target/ must already exist or the
		// stream cannot be opened.
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(activity.getClass().getSimpleName() + ": " + new File(path).getAbsolutePath());
	}
}
