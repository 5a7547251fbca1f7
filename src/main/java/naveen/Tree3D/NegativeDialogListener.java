/*
 * Dialog button listener with no action of its own: the AlertDialog dismisses itself after the
 * press, and that is all that happens.
 */
package naveen.Tree3D;

import android.content.DialogInterface;

/**
 * Empty handler; the click only dismisses the dialog by default.
 */
final class NegativeDialogListener implements DialogInterface.OnClickListener {
	final MainActivity1 activity;

	NegativeDialogListener(MainActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
	}
}
