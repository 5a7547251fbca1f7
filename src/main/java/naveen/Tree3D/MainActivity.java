/*
 * Picks the picture that the main screen flashes on touch. The choose button opens a two-item
 * dialog, and ImagePickerListener starts the gallery (request code 3) or the camera (request code
 * 1) for a result. The answer arrives in onActivityResult. A camera photo stays where the camera
 * wrote it, at capturedImageUri, and a gallery pick is first copied into this app's files. In both
 * cases only a file path is stored.
 */
package naveen.Tree3D;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Own-image screen: takes a photo or picks one from the gallery, and stores its file path in
 * cube2settings under ownkiss, where the main screen's touch flash reads it.
 */
public class MainActivity extends Activity {

	/**
	 * The file the camera writes to, set by ImagePickerListener before it starts the camera.
	 */
	Uri capturedImageUri;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Item order as ImagePickerListener reads it: 0 the gallery, 1 the camera.
		AlertDialog dialog = new AlertDialog.Builder(this)
		.setTitle("Choose your image from")
		.setItems(new String[] {"Gallery", "Camera"}, new ImagePickerListener(this))
		.create();
		findViewById(R.id.choose).setOnClickListener(new DialogOpenListener(this, dialog));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or capture stores nothing, so any earlier ownkiss value stays.
		if (resultCode != RESULT_OK) {
			return;
		}
		String path = null;
		if (requestCode == 1) {
			// The camera was given capturedImageUri to write to, so data is not read here; a
			// camera's answer may carry no data at all.
			path = capturedImageUri.getPath();
		} else if (requestCode == 3 && data != null && data.getData() != null) {
			path = copyToFile(data.getData());
		}
		if (path != null) {
			getSharedPreferences("cube2settings", MODE_PRIVATE).edit().putString("ownkiss", path).commit();
		}
	}

	/**
	 * A gallery answers with a content:// Uri, which decodeFile can't read: its bytes are copied
	 * to a file of this app's. Returns that file's path, or null when the image can't be read.
	 */
	private String copyToFile(Uri uri) {
		// The file name is fixed, so each gallery pick overwrites the last copy and ownkiss gets
		// the same path again.
		File file = new File(getFilesDir(), "ownkiss");
		try (InputStream in = getContentResolver().openInputStream(uri);
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			return file.getAbsolutePath();
		} catch (IOException e) {
			return null;
		}
	}
}
