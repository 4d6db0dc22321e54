/*
 * Robolectric tests of the activity's start and end. A launch puts the engine view first, reads
 * the hints saved before it and gets prices from the test store. Destroying the activity removes
 * the banner and leaves buying unavailable.
 */
package com.cyvalix.unblockmekitty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;

import com.cyvalix.googleplay.iap.GooglePlayIAP;
import com.cyvalix.unblockme.ads.admob.AdMobManager;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest
{
	@Test
	public void launchShowsEngineSetsBillingUpAndLoadsSavedHints()
	{
		// Seeds the file that getPreferences uses for this activity; commit writes synchronously,
		// so the launch reads 5.
		RuntimeEnvironment.getApplication().getSharedPreferences("UnblockMeKitty", Context.MODE_PRIVATE).edit().putInt("hints", 5).commit();

		UnblockMeKitty activity = launch();

		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals(5, GooglePlayIAP.getHintCount());
		assertEquals("$1.99", GooglePlayIAP.getSKUPrice(GooglePlayIAP.getInstance().getSKUFullUpgrade()));
	}

	@Test
	public void destroyEndsAdsAndBilling()
	{
		launch();
		AdMobManager.getInstance().onDisplayAds(true, false);
		AdView banner = banner();

		controller.destroy();

		// The test AdView detaches itself in destroy, so a null parent shows the manager destroyed
		// the banner.
		assertNull(banner.getParent());
		GooglePlayIAP.buyInApp(GooglePlayIAP.getInstance().getSKUHints9());
		// Billing ended with the activity, so buying only shows the unavailable toast.
		assertEquals("Sorry buying is not available at this current time", ShadowToast.getTextOfLatestToast());
	}
}
