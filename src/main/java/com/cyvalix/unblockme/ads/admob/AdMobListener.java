/*
 * Passes banner ad events on to the game. A loaded ad is reported to native code through
 * AdsManager, on the Cocos2d-x surface view's thread when that view exists and on the activity's
 * UI thread otherwise. Closing an ad gives focus back to the game view, and the other events do
 * nothing.
 */
package com.cyvalix.unblockme.ads.admob;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.cyvalix.unblockme.ads.AdsManager;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AdMobListener extends AdListener
{
	private static final String TAG = "AdMobManager";
	// Reference to the activity
	private Activity mActivity = null;
	
	public AdMobListener(Activity activity)
	{
		mActivity = activity;
	}
	
	@Override
    public void onAdLoaded() 
	{
    	Runnable nativeCallbackRunnable = new Runnable(){
            public void run()
            {
                Log.d(TAG, "Calling nativeAdReceived()");
                AdsManager.nativeAdReceived();
            }
        };
        // queueEvent runs the callback on the surface view's render thread instead of the calling
        // thread.
        Cocos2dxGLSurfaceView cocosView = Cocos2dxGLSurfaceView.getInstance();
        //Callback to native if the surface view is available
        if(cocosView != null)
        {
        	cocosView.queueEvent(nativeCallbackRunnable);
        }
        else
        {
        	// Without the surface view, the callback runs on the UI thread instead.
        	mActivity.runOnUiThread(nativeCallbackRunnable);
        }
    }
   
    @Override
    public void onAdFailedToLoad(int errorCode) 
    {
    }

    @Override
    public void onAdOpened() 
    {
    }

    /**
     * Focus returns to the game view so it takes input again once the ad is gone.
     */
    @Override
    public void onAdClosed() 
    {
        //Request focus on game after ad close
        Cocos2dxGLSurfaceView cocosView = Cocos2dxGLSurfaceView.getInstance();
        if(cocosView != null)
        {
            cocosView.requestFocus();
        }
    }

    @Override
    public void onAdLeftApplication() 
    {
    }
}
