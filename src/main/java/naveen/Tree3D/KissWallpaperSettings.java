/*
 * A preference screen inflated from R.xml.settings whose values are saved in the cube2settings
 * file.
 */
package naveen.Tree3D;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's settings screen: edits cube2_shape and set_background in cube2settings, which
 * the engine reloads on every change, and leads to the own-image screen.
 */
public class KissWallpaperSettings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is set before the preferences are inflated, so they load their initial values from
		// cube2settings.
		getPreferenceManager().setSharedPreferencesName("cube2settings");
		addPreferencesFromResource(R.xml.settings);
	}
}
