/*
 * Exercises MainActivity1 through its own views, keys and menu under Robolectric, the way a user
 * would. The helpers click a button found by its text, answer that button's dialog and read the
 * next launched intent. touch() is shared with MainActivityTest to check the flash built from
 * ownkiss. The tests cover the layout, the four Yes/No choices that write cube2settings, the store
 * and chooser launches, the back key with its interstitial, and the touch flash.
 */
package naveen.Tree3D;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdView;
import com.google.ads.c_2;
import com.google.ads.d_2;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivity1Test {

	private MainActivity1 activity;
	private SharedPreferences settings;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
		settings = activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
	}

	/** Clicks the main2 button that shows this word, as a user does. */
	private void click(String word) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		// Exactly one view must show the word, so a missing or duplicated label fails with that
		// word as the message.
		assertEquals(word, 1, found.size());
		found.get(0).performClick();
		// Idling runs anything the click posted before the caller looks for results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks the main2 button that shows this word, then this button of its dialog, which it returns. */
	private AlertDialog answer(String word, int button) {
		click(word);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	private void assertOpened(String action, String uri) {
		// getNextStartedActivity removes the intent from Robolectric's queue, so consecutive calls
		// check consecutive launches.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(action, started.getAction());
		assertEquals(uri, started.getDataString());
	}

	/** Touches the main screen over img1 and returns the flash that plays there. */
	static AnimationDrawable touch(MainActivity1 activity) {
		ImageView image = (ImageView) activity.findViewById(R.id.img1);
		int[] at = new int[2];
		image.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		// The event is dispatched through the decor view at img1's centre, so it passes through
		// the activity's own touch handling instead of reaching a listener directly.
		activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now,
				MotionEvent.ACTION_DOWN, at[0] + image.getWidth() / 2, at[1] + image.getHeight() / 2, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// The touch has replaced img1's drawable with the flash animation.
		AnimationDrawable flash = (AnimationDrawable) image.getDrawable();
		assertTrue(flash.isOneShot());
		return flash;
	}

	@Test
	public void showsTheBannerStripAboveReadableButtons() {
		LinearLayout strip = (LinearLayout) activity.findViewById(R.id.rootViewGroup);
		assertTrue(strip.getChildAt(0) instanceof AdView);
		View button = activity.findViewById(R.id.play_pause);
		int[] stripAt = new int[2];
		int[] buttonAt = new int[2];
		strip.getLocationInWindow(stripAt);
		button.getLocationInWindow(buttonAt);
		assertTrue(button.getHeight() > 0);
		// The button's top lies at or below the strip's bottom, so the banner cannot cover it.
		assertTrue(buttonAt[1] >= stripAt[1] + strip.getHeight());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.nar).getVisibility());
	}

	/**
	 * Each row holds the button's word, the key it writes, the value stored and the toast it
	 * shows.
	 */
	private static final String[][] CHOICES = {
		{"Tree Style", "set_background", "back31", "Select 3D tree Live Wall Pappers"},
		{"3D Tree", "set_background", "back32", "Set 3D Tree Live Wall Pappers"},
		{"Moving Sky 1", "cube2_shape", "back33", "Set Moving Sky and Tree Live Wall Pappers"},
		{"Moving Sky 2", "cube2_shape", "back34", "Set Moving Sky and Tree Live Wall Pappers"},
	};

	@Test
	public void yesStoresTheChoiceAndOpensTheChooser() {
		for (String[] choice : CHOICES) {
			answer(choice[0], AlertDialog.BUTTON_POSITIVE);
			assertEquals(choice[2], settings.getString(choice[1], null));
			assertOpened(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, null);
			// getTextOfLatestToast returns only the last toast, so each choice is checked right
			// after its own click.
			assertEquals(choice[3], ShadowToast.getTextOfLatestToast());
		}
	}

	/**
	 * Robolectric sets no file modes, so the target is raised to Android 7, which refuses a
	 * world-readable or world-writable settings file. Emptying the settings cache makes each screen
	 * the first to open the file, as in a new process.
	 */
	@Test
	public void settingsStayPrivateSoNewerTargetsKeepThem() throws Exception {
		activity.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		Class<?> context = Class.forName("android.app.ContextImpl");
		for (String[] choice : CHOICES) {
			// Dropping the cache before each answer makes that answer reopen the file under the
			// target-N checks.
			ReflectionHelpers.setStaticField(context, "sSharedPrefsCache", null);
			answer(choice[0], AlertDialog.BUTTON_POSITIVE);
			assertEquals(choice[2], activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).getString(choice[1], null));
		}
		ReflectionHelpers.setStaticField(context, "sSharedPrefsCache", null);
		// The touch reads ownkiss again under the same checks and must still build its flash.
		touch(activity);
	}

	@Test
	public void noStoresNothing() {
		for (String[] choice : CHOICES) {
			// No dismisses the dialog and, as the checks below show, writes nothing and starts
			// nothing.
			assertFalse(answer(choice[0], AlertDialog.BUTTON_NEGATIVE).isShowing());
		}
		assertTrue(settings.getAll().isEmpty());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void wallpaperButtonsOpenTheChooser() {
		click("Greetings");
		assertOpened(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, null);
		assertEquals("Set Greetings Live Wall Pappers", ShadowToast.getTextOfLatestToast());

		click("Sun Flower");
		assertOpened(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, null);
		// Sun Flower shows two toasts: showedToast searches all toasts and finds the first, while
		// the latest is the second.
		assertTrue(ShadowToast.showedToast("Select 3D Sun Flower Live Wall Pappers"));
		assertEquals("Coming soon in next vesrion", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void storeButtonsAndMoreAppsOpenTheirPages() {
		String store = "https://play.google.com/store/";
		click("Rate");
		assertOpened(Intent.ACTION_VIEW, store + "apps/details?id=example.Tree3D");
		activity.findViewById(R.id.sms).performClick();
		assertOpened(Intent.ACTION_VIEW, store + "apps/details?id=example.SMS");
		// nar is invisible, but performClick runs its listener regardless of visibility.
		activity.findViewById(R.id.nar).performClick();
		assertOpened(Intent.ACTION_VIEW, store + "apps/details?id=example.Narakasur");
		// The menu item with id 2 opens the publisher's search page.
		assertTrue(shadowOf(activity).clickMenuItem(2));
		assertOpened(Intent.ACTION_VIEW, store + "search?q=Example+Publisher");
	}

	@Test
	public void backShowsTheInterstitialAndFinishes() {
		// The back key reaches the activity through the decor view, as a real press would.
		activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		// No ad is ready after the back key, yet the activity still finishes.
		assertFalse(activity.adInterstitial.a());

		// The callback shows an ad that is ready.
		activity.adInterstitial.a(new c_2() {
			@Override
			public void a() {
			}
		});
		// This load sets the stub's ready flag and calls the empty listener set above.
		activity.adInterstitial.a(new d_2());
		activity.a();
		// The test expects activity.a() to leave no ad ready; in the stub, only b() clears the
		// flag.
		assertFalse(activity.adInterstitial.a());
	}

	@Test
	public void touchFlashesTheOwnImageThenTransp() throws Exception {
		AnimationDrawable flash = touch(activity);
		// Without ownkiss, the flash has only the transp frame.
		assertEquals(1, flash.getNumberOfFrames());
		assertEquals(R.drawable.transp, shadowOf((BitmapDrawable) flash.getFrame(0)).getCreatedFromResId());

		File own = new File(activity.getFilesDir(), "own.png");
		try (FileOutputStream out = new FileOutputStream(own)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// A 4 x 4 PNG is written to the app's files and its path is stored under ownkiss, the same
		// way MainActivity stores a pick.
		settings.edit().putString("ownkiss", own.getPath()).commit();
		flash = touch(activity);
		// There are now two frames: the image decoded from that path, then transp.
		assertEquals(2, flash.getNumberOfFrames());
		assertEquals(own.getPath(), shadowOf(((BitmapDrawable) flash.getFrame(0)).getBitmap()).getCreatedFromPath());
		assertEquals(R.drawable.transp, shadowOf((BitmapDrawable) flash.getFrame(1)).getCreatedFromResId());
		assertTrue(flash.isRunning());
		assertEquals(flash.getFrame(0), flash.getCurrent());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		// After 400 ms the flash has moved on to transp, so the own image shows for at most 400
		// ms.
		assertEquals(flash.getFrame(1), flash.getCurrent());
	}
}
