/*
 * Stand-in for the ad service's listener, which is not rebuilt here.
 */
package com.google.ads;

public interface c_2 {

	/** Told when an ad has been received. */
	void a();
}
