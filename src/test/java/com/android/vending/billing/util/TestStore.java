package com.android.vending.billing.util;

import java.util.Map;

// The tests' access to the stand-in store: paying, and changing what is owned
public class TestStore
{
	public static void reset()
	{
		IabHelper.paid = false;
		IabHelper.owned.clear();
	}

	public static void pay()
	{
		IabHelper.paid = true;
	}

	public static void setOwnedPayloads(String payload)
	{
		for (Map.Entry<String, Purchase> entry : IabHelper.owned.entrySet())
		{
			entry.setValue(new Purchase(entry.getKey(), payload));
		}
	}
}
