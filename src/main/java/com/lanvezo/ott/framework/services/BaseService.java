/*
 * Holds the framework adapter that subclasses delegate to; it stays null after the no-argument
 * constructor, so subclasses check it.
 */
package com.lanvezo.ott.framework.services;

import com.lanvezo.ott.framework.adapter.IBesTVFramework;

public class BaseService {
	private static final String TAG = "BaseService";

	IBesTVFramework mBesTVFramework = null;

	protected BaseService() {
	}

	protected BaseService(IBesTVFramework framework) {
		mBesTVFramework = framework;
	}
}
