// Stand-in for secure-preferences' Base64, which its served library does not hold: hands on to android.util.Base64.
package com.securepreferences.util;

public class Base64
{
	public static final int NO_WRAP = android.util.Base64.NO_WRAP;
	public static final int URL_SAFE = android.util.Base64.URL_SAFE;

	public static byte[] encode(byte[] input, int flags)
	{
		return android.util.Base64.encode(input, flags);
	}

	public static byte[] decode(String str, int flags)
	{
		return android.util.Base64.decode(str, flags);
	}
}
