/*
 * Keeps one process-wide list of activities behind a lazily created singleton: each activity
 * registers itself with addActivity, and exit later finishes every non-null entry and empties the
 * list. Nothing removes an entry before exit.
 */
package com.ixleria.transportation;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the app's activities so that exit() can close them all.
 */
public class SysApplication {

	private static SysApplication instance;
	private List<Activity> mList = new LinkedList<Activity>();

	private SysApplication() {
	}

	public static SysApplication getInstance() {
		if (null == instance) {
			instance = new SysApplication();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		mList.add(activity);
	}

	public void exit() {
		for (Activity activity : mList) {
			if (activity != null) {
				activity.finish();
			}
		}
		// Clearing drops the finished activities, so a second exit has nothing left to finish.
		mList.clear();
	}
}
