/*
 * Robolectric tests of the ad manager inside the launched app: where the banner is placed, when it
 * is shown and hidden, and how the interstitial counts calls. Each test launches afresh through
 * AppTest and runs the main looper by hand, so ad callbacks posted to it only run during idle or
 * idleFor.
 */
package com.cyvalix.unblockmekitty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyvalix.unblockme.ads.admob.AdMobManager;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AdsTest extends AppTest
{
	/**
	 * The same singleton the activity sets up on launch, so the tests drive the manager the app
	 * really uses.
	 */
	private final AdMobManager ads = AdMobManager.getInstance();

	@Test
	public void bannerShowsAtTheBottomTellsTheGameAndSlidesOut() throws InterruptedException
	{
		launch();

		ads.onDisplayAds(true, false);
		AdView banner = banner();
		assertEquals(View.VISIBLE, banner.getVisibility());
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		// getRules holds TRUE at the index of each verb that was added without an anchor view.
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);

		// The loaded banner queues AdsManager.nativeAdReceived on the GL thread, before this event
		idle();
		// A task queued after nativeAdReceived runs only once the GL thread has drained what came
		// before it; the 5-second wait fails the test instead of hanging.
		CountDownLatch glEvents = new CountDownLatch(1);
		Cocos2dxGLSurfaceView.getInstance().queueEvent(glEvents::countDown);
		assertTrue(glEvents.await(5, TimeUnit.SECONDS));

		ads.onDisplayAds(false, true);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// The banner stays visible until main-looper time passes; 400 ms is enough for it to
		// become GONE.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void interstitialShowsOnEveryFifthCall()
	{
		launch();
		// The interstitial is already loaded because launch idled the looper and ran the posted
		// load.
		assertTrue(ads.isLoaded());

		ads.onDisplayAds(true, false);
		ads.closeInterstitial();
		showInterstitial(4);
		assertEquals(View.VISIBLE, banner().getVisibility());
		assertTrue(ads.isCloseInterstitial());

		// The fifth opens the ad, which hides the banner and restarts the count
		showInterstitial(1);
		assertFalse(ads.isCloseInterstitial());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals(View.GONE, banner().getVisibility());

		// The closed ad is replaced by a new one; onStart restarts the count too
		assertTrue(ads.isLoaded());
		ads.onDisplayAds(true, false);
		showInterstitial(4);
		// Stopping and starting mid-count resets it, so four more calls after the restart still
		// leave the banner up and only the next call opens the ad.
		controller.stop().start();
		showInterstitial(4);
		assertEquals(View.VISIBLE, banner().getVisibility());
		showInterstitial(1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals(View.GONE, banner().getVisibility());
	}

	/**
	 * Calls showInterstitial the given number of times, then idles once so any posted open and
	 * close events run together.
	 */
	private void showInterstitial(int times)
	{
		for (int i = 0; i < times; i++)
		{
			ads.showInterstitial();
		}
		idle();
	}
}
