/*
 * Writes debug and error messages to the Android log, all under one shared tag.
 */
package com.pellalix.utility;

import android.util.Log;

public final class Debugger
{
	private static final String TAG = "Debugger";

	public static void LogD(String msg)
	{
		Log.d(TAG, msg);
	}

	public static void LogE(String msg)
	{
		Log.e(TAG, msg);
	}
}
