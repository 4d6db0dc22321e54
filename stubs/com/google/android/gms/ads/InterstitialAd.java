// Stand-in for the AdMob SDK's interstitial ad: no ad network here; a requested ad is loaded at once,
// show() opens it and its viewer closes it, each answered on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private AdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener adListener)
	{
		mAdListener = adListener;
	}

	public void loadAd(AdRequest adRequest)
	{
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				mLoaded = true;
				if (mAdListener != null)
				{
					mAdListener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded()
	{
		return mLoaded;
	}

	public void show()
	{
		if (!mLoaded)
		{
			return;
		}
		mLoaded = false;
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (mAdListener != null)
				{
					mAdListener.onAdOpened();
				}
			}
		});
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (mAdListener != null)
				{
					mAdListener.onAdClosed();
				}
			}
		});
	}
}
