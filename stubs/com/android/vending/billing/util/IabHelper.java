// Stand-in for Google Play's in-app billing helper: no Play Store runs here. Setup succeeds, the store's
// products and prices come from catalogue.properties beside this file, owned purchases are kept in memory
// and a purchase is answered unpaid. Listeners are answered on the main looper, as the real helper does.
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class IabHelper
{
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
	public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
	public static final int IABHELPER_USER_CANCELLED = -1005;

	private static final Properties catalogue = new Properties();

	static
	{
		try (InputStream in = IabHelper.class.getResourceAsStream("catalogue.properties"))
		{
			catalogue.load(in);
		}
		catch (IOException e)
		{
			throw new IllegalStateException("No store catalogue", e);
		}
	}

	// The store's state for the process; only code among the tests sets it paid
	static boolean paid;
	static final Map<String, Purchase> owned = new LinkedHashMap<String, Purchase>();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean disposed;

	public interface OnIabSetupFinishedListener
	{
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener
	{
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener
	{
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public interface QueryInventoryFinishedListener
	{
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	/**
	 * Both arguments are ignored; the real helper keeps them and uses the key to verify purchase
	 * signatures.
	 */
	public IabHelper(Context context, String base64PublicKey)
	{
	}

	public void startSetup(final OnIabSetupFinishedListener listener)
	{
		answer(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
			}
		});
	}

	/**
	 * This only silences later answers; the real helper also unbinds from the billing service and
	 * throws when it is used after disposal.
	 */
	public void dispose()
	{
		disposed = true;
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Purchases are answered without a Play Store activity
		return false;
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener)
	{
		queryInventoryAsync(false, null, listener);
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, final QueryInventoryFinishedListener listener)
	{
		final Inventory inventory = new Inventory(owned);
		if (querySkuDetails)
		{
			for (String sku : moreSkus)
			{
				String price = catalogue.getProperty(sku);
				if (price != null)
				{
					inventory.skuDetails.put(sku, new SkuDetails(price));
				}
			}
		}
		answer(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
			}
		});
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, final OnIabPurchaseFinishedListener listener, String extraData)
	{
		// No store screen opens and the activity and request code are ignored; the real helper
		// starts the Play Store's purchase activity and reports through handleActivityResult.
		final Purchase purchase = paid ? new Purchase(sku, extraData) : null;
		final IabResult result;
		if (purchase != null)
		{
			owned.put(sku, purchase);
			result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Purchase successful.");
		}
		else
		{
			result = new IabResult(BILLING_RESPONSE_RESULT_ERROR, "The payment for " + sku + " was not made.");
		}
		answer(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onIabPurchaseFinished(result, purchase);
			}
		});
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener)
	{
		final IabResult result;
		if (owned.remove(purchase.getSku()) != null)
		{
			result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku());
		}
		else
		{
			result = new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Error consuming sku " + purchase.getSku() + ": not owned.");
		}
		answer(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onConsumeFinished(purchase, result);
			}
		});
	}

	// A disposed helper answers no one
	private void answer(final Runnable answer)
	{
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (!disposed)
				{
					answer.run();
				}
			}
		});
	}
}
