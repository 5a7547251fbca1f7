/*
 * The system asks this service for one engine per wallpaper instance and gets a new
 * TreeWallpaperEngine each time, which does all the drawing.
 */
package naveen.Tree3D;

import android.service.wallpaper.WallpaperService;

/**
 * The live wallpaper service; its engine draws the tree scene from the cube2settings preferences.
 */
public class KissWallpaperMov extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new TreeWallpaperEngine(this);
	}
}
