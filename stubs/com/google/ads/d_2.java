/*
 * Stand-in for the ad service's ad request, which is not rebuilt here: no request is sent, so
 * it keeps nothing of what it is given.
 */
package com.google.ads;

public class d_2 {

	/** The emulator, as a test device. */
	public static final String a_3 = "emulator";

	public void a(f gender) {
	}

	public void a(String testDevice) {
	}
}
