package naveen.Tree3D;

import android.content.DialogInterface;

/**
 * Empty handler; the click only dismisses the dialog by default.
 */
final class PositiveDialogListener implements DialogInterface.OnClickListener {
	final MainActivity1 activity;

	PositiveDialogListener(MainActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
	}
}
