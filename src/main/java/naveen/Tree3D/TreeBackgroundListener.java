/*
 * Saves "back32" as the "set_background" value in "cube2settings", then opens the live wallpaper
 * chooser and shows a toast on success. SelectTreeBackgroundListener writes "back31" to the same
 * key, so the dialog button clicked last decides the stored value.
 */
package naveen.Tree3D;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

final class TreeBackgroundListener implements DialogInterface.OnClickListener {
    final MainActivity1 activity;

    TreeBackgroundListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        try {
            final SharedPreferences.Editor editor = activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit();
            editor.putString("set_background", "back32");
            // commit() saves synchronously; errors from getting or writing preferences are caught
            // and ignored.
            editor.commit();
        } catch (Exception e) {
        }
        try {
            final Intent intent = new Intent();
            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            activity.startActivity(intent);
            // The toast appears only when the chooser activity was found and started.
            Toast.makeText(activity.getApplicationContext(), "Set 3D Tree Live Wall Pappers", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
        }
    }
}
