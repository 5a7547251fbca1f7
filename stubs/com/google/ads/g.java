/*
 * Stand-in for the ad service's ad sizes, which are not rebuilt here.
 */
package com.google.ads;

public final class g {

	/** The banner. */
	public static final g b = new g();

	private g() {
	}
}
