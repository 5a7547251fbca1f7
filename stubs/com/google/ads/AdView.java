/*
 * Stand-in for the ad service's banner view, which is not rebuilt here: it loads nothing and
 * shows nothing.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, g size, String adUnitId) {
		// The size and ad unit id are dropped in this stub, unlike the real banner, which uses
		// them to size and request its ads.
		super(activity);
	}

	/** Loads the request: the stand-in has no ad to load, so the banner stays empty. */
	public void a(d_2 request) {
	}
}
