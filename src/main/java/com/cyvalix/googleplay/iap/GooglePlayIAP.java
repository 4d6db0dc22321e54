/*
 * Runs in-app billing for the game through one shared object: onCreate loads the saved hint count
 * and starts billing setup, a successful setup queries owned purchases, and that query then
 * requests prices for the four products. Product IDs come from native methods in Base64 form. They
 * are decoded before any billing call, and purchase SKUs are re-encoded before they are checked
 * against the native methods or used as price keys. The isProcessing flag is set while setup or a
 * purchase is under way and blocks new purchases. Bought hint packs are consumed, and their hints
 * are added to a count saved under the key "hints".
 */
package com.cyvalix.googleplay.iap;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.android.vending.billing.util.SkuDetails;
import com.cyvalix.unblockmekitty.UnblockMeKitty;
import com.securepreferences.util.Base64;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class GooglePlayIAP implements IabHelper.OnIabSetupFinishedListener, IabHelper.OnIabPurchaseFinishedListener, IabHelper.OnConsumeFinishedListener, IabHelper.QueryInventoryFinishedListener 
{
	private static final String TAG = "GooglePlayIAP";
	/**
	 * Created when the class loads, so getInstance and the static entry points always find an
	 * object; onCreate must still run before buying, since it sets the helper, the activity and
	 * the price map.
	 */
	private static final GooglePlayIAP instance = new GooglePlayIAP();
	/**
	 * Developer payload sent with every purchase; owned or new purchases whose payload differs
	 * count neither for upgrade status nor for hint consumption.
	 */
	private static final String Payload = "weasdfawEad32Adew234sds3sa";

	protected IabHelper billingHelper;
	/**
	 * Static so the static consumeFullUpgrade can post work to the activity's UI thread; it is set
	 * in onCreate.
	 */
	private static UnblockMeKitty unblockMe;
	private int mHints;
	/**
	 * Prices are keyed by Base64-encoded SKU and filled only when the price query returns; the map
	 * is null until onCreate runs, so getSKUPrice must not be called before that.
	 */
	private static HashMap<String, String> skuPrices;
	/**
	 * Last known full-upgrade purchase, kept so consumeFullUpgrade can consume it later.
	 */
	private static Purchase fullUpgradePurchase;
	
	
	public static GooglePlayIAP getInstance()
	{
		return instance;
	}
	
	public void onCreate(UnblockMeKitty theUnblockMe, String theBase64EncodedPublicKey) 
	{	
		unblockMe = theUnblockMe;
		loadData();
		// Blocks purchaseItem until the startup inventory check has decided whether a leftover
		// hint purchase needs consuming.
		isProcessing = true;
		skuPrices = new HashMap<String, String>();
		
		billingHelper = new IabHelper(unblockMe, theBase64EncodedPublicKey);
		// Setup finishes asynchronously in onIabSetupFinished.
		billingHelper.startSetup(this);
	}
	
	public void onDestroy() 
	{ 
		if (billingHelper != null) {
			billingHelper.dispose();
		}
		billingHelper = null;
	}
	
	/**
	 * Returns false once billing has been disposed or setup has failed, which leaves the result
	 * for the caller to handle.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (billingHelper != null) {
			return billingHelper.handleActivityResult(requestCode, resultCode, data);
		}
		return false;
	}
	
	
	
	
	
	/**
	 * Encodes the platform-default-charset bytes as URL-safe, unwrapped Base64; decodeBase64 uses
	 * the same flags, so an SKU round-trips into the form the native SKU methods and skuPrices
	 * use.
	 */
	private String encodeBase64(String string)
	{
		byte encodedBytes[] = Base64.encode(string.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
		return new String(encodedBytes);
	}
	
	private String decodeBase64(String string)
	{
		byte encodedBytes[] = Base64.decode(string, Base64.URL_SAFE | Base64.NO_WRAP);
		return new String(encodedBytes);
	}
	
	/**
	 * The native lookups take Base64-encoded SKUs; callers treat a hintAmount result above 0 as a
	 * hint pack.
	 */
	public native boolean isSKUFullUpgrade(String sku);
	public native int hintAmount(String sku);
	public native String getSKUFullUpgrade();
	public native String getSKUHints9();
	public native String getSKUHints19();
	public native String getSKUHints39();

	@Override
	public void onIabSetupFinished(IabResult result) 
	{
		if (result.isSuccess())
		{
			Log.d(TAG, "In-app Billing set up" + result);
			// The result of the owned-purchase query arrives in onQueryInventoryFinished.
			billingHelper.queryInventoryAsync(this);
		}
		else
		{
			// The helper is disposed and nulled, so purchaseItem then shows the unavailable toast
			// and onActivityResult returns false.
			isProcessing = false;
			Log.d(TAG, "Problem setting up In-app Billing: " + result);
			if (billingHelper != null) {
				billingHelper.dispose();
			}
			billingHelper = null;
		}
	}
	
	@Override
	public void onQueryInventoryFinished(IabResult result, Inventory inventory) 
	{
		if (billingHelper == null || result == null || inventory == null) 
			return;
		
		if (result.isFailure()) 
		{
			// A failed query is reported, but the method still goes on to read the inventory.
			dealWithPurchaseFailed(result);
		}
		
		// Check for full upgrade
		String fullUpgradeSKU 	= decodeBase64(getSKUFullUpgrade());
		fullUpgradePurchase 	= inventory.getPurchase(fullUpgradeSKU);
		// The upgrade counts only when it is owned and carries the expected payload.
		boolean isFullUpgrade 	= fullUpgradePurchase != null && Payload.equals(fullUpgradePurchase.getDeveloperPayload());
		UnblockMeKitty.setFullUpgrade(isFullUpgrade);
		Log.d(TAG, "FullUpgrade: " + isFullUpgrade + "(" + fullUpgradePurchase + ")");
		
		
		List<Purchase> oPuchases = inventory.getAllPurchases();
        if (fullUpgradePurchase != null)
        {
        	oPuchases.remove(fullUpgradePurchase);
        }

        // Only the first remaining purchase is examined. If it grants hints it is consumed, and
        // isProcessing stays set until onConsumeFinished, so hints from an interrupted purchase
        // are credited on the next start.
        if (oPuchases.size() > 0)
        {
        	Purchase oPurchase = oPuchases.get(0);
        	if (oPurchase != null && Payload.equals(oPurchase.getDeveloperPayload()))
            {
        		String skuEncode = encodeBase64(oPurchase.getSku());
            	if (hintAmount(skuEncode) > 0)
            	{
            		Log.d(TAG, "Consume - " + skuEncode);
            		billingHelper.consumeAsync(oPurchase, this);
            	}
            	else 
            	{
            		isProcessing = false;
            	}
            }
        }
        else 
        {
        	isProcessing = false;
        }
        
        // Prices are requested whatever the purchase state.
        requestPrice();
	}
	
	private void requestPrice() 
	{
		String skuHints9 	= decodeBase64(getSKUHints9());
		String skuHints19 	= decodeBase64(getSKUHints19());
		String skuHints39 	= decodeBase64(getSKUHints39());
		String fullUpgrade 	= decodeBase64(getSKUFullUpgrade());
		
		// Final so the anonymous listener can iterate the same SKUs; each price is stored under
		// the re-encoded SKU, matching what getSKUPrice callers pass.
		final List<String> list = Arrays.asList(skuHints9, skuHints19, skuHints39, fullUpgrade);
		billingHelper.queryInventoryAsync(true, list, new IabHelper.QueryInventoryFinishedListener() 
		{
			@Override
			public void onQueryInventoryFinished(IabResult result, Inventory inv) 
			{
				if (billingHelper == null || result == null || inv == null) 
					return;
				
		        for (String sku : list) 
		        {
		        	SkuDetails skuDetail = inv.getSkuDetails(sku);
		        	if (skuDetail != null) 
		        	{
		        		skuPrices.put(encodeBase64(sku), skuDetail.getPrice());
						Log.d(TAG, sku + " = " + skuDetail.getPrice());
		        	}
				}
			}
		});
	}
	
	
	// ---- BUYING 
	protected void purchaseItem(final String skuEncode) 
	{
		// Rejects the request while another flow is running or when billing is unavailable; the
		// toast must be shown on the UI thread.
		if (isProcessing || billingHelper == null) 
		{
			unblockMe.runOnUiThread(new Runnable() 
			{
				@Override
				public void run() 
				{
					Toast.makeText(unblockMe, "Sorry buying is not available at this current time", Toast.LENGTH_LONG).show();
				}
			});
			return;
		}
		// Set before posting, so a second call made before the flow starts is rejected.
		isProcessing = true;
		unblockMe.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				String sku = decodeBase64(skuEncode);
				int requestCode = 123456;
				// The purchase screen is started on the UI thread; its outcome comes back through
				// onActivityResult into onIabPurchaseFinished.
				billingHelper.launchPurchaseFlow(unblockMe, sku, requestCode, GooglePlayIAP.this, Payload);
			}
		});
	}
	
	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase purchase)
	{
		if (result.isFailure()) 
		{
			isProcessing = false;
			dealWithPurchaseFailed(result);
        } 
		else if (Payload.equals(purchase.getDeveloperPayload()))
		{
			Log.d(TAG, "onIabPurchaseFinished: " + result);
			
			if (billingHelper != null && purchase != null) 
			{
				String skuEncode = encodeBase64(purchase.getSku());
				// The full upgrade is kept owned and recorded. A hint pack is consumed so it can
				// be bought again, and isProcessing is cleared later in onConsumeFinished.
				if (isSKUFullUpgrade(skuEncode))
				{
					isProcessing = false;
					fullUpgradePurchase = purchase;
					UnblockMeKitty.setFullUpgrade(true);
					String title = "Remove Ads";
					String message = "Congratulations ! You've remove all ads and upgrade Unblock Me FREE to Unblock Me Full. You now have the same amount of puzzles, features and no advertisement just like Unblock Me Full. Thank you for your support.";
					showAlertDialog(title, message);
				}
				else if(hintAmount(skuEncode) > 0)
				{
					billingHelper.consumeAsync(purchase, this);
				}
			}
		}
	}

	@Override
	public void onConsumeFinished(Purchase purchase, IabResult result) 
	{
		// Cleared before the result is checked, so buying is possible again whether the consume
		// succeeded or not.
		isProcessing = false;
		
		if (result.isFailure()) 
		{
			dealWithPurchaseFailed(result);
		}
		else
		{

			Log.d(TAG, "onConsumeFinished: " + result);
			dealWithPurchaseSuccess(result, purchase);
		}
	}

	/**
	 * A consumed full upgrade, which only consumeFullUpgrade produces, turns the upgrade off; any
	 * other SKU adds hints. For example, if hintAmount returns 9 while 3 hints are saved, mHints
	 * becomes 12 and the dialog title is "9 Hints".
	 */
	private void dealWithPurchaseSuccess(IabResult result, Purchase purchase) 
	{
		String title = "";
		String message = "";
		
		String skuEncode = encodeBase64(purchase.getSku());
		if(isSKUFullUpgrade(skuEncode))
		{
			UnblockMeKitty.setFullUpgrade(false);
			
			title = "Successed";
			message = "Consume remove ads";
		}
		else
		{
			int hint = hintAmount(skuEncode);
			Log.d(TAG, "onConsumeFinished: hint " + hint + " " + purchase.getSku());
			addHint(hint);
			
			title = hint + " Hints";
			message = "Congratulations! You now have " + hint + " more hints to help solve your puzzles.";
		}
		showAlertDialog(title, message);
	}

	private void dealWithPurchaseFailed(IabResult result) 
	{
		Log.d(TAG, "Error purchasing: " + result);
		// No dialog when the user cancelled the purchase
		if (result.getResponse() != IabHelper.IABHELPER_USER_CANCELLED)
		{
			// The title and message come from the IabResult.
			showAlertDialog(result.getTitle(), result.getMessage());
		}
	}
	
	

	
	//============//
	// Utilities //
	//==========//
	
	private void showAlertDialog(final String title,final String message) 
	{
		// Dialogs are built on the UI thread because billing callbacks and native calls may arrive
		// on other threads; since the dialog is not cancelable, only OK closes it.
		unblockMe.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(unblockMe);
				builder.setTitle(title);
				builder.setMessage(message);
				builder.setCancelable(false);
				builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() 
				{
					@Override
					public void onClick(DialogInterface dialog, int id) 
					{
						dialog.dismiss();
					}
				});
				builder.show();
			}
		});
	}
	
	private boolean isProcessing;
	//============//
	// JNI Calls //
	//==========//
	public static void buyInApp(String skuEncode) 
	{
		if (instance != null) {
			instance.purchaseItem(skuEncode);
		}
	}

	/**
	 * Spends one saved hint; returns false and changes nothing when the count is 0 or less.
	 */
	public static boolean useHint() 
	{
		if (instance == null || instance.mHints <= 0)
			return false;
		// Saved after every change so the count survives a restart.
		instance.mHints--;
		instance.saveData();
		return true;
	}
	
	public void addHint(int value) 
	{
		mHints += value;
		saveData();
	}

	public static int getHintCount() {
		return instance.mHints;
	}
	
	/**
	 * Takes an encoded SKU; returns null until the price query has filled that entry.
	 */
	public static String getSKUPrice(String sku)
	{
		return skuPrices.get(sku);
	}	
	
	
	//============//
	// Save data //
	//==========//
	
	private void saveData()
	{
		UnblockMeKitty.saveDataInt("hints", mHints);
	}
	
	private void loadData()
	{
		// Loaded in onCreate before any purchase can add hints, so addHint builds on the saved
		// value.
		mHints = UnblockMeKitty.loadDataInt("hints");
	}

	/**
	 * Consumes the stored full upgrade on the UI thread; onConsumeFinished then passes it to
	 * dealWithPurchaseSuccess, which turns the upgrade off. Does nothing when no upgrade purchase
	 * is known.
	 */
	public static void consumeFullUpgrade() 
	{
		if (fullUpgradePurchase != null) 
		{
			unblockMe.runOnUiThread(new Runnable() 
			{
				@Override
				public void run() 
				{
					getInstance().billingHelper.consumeAsync(fullUpgradePurchase, GooglePlayIAP.getInstance());
				}
			});				
		}
	}
	
}
