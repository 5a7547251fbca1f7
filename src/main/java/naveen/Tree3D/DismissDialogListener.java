/*
 * Dialog click handler that holds the owning activity, but clicking changes nothing because
 * onClick is empty.
 */
package naveen.Tree3D;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final MainActivity1 activity;

    DismissDialogListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
