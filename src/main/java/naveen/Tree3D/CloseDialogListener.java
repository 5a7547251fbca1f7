/*
 * A dialog button listener whose onClick does nothing, so a press leads only to the dismissal that
 * AlertDialog performs after any button click.
 */
package naveen.Tree3D;

import android.content.DialogInterface;

/**
 * Empty handler, so pressing this button just closes the dialog.
 */
final class CloseDialogListener implements DialogInterface.OnClickListener {
    final MainActivity1 activity;

    CloseDialogListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {


    }
}
