// Stand-in for Google Play billing's SkuDetails: a product's price from the store's catalogue.
package com.android.vending.billing.util;

public class SkuDetails
{
	private final String mPrice;

	SkuDetails(String price)
	{
		mPrice = price;
	}

	public String getPrice()
	{
		return mPrice;
	}
}
