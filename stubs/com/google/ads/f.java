/*
 * Stand-in for the ad service's gender of an ad request, which is not rebuilt here.
 */
package com.google.ads;

public enum f {
	FEMALE
}
