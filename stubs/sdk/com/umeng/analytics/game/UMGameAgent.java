/*
 * Stand-in for the analytics SDK, which cannot be had here: it reports each level event to the
 * Android log instead of a server.
 */
package com.umeng.analytics.game;

import android.util.Log;

public class UMGameAgent {
	private static final String TAG = "UMGameAgent";

	public static void startLevel(String level) {
		Log.i(TAG, "startLevel " + level);
	}

	public static void finishLevel(String level) {
		Log.i(TAG, "finishLevel " + level);
	}

	public static void failLevel(String level) {
		Log.i(TAG, "failLevel " + level);
	}
}
