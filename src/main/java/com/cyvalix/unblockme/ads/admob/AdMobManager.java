/*
 * Shows a bottom banner and full-screen interstitial ads for the game through one shared manager.
 * onCreate enables it and preloads an interstitial; the banner is built lazily on the first
 * onDisplayAds call and slides in or out. Only one interstitial is held at a time: it is dropped
 * when it fails or closes, a closed one is reloaded at once, and isLoaded or showInterstitial
 * start a new load otherwise. showInterstitial only shows on every Nth call, and opening an
 * interstitial hides the banner and restarts that count.
 */
package com.cyvalix.unblockme.ads.admob;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.cyvalix.unblockmekitty.UnblockMeKitty;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdMobManager 
{
	private static final String TAG = "AdMobManager";
	private static final String PUBLISHER_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String INTERSTITIAL_ID = "ca-app-pub-0000000000000000/1111111111";

	private static final boolean INTERSTITIAL_TIME_SUPPORT = false;
	private static final int DEFAULT_INTERSTITIAL_DISPLAY_INTERVAL 	= 5;
	/**
	 * Number of showInterstitial calls needed before one is shown; with 5, calls one to four are
	 * skipped and the fifth shows an ad if one is loaded.
	 */
	private static final int DEFAULT_DISPLAY_INTERSTITIAL_EVERY_NTH 	= 5;
	
	private static final AdMobManager instance = new AdMobManager();
    
	public static AdMobManager getInstance() {
		return instance;
	}

	/**
	 * Calls counted since the last opened interstitial or the last onStart.
	 */
	private int mInterstitialCount = 0;
	private int mDisplayInterstitialEveryNth = DEFAULT_DISPLAY_INTERSTITIAL_EVERY_NTH;
	private long mLastTimeInterstitialDisplayed = 0;
	private long mInterstitialDisplayInterval = DEFAULT_INTERSTITIAL_DISPLAY_INTERVAL;

	private Cocos2dxActivity mActivity;
	private boolean mEnabled;
	private AdView mAdView;
    /**
     * Cleared when showInterstitial gets past the skip check and set by closeInterstitial; callers
     * poll it through isCloseInterstitial, and no ad event changes it.
     */
    private boolean closeInterstitial;
	private InterstitialAd interstitialAd = null;
 

	public void onCreate(UnblockMeKitty activity) 
	{
		Log.d(TAG, "init");
		mActivity = activity;
		mEnabled = true;
		requestInterstitial();
	}

	/**
	 * With ads disabled, later banner and interstitial requests return at once; the held
	 * interstitial is not released here.
	 */
	public void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
			mAdView = null;
		}
		mEnabled = false;
	}

	/**
	 * Restarts the skip count on each start, so the first N-1 calls afterwards are skipped.
	 */
	public void onStart() {
		if (mEnabled) {
			mInterstitialCount = 0;
			mDisplayInterstitialEveryNth = DEFAULT_DISPLAY_INTERSTITIAL_EVERY_NTH;
		}
	}

	public void onStop() {
		
	}

	/**
	 * Returns early when disabled; otherwise initBanner runs first so that mAdView exists below.
	 */
	public void onDisplayAds(boolean visible, boolean animated) 
	{
		Log.d(TAG, "Enter onDisplayAds");
		if (!mEnabled) {
			return;
		}
		initBanner();
		if (visible) {
			Log.d(TAG, "Ad being displayed");
			if (animated) {
				final int duration = 300;
				// Slides up from one banner height below its resting place, over 300 ms.
				TranslateAnimation anim = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f, 		// from x delta
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f, 		// to x delta
					TranslateAnimation.RELATIVE_TO_SELF, 1.0f, 		// from y delta
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f 		// to y delta
				); 
				anim.setDuration(duration);
				mAdView.startAnimation(anim);
			}
			mAdView.setVisibility(View.VISIBLE);
		} 
		else 
		{
			// A banner that is already GONE is left alone, so repeated hide calls do not replay
			// the slide.
			if (mAdView.getVisibility() != View.GONE) {
				Log.d(TAG, "Ad being hidden");
				if (animated) {
					final int duration = 300;
					TranslateAnimation anim = new TranslateAnimation(
						TranslateAnimation.RELATIVE_TO_SELF, 0.0f, 		// from x delta
						TranslateAnimation.RELATIVE_TO_SELF, 0.0f, 		// to x delta
						TranslateAnimation.RELATIVE_TO_SELF, 0.0f, 		// from y delta
						TranslateAnimation.RELATIVE_TO_SELF, 1.0f 		// to y delta
					);
					anim.setDuration(duration);
					// GONE is set only when the slide ends, so the banner stays drawn while it
					// moves out; without animation it disappears at once.
					anim.setAnimationListener(new AnimationListener() 
					{
						@Override
						public void onAnimationStart(Animation animation) {
						}
						@Override
						public void onAnimationRepeat(Animation animation) {
						}
						@Override
						public void onAnimationEnd(Animation animation) 
						{
							mAdView.setVisibility(View.GONE);
						}
					});
					mAdView.startAnimation(anim);
				} 
				else 
				{
					mAdView.setVisibility(View.GONE);
				}
			}
		}
	}

	private void initBanner() 
	{
		if (!mEnabled) 
			return;
	
		if (mAdView == null) 
		{
			// A full-screen RelativeLayout is added over the game's content so the banner can be
			// pinned to the bottom centre.
			RelativeLayout mainLayout = new RelativeLayout(mActivity);
			mActivity.addContentView(mainLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

			mAdView = new AdView(mActivity);
			mAdView.setAdUnitId(PUBLISHER_ID);
			mAdView.setAdSize( AdSize.SMART_BANNER );

			RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			adViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			mainLayout.addView(mAdView, adViewLayoutParams);

			mAdView.setAdListener(new AdMobListener(mActivity));
			// Starts INVISIBLE, so it loads and keeps its space but stays hidden until
			// onDisplayAds is called with visible true.
			mAdView.setVisibility(View.INVISIBLE);
			
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
	}
	
	/**
	 * One listener is shared by every interstitial this manager creates.
	 */
	private AdListener adInterstitialListener = new AdListener() 
	{
		@Override
		public void onAdLoaded() {
			Log.d(TAG, "onAdLoaded");
		}
		
		@Override
		public void onAdFailedToLoad(int errorCode) 
		{
			Log.d(TAG, "onAdFailedToLoad");
			// Dropping a failed ad lets the next requestInterstitial build a new one; no retry is
			// started from here.
			if (interstitialAd != null) 
			{
				interstitialAd.setAdListener(null);
				interstitialAd = null;
			}
		}

		@Override
		public void onAdOpened() 
		{
			Log.d(TAG, "onAdOpened");
			// Hides the banner with a slide and restarts the count, so the next N-1 show calls are
			// skipped.
			onDisplayAds(false, true);
			resetInterstitialSkip();
		}
		
		@Override
		public void onAdClosed() 
		{
			Log.d(TAG, "onAdClosed");
			if (interstitialAd != null) 
			{
				interstitialAd.setAdListener(null);
				interstitialAd = null;
			}
			// Reloads at once so an ad is ready for the next show.
			requestInterstitial();
		}
	};
	
	private void requestInterstitial()
	{
		// An interstitial that is already held, loaded or still loading, is kept instead of
		// replaced.
		if (!mEnabled || interstitialAd != null) 
		{
			return;
		}
			
		try 
		{
			interstitialAd = new InterstitialAd(mActivity);
			interstitialAd.setAdUnitId(INTERSTITIAL_ID);
			interstitialAd.setAdListener(adInterstitialListener);
	
			AdRequest adRequest = new AdRequest.Builder().build();	
			interstitialAd.loadAd(adRequest);
		} 
		catch ( Exception e ) 
		{
			// On any error during creation the field is cleared, so a later call can try again.
			interstitialAd = null;
		}
	}
	
	/**
	 * Also starts a load when none is held, so a false answer may turn true on a later call.
	 */
	public boolean isLoaded() 
	{
		requestInterstitial();
		if (interstitialAd != null)
		{
			return interstitialAd.isLoaded();
		}
		return false;
	}

	public void showInterstitial() 
	{
		if (!mEnabled) 
			return;
		
		requestInterstitial();
		// The count keeps rising when no ad is ready: with N of 5 and nothing loaded on the fifth
		// call, a later call shows an ad as soon as one is loaded. The count restarts only when an
		// ad opens or onStart runs.
		mInterstitialCount += 1;
		if (mInterstitialCount < mDisplayInterstitialEveryNth) 
		{
			Log.d(TAG, "showInterstitial skip by solved puzzle count");
			return;
		}
		closeInterstitial = false;	
		if (interstitialAd != null && interstitialAd.isLoaded()) 
		{
			Log.d(TAG, "showInterstitial present");
			interstitialAd.show();
		}
	}
	
	public void closeInterstitial()
	{
		this.closeInterstitial = true;
	}
	
	public boolean isCloseInterstitial()
	{
		return closeInterstitial;
	}
	
	/**
	 * Restarts the skip count; it is also called when an interstitial opens.
	 */
	public void resetInterstitialSkip() 
	{
		Log.d(TAG, "resetInterstitialSkip");
		mInterstitialCount = 0;
	}
}
