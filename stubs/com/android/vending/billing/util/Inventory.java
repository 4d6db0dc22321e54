// Stand-in for Google Play billing's Inventory: the owned purchases and the asked products' details.
package com.android.vending.billing.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Inventory
{
	private final Map<String, Purchase> purchases;
	final Map<String, SkuDetails> skuDetails = new HashMap<String, SkuDetails>();

	/**
	 * Copies all owned purchases at once; the library's Inventory starts empty and is filled one
	 * by one.
	 */
	Inventory(Map<String, Purchase> owned)
	{
		purchases = new LinkedHashMap<String, Purchase>(owned);
	}

	public Purchase getPurchase(String sku)
	{
		return purchases.get(sku);
	}

	public List<Purchase> getAllPurchases()
	{
		return new ArrayList<Purchase>(purchases.values());
	}

	public SkuDetails getSkuDetails(String sku)
	{
		return skuDetails.get(sku);
	}
}
