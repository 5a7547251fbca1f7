/*
 * Drives the own-image screen through its dialog and feeds back results the way the gallery or
 * camera would. choose() clicks the button and a dialog item, then returns the intent launched for
 * a result together with its request code. receiveResult then calls onActivityResult with the
 * given result. The gallery test follows the picked bytes all the way to MainActivity1's touch
 * flash.
 */
package naveen.Tree3D;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private SharedPreferences settings;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		settings = activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
	}

	/** Opens the source dialog with the screen's button and picks item which. */
	private ShadowActivity.IntentForResult choose(int which) {
		activity.findViewById(R.id.choose).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	@Test
	public void aPictureFromTheGalleryFlashesOnTheMainScreen() throws Exception {
		// A valid 3 x 3 PNG, so that MainActivity1 can decode it later.
		ByteArrayOutputStream picture = new ByteArrayOutputStream();
		Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture);
		Uri picked = Uri.parse("content://media/external/images/media/7");
		// The picture's bytes are served for this content Uri, so openInputStream reads them as it
		// would from a gallery.
		shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture.toByteArray()));

		ShadowActivity.IntentForResult gallery = choose(0);
		// Item 0 is the gallery, which uses request code 3 and a chooser intent.
		assertEquals(3, gallery.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());
		shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));

		String path = settings.getString("ownkiss", null);
		// The stored path names a copy that holds exactly the picked bytes.
		assertArrayEquals(picture.toByteArray(), Files.readAllBytes(Paths.get(path)));
		MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
		// A new main screen decodes its first flash frame from that path.
		BitmapDrawable first = (BitmapDrawable) MainActivity1Test.touch(main).getFrame(0);
		assertEquals(path, shadowOf(first.getBitmap()).getCreatedFromPath());
	}

	@Test
	public void aCancelledPickStoresNothing() {
		ShadowActivity.IntentForResult gallery = choose(0);
		// A cancelled result with no data leaves ownkiss unset.
		shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
		assertFalse(settings.contains("ownkiss"));
	}

	/**
	 * The device's media provider, the host's part: Android has it scan the camera's output file
	 * when the capture starts, and hands the camera the Uri it answers, here the file's own.
	 */
	public static class MediaProvider extends ContentProvider {
		/**
		 * Only call returns data: it maps the file path in arg to a file Uri stored under
		 * EXTRA_STREAM.
		 */
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			// Returning true reports that the provider loaded, so Robolectric registers it.
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void aPhotoFromTheCameraIsStoredByItsPath() {
		// The provider is registered under the media authority, so the call made when the camera
		// starts is answered here.
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		ShadowActivity.IntentForResult camera = choose(1);
		assertEquals(1, camera.requestCode);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The intent tells the camera to write to the same Uri that the activity kept.
		assertEquals(activity.capturedImageUri, camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		// The camera answers with no data, as a camera given EXTRA_OUTPUT may, and the activity
		// still stores the path.
		shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
		assertEquals(activity.capturedImageUri.getPath(), settings.getString("ownkiss", null));
	}
}
