/*
 * Declares the native hook that tells the game an ad has loaded.
 */
package com.cyvalix.unblockme.ads;

public class AdsManager 
{
	public static native void nativeAdReceived();
}
