// Stand-in for Google Play billing's Purchase: a bought product and its developer payload.
package com.android.vending.billing.util;

public class Purchase
{
	private final String mSku;
	private final String mDeveloperPayload;

	Purchase(String sku, String developerPayload)
	{
		mSku = sku;
		mDeveloperPayload = developerPayload;
	}

	public String getSku()
	{
		return mSku;
	}

	public String getDeveloperPayload()
	{
		return mDeveloperPayload;
	}
}
