// Stand-in for the AdMob SDK's banner view: no ad network here; a requested banner is loaded at once,
// answered on the main looper, and destroy() takes the banner off the screen.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View
{
	private AdListener mAdListener;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdSize(AdSize adSize)
	{
	}

	public void setAdListener(AdListener adListener)
	{
		mAdListener = adListener;
	}

	public void loadAd(AdRequest adRequest)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				if (mAdListener != null)
				{
					mAdListener.onAdLoaded();
				}
			}
		});
	}

	public void destroy()
	{
		mAdListener = null;
		if (getParent() != null)
		{
			((ViewGroup) getParent()).removeView(this);
		}
	}
}
