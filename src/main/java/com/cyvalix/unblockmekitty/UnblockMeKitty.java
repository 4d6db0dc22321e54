/*
 * Android activity that hosts the native game engine and ties the billing and ad singletons to its
 * lifecycle. Both are created in onCreate, ads also follow onStart and onStop, and both end in
 * onDestroy before the superclass does. Static helpers read and write ints in the activity's
 * private preferences and switch ads off or on for the full upgrade. They reach the activity
 * through the static instance, so onCreate must have run before any of them is called.
 */
package com.cyvalix.unblockmekitty;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.cyvalix.googleplay.iap.GooglePlayIAP;
import com.cyvalix.unblockme.ads.admob.AdMobManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class UnblockMeKitty extends Cocos2dxActivity
{
	// Placeholder: the app's Google Play public key is not part of this code
	private static final String BASE64_ENCODED_PUBLIC_KEY = "GOOGLE_PLAY_PUBLIC_KEY";

	/**
	 * Set in onCreate and never cleared, so the static helpers always work on the most recently
	 * created activity.
	 */
	private static UnblockMeKitty instance;

	static
	{
		// Loads the native game code when the class is initialised, before any lifecycle method
		// can run.
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		instance = this;
		GooglePlayIAP.getInstance().onCreate(this, BASE64_ENCODED_PUBLIC_KEY);
		AdMobManager.getInstance().onCreate(this);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		AdMobManager.getInstance().onStart();
	}

	@Override
	protected void onStop()
	{
		// Ads stop before the superclass stops, the reverse of the order in onStart.
		AdMobManager.getInstance().onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		AdMobManager.getInstance().onDestroy();
		// Ads end before billing, and both end before the superclass tears the activity down.
		GooglePlayIAP.getInstance().onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Billing sees every result first; only results it does not claim reach the superclass.
		if (!GooglePlayIAP.getInstance().onActivityResult(requestCode, resultCode, data))
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	//============//
	// Save data //
	//==========//

	private static SharedPreferences preferences()
	{
		// getPreferences names the file after the activity's class, which is why StartTest seeds a
		// file called "UnblockMeKitty".
		return instance.getPreferences(MODE_PRIVATE);
	}

	public static void saveDataInt(String key, int value)
	{
		// apply updates memory at once and writes to disk in the background, so a load straight
		// after sees the new value.
		preferences().edit().putInt(key, value).apply();
	}

	public static int loadDataInt(String key)
	{
		// A key that was never saved reads as 0.
		return preferences().getInt(key, 0);
	}

	// The full upgrade removes the ads; without it they are on
	public static void setFullUpgrade(boolean isFullUpgrade)
	{
		if (isFullUpgrade)
		{
			// Buying the upgrade ends the ad manager as onDestroy does; losing it starts ads again
			// with the current activity, as onCreate does.
			AdMobManager.getInstance().onDestroy();
		}
		else
		{
			AdMobManager.getInstance().onCreate(instance);
		}
	}
}
