// Stand-in for Google Play billing's IabResult: a response code and its message.
package com.android.vending.billing.util;

public class IabResult
{
	private final int mResponse;
	private final String mMessage;

	/**
	 * The message is kept as given; the real class appends the response's description.
	 */
	public IabResult(int response, String message)
	{
		mResponse = response;
		mMessage = message;
	}

	public int getResponse()
	{
		return mResponse;
	}

	public String getMessage()
	{
		return mMessage;
	}

	public String getTitle()
	{
		return isSuccess() ? "Success" : "Purchase failed";
	}

	public boolean isSuccess()
	{
		return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure()
	{
		return !isSuccess();
	}

	@Override
	public String toString()
	{
		return "IabResult: " + mMessage + " (response " + mResponse + ")";
	}
}
