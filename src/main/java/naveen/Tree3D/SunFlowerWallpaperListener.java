/*
 * View click handler that passes a new d_2 to the activity's adInterstitial through a, then opens
 * the live wallpaper chooser and shows a toast. A second, "Coming soon" toast is shown whether or
 * not the chooser launched.
 */
package naveen.Tree3D;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.ads.d_2;

final class SunFlowerWallpaperListener implements View.OnClickListener {
	final MainActivity1 activity;

	SunFlowerWallpaperListener(MainActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		final d_2 adRequest = new d_2();
		activity.adInterstitial.a(adRequest);
		try {
			final Intent intent = new Intent();
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			activity.startActivity(intent);
			Toast.makeText(activity.getApplicationContext(),
					"Select 3D Sun Flower Live Wall Pappers", Toast.LENGTH_SHORT).show();
		} catch (ActivityNotFoundException e) {

		}
		// Outside the try, so it runs even when ActivityNotFoundException was caught.
		Toast.makeText(activity, "Coming soon in next vesrion", 9).show();
	}
}
