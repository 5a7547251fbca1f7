/*
 * Saves "back34" as "cube2_shape" in the "cube2settings" preferences, then launches the live
 * wallpaper chooser and shows a toast on success. SkyTreeShapeListener does the same with
 * "back33", so the two listeners differ only in the stored value and share one key.
 */
package naveen.Tree3D;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

final class SkyTreeShapeAltListener implements DialogInterface.OnClickListener {
    final MainActivity1 activity;

    SkyTreeShapeAltListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            final SharedPreferences.Editor editor = activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit();
            editor.putString("cube2_shape", "back34");
            // commit() blocks until the value is written; any exception while getting or writing
            // preferences is caught so the chooser is still launched.
            editor.commit();
        } catch (Exception e) {
        }
        try {
            final Intent intent = new Intent();
            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);

            activity.startActivity(intent);
            // Skipped when no activity handles the chooser action, because
            // ActivityNotFoundException jumps past it.
            Toast.makeText(activity.getApplicationContext(), "Set Moving Sky and Tree Live Wall Pappers", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
        }
    }
}
