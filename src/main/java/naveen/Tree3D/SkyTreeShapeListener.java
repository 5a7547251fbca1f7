/*
 * Stores "back33" under "cube2_shape" in "cube2settings", then opens the live wallpaper chooser
 * and shows a toast. The preference write and the chooser launch sit in separate try blocks, so a
 * failure in the first never stops the second.
 */
package naveen.Tree3D;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

final class SkyTreeShapeListener implements DialogInterface.OnClickListener {
    final MainActivity1 activity;

    SkyTreeShapeListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            final SharedPreferences.Editor editor = activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit();
            // Overwrites any earlier shape choice on the same key, including "back34" written by
            // SkyTreeShapeAltListener.
            editor.putString("cube2_shape", "back33");
            editor.commit();
        } catch (Exception e) {
        }
        try {
            final Intent intent = new Intent();
            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);

            activity.startActivity(intent);
            // Reached only after startActivity succeeds without throwing
            // ActivityNotFoundException.
            Toast.makeText(activity.getApplicationContext(), "Set Moving Sky and Tree Live Wall Pappers", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
        }
    }
}
