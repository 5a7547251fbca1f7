/*
 * Dialog button listener that keeps a reference to the activity, but its click method does
 * nothing.
 */
package naveen.Tree3D;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final MainActivity1 activity;

    CancelDialogListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
