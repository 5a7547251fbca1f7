/*
 * Shows the AlertDialog given to the constructor whenever the view it listens on is clicked; the
 * stored MainActivity is not read by the click handler.
 */
package naveen.Tree3D;

import android.app.AlertDialog;
import android.view.View;

/** Listener class for opening the AlertDialog */
final class DialogOpenListener implements View.OnClickListener
{
    private final AlertDialog dialog;
    final MainActivity activity;

    DialogOpenListener(MainActivity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.show();
    }
}
