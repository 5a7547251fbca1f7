/*
 * Handles a dialog button click in two steps. First it stores "back31" under "set_background" in
 * the private "cube2settings" preferences. Then it opens the system live wallpaper chooser and
 * shows a short toast. The steps sit in separate try blocks, so a failed save is ignored and the
 * chooser still opens.
 */
package naveen.Tree3D;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

final class SelectTreeBackgroundListener implements DialogInterface.OnClickListener {
    final MainActivity1 activity;

    SelectTreeBackgroundListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            final SharedPreferences.Editor editor = activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit();
            editor.putString("set_background", "back31");
            // commit() writes synchronously, so the value is saved before the chooser is started.
            editor.commit();
        } catch (Exception e) {
        }
        try {
            final Intent intent = new Intent();
            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            activity.startActivity(intent);
            // This line runs only after startActivity returns; if no activity handles the chooser
            // action, the exception skips the toast.
            Toast.makeText(activity.getApplicationContext(), "Select 3D tree Live Wall Pappers", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
        }
    }
}
