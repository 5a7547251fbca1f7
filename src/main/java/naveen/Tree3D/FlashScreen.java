/*
 * Splash activity that fills its grid from ThumbnailGridAdapter. After SPLASH_MILLIS it starts
 * MainActivity1 and finishes itself, so the splash does not stay on the back stack.
 */
package naveen.Tree3D;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;

/**
 * Launcher splash: shows the grid of thumbnails, then opens the main screen and closes.
 */
public class FlashScreen extends Activity {

	/**
	 * How long the grid shows before the main screen opens.
	 */
	static final int SPLASH_MILLIS = 3000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flash);
		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new ThumbnailGridAdapter(this, this));

		// The Handler binds to the looper of the thread running onCreate, which is the main
		// thread, so the Runnable runs on the UI thread 3000 ms later.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(FlashScreen.this, MainActivity1.class));
				finish();
			}
		}, SPLASH_MILLIS);
	}
}
