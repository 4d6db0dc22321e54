/*
 * Robolectric tests of in-app billing against the test store, which prices products from its
 * catalogue and fails purchases unless TestStore.pay was called. They cover prices, hint packs,
 * failed and overlapping purchases, the full upgrade turning ads off and on, restoring owned items
 * at launch and spending hints. The store answers on the main looper, so the tests idle before
 * reading the dialog it leads to.
 */
package com.cyvalix.unblockmekitty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.android.vending.billing.util.TestStore;
import com.cyvalix.googleplay.iap.GooglePlayIAP;
import com.cyvalix.unblockme.ads.admob.AdMobManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BillingTest extends AppTest
{
	private static final GooglePlayIAP iap = GooglePlayIAP.getInstance();

	@Test
	public void pricesComeFromTheStore()
	{
		launch();

		assertEquals("$1.99", GooglePlayIAP.getSKUPrice(iap.getSKUFullUpgrade()));
		assertEquals("$0.99", GooglePlayIAP.getSKUPrice(iap.getSKUHints9()));
		assertEquals("$1.49", GooglePlayIAP.getSKUPrice(iap.getSKUHints19()));
		assertEquals("$2.49", GooglePlayIAP.getSKUPrice(iap.getSKUHints39()));
	}

	@Test
	public void paidHintPacksAddTheirHintsForGood()
	{
		launch();
		TestStore.pay();

		GooglePlayIAP.buyInApp(iap.getSKUHints9());
		idle();
		assertEquals("9 Hints", dialogTitle());
		GooglePlayIAP.buyInApp(iap.getSKUHints39());
		idle();
		assertEquals("39 Hints", dialogTitle());

		launch();
		// 9 + 39 = 48, and the count still holds after a relaunch, which reloads the saved hints.
		assertEquals(48, GooglePlayIAP.getHintCount());
	}

	@Test
	public void unpaidPurchaseFailsAndBuyingTwiceAtOnceIsRefused()
	{
		launch();

		GooglePlayIAP.buyInApp(iap.getSKUHints9());
		// The second buy comes before the first one's answer has been idled, so it is refused with
		// a toast while the first is still pending.
		GooglePlayIAP.buyInApp(iap.getSKUHints19());
		assertEquals("Sorry buying is not available at this current time", ShadowToast.getTextOfLatestToast());
		idle();

		assertEquals("Purchase failed", dialogTitle());
		// The dialog carries the store's own message, which says the payment was not made.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("not made"));
		assertEquals(0, GooglePlayIAP.getHintCount());
	}

	@Test
	public void fullUpgradeRemovesAdsAndConsumingItBringsThemBack()
	{
		launch();
		AdMobManager.getInstance().onDisplayAds(true, false);
		TestStore.pay();

		GooglePlayIAP.buyInApp(iap.getSKUFullUpgrade());
		idle();
		assertEquals("Remove Ads", dialogTitle());
		AdMobManager.getInstance().onDisplayAds(true, false);
		// The upgrade has ended the ad manager, so asking for ads adds no banner.
		assertNull(banner());

		GooglePlayIAP.consumeFullUpgrade();
		idle();
		assertEquals("Successed", dialogTitle());
		AdMobManager.getInstance().onDisplayAds(true, false);
		assertEquals(View.VISIBLE, banner().getVisibility());
	}

	@Test
	public void startRestoresTheFullUpgradeAndConsumesLeftHints()
	{
		launch();
		TestStore.pay();
		GooglePlayIAP.buyInApp(iap.getSKUFullUpgrade());
		idle();

		launch();
		AdMobManager.getInstance().onDisplayAds(true, false);
		assertNull(banner());

		// An owned upgrade whose payload differs from the one the app set is not honoured, so ads
		// come back.
		TestStore.setOwnedPayloads("another payload");
		launch();
		AdMobManager.getInstance().onDisplayAds(true, false);
		assertNotNull(banner());

		// The app ends before the bought pack is consumed
		TestStore.reset();
		TestStore.pay();
		GooglePlayIAP.buyInApp(iap.getSKUHints19());
		// launch does not idle the purchase answer before it destroys the activity, so the pack is
		// still owned when the new launch queries the store; the pack is then consumed and its 19
		// hints are added.
		launch();
		assertEquals("19 Hints", dialogTitle());
		assertEquals(19, GooglePlayIAP.getHintCount());
	}

	@Test
	public void useHintSpendsOneAndSaves()
	{
		launch();
		// With no hints, useHint refuses and spends nothing.
		assertFalse(GooglePlayIAP.useHint());
		iap.addHint(2);

		assertTrue(GooglePlayIAP.useHint());
		assertEquals(1, GooglePlayIAP.getHintCount());
		// The spent hint is saved under "hints" straight away: 2 - 1 = 1.
		assertEquals(1, UnblockMeKitty.loadDataInt("hints"));
	}
}
