/*
 * Stand-in for the analytics SDK (com.umeng.analytics), which no registry serves: it sends
 * nothing and, while debug mode is on, logs each call under the tag MobclickAgent.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

	private static final String TAG = "MobclickAgent";
	private static boolean debugMode = false;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void onResume(Context context) {
		log("onResume", context.getClass().getName());
	}

	public static void onPause(Context context) {
		log("onPause", context.getClass().getName());
	}

	/**
	 * Only logs; the real SDK records the event for upload.
	 */
	public static void onEvent(Context context, String eventId) {
		log("onEvent", eventId);
	}

	public static void onEventBegin(Context context, String eventId) {
		log("onEventBegin", eventId);
	}

	public static void onEventEnd(Context context, String eventId) {
		log("onEventEnd", eventId);
	}

	private static void log(String call, String id) {
		if (debugMode) {
			Log.i(TAG, call + " " + id);
		}
	}
}
