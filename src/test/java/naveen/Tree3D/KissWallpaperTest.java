/*
 * Drives TreeWallpaperEngine the way the wallpaper host would and reads what it drew as text from
 * Robolectric's shadow canvas. Frames are driven by the main looper, so each test advances its
 * clock, and 200 ms gives one frame. The tests cover the frame period, the drawables chosen from
 * cube2settings, drawing under a drag, stopping when hidden or destroyed, and the settings screen
 * writing values that the engine then draws.
 */
package naveen.Tree3D;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class KissWallpaperTest {

	private TreeWallpaperEngine engine;

	/** Starts the wallpaper as the chooser does, on a visible surface of a phone's size. */
	static TreeWallpaperEngine startEngine() throws Exception {
		KissWallpaperMov service = Robolectric.setupService(KissWallpaperMov.class);
		TreeWallpaperEngine engine = (TreeWallpaperEngine) service.onCreateEngine();
		// The host's part: it allows drawing once the surface is attached.
		Field allowed = WallpaperService.Engine.class.getDeclaredField("mDrawingAllowed");
		allowed.setAccessible(true);
		allowed.setBoolean(engine, true);
		SurfaceHolder holder = engine.getSurfaceHolder();
		// These calls follow the host's order: create, surface created, a 1080 x 1920 size, then
		// visible. The "scaled to 1080 x 1920" checks below depend on this size.
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1920);
		engine.onVisibilityChanged(true);
		return engine;
	}

	/** What the engine drew since the last call. */
	static String drawn(TreeWallpaperEngine engine) {
		Canvas canvas = engine.getSurfaceHolder().lockCanvas();
		String description = shadowOf(canvas).getDescription();
		// Clearing the recorded history is what limits the next description to newer draws.
		shadowOf(canvas).resetCanvasHistory();
		// Posting releases the canvas so the engine can lock it again for its next frame.
		engine.getSurfaceHolder().unlockCanvasAndPost(canvas);
		return description;
	}

	private static String nextFrame(TreeWallpaperEngine engine) {
		// Discards earlier draws so that only the frame of the next 200 ms tick is returned.
		drawn(engine);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		return drawn(engine);
	}

	private static SharedPreferences settings() {
		// This is the same file the engine reads and the settings screen writes, so edits made
		// here reach the engine.
		return RuntimeEnvironment.getApplication().getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
	}

	@Before
	public void setUp() throws Exception {
		engine = startEngine();
	}

	@Test
	public void drawsTheSceneEvery200Millis() {
		drawn(engine);
		// Nothing is drawn at 199 ms, and one more millisecond draws a frame, so the period is
		// exactly 200 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
		assertEquals("", drawn(engine));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		String frame = drawn(engine);
		// The background and its mirror, the tree in front, and the sprites.
		assertTrue(frame.contains("drawable/tree4 scaled to 1080 x 1920"));
		// A scale of -1 on x draws the mirror image of the background.
		assertTrue(frame.contains("using matrix Matrix[pre=[], set={scale=-1.0 1.0}"));
		assertTrue(frame.contains("drawable/tree2 scaled to 1080 x 1920"));
		assertTrue(frame.contains("drawable/butterfly"));
		assertTrue(frame.contains("drawable/c"));
	}

	@Test
	public void followsWhatTheMainScreenWrites() {
		// Together, back33 and back32 bring in n5 and tree in place of tree4.
		settings().edit().putString("cube2_shape", "back33").putString("set_background", "back32").commit();
		String frame = nextFrame(engine);
		assertTrue(frame.contains("drawable/n5 scaled"));
		assertTrue(frame.contains("drawable/tree scaled"));
		assertFalse(frame.contains("drawable/tree4"));

		// With Enable, the n5 background and the butterfly disappear while the tree stays.
		settings().edit().putString("cube2_shape", "Enable").commit();
		frame = nextFrame(engine);
		assertTrue(frame.contains("drawable/tree scaled"));
		assertFalse(frame.contains("drawable/n5"));
		assertFalse(frame.contains("drawable/butterfly"));
	}

	@Test
	public void aDragDrawsH5AtTheFinger() {
		assertFalse(nextFrame(engine).contains("drawable/h5"));
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 300, 500, 0));
		// A touch at (300, 500) is drawn at (840, 1460), which is 300 + 1080 / 2 and 500 + 1920 /
		// 2.
		assertTrue(nextFrame(engine).contains("drawable/h5 at (840,1460)"));
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 500, 0));
		assertFalse(nextFrame(engine).contains("drawable/h5"));
	}

	@Test
	public void stopsWhenHiddenOrDestroyed() {
		engine.onVisibilityChanged(false);
		// While hidden, the engine draws nothing even after a full period.
		assertEquals("", nextFrame(engine));
		engine.onVisibilityChanged(true);
		// Destroying an engine that is still visible also stops its frames.
		engine.onDestroy();
		assertEquals("", nextFrame(engine));
	}

	@Test
	public void theSettingsScreenEditsWhatTheEngineDraws() {
		KissWallpaperSettings screen = Robolectric.buildActivity(KissWallpaperSettings.class).setup().get();
		ListView list = screen.getListView();
		// There are three rows: row 0 opens a list of three values, and row 2 opens MainActivity.
		assertEquals(3, list.getAdapter().getCount());
		ListPreference tree = (ListPreference) screen.findPreference("set_background");
		assertArrayEquals(new CharSequence[] {"back31", "back32"}, tree.getEntryValues());

		list.performItemClick(null, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(3, shadowOf(dialog).getItems().length);
		// Item 1 of row 0's list is back33, as the stored cube2_shape value shows below.
		shadowOf(dialog).clickOnItem(1);
		// ListPreference closes its dialog through a post to the dialog's window, which
		// Robolectric doesn't run: the test closes it.
		dialog.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("back33", settings().getString("cube2_shape", null));
		// The engine picks up the change by its next frame and draws n5.
		assertTrue(nextFrame(engine).contains("drawable/n5 scaled"));

		list.performItemClick(null, 2, 2);
		assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
