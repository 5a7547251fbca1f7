/*
 * Stand-in for the ad service's interstitial ad, which is not rebuilt here: a load makes an ad
 * ready at once and tells the listener; showing it shows nothing and uses it up.
 */
package com.google.ads;

import android.app.Activity;

public class h {

	private c_2 listener;
	private boolean ready;

	public h(Activity activity, String adUnitId) {
	}

	public void a(c_2 listener) {
		this.listener = listener;
	}

	/** Loads an ad: it is ready at once, and the listener is told. */
	public void a(d_2 request) {
		ready = true;
		if (listener != null) {
			listener.a();
		}
	}

	/** Whether an ad is ready to show. */
	public boolean a() {
		return ready;
	}

	/** Shows the ready ad: nothing appears, and none is ready after it. */
	public void b() {
		ready = false;
	}
}
