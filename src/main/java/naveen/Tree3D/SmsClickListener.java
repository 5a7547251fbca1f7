/*
 * Click listener that has MainActivity1 start an ACTION_VIEW intent on a fixed store address.
 * MainActivity1Test expects exactly this address when R.id.sms is clicked.
 */
package naveen.Tree3D;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the SMS app's store page, as the menu's case 3 does.
 */
final class SmsClickListener implements View.OnClickListener {
	final MainActivity1 activity;

	SmsClickListener(MainActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=example.SMS")));
	}
}
