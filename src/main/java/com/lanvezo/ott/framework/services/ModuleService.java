/*
 * Looks up module service info by service code through the framework adapter, using one lazily
 * created shared instance.
 */
package com.lanvezo.ott.framework.services;

import com.lanvezo.ott.framework.adapter.IBesTVFramework;
import com.lanvezo.ott.framework.proxy.authen.ModuleServiceInfo;
import com.lanvezo.ott.framework.utils.utils;

public class ModuleService extends BaseService {
	private static final String TAG = "ModuleService";

	private static ModuleService mInstance = null;

	/**
	 * The first call fixes the adapter; later calls return that same instance and ignore their
	 * argument.
	 */
	public static ModuleService getInstance(IBesTVFramework framework) {
		if (mInstance == null) {
			mInstance = new ModuleService(framework);
		}
		return mInstance;
	}

	protected ModuleService(IBesTVFramework framework) {
		super(framework);
	}
	
	public ModuleServiceInfo getModuleService(String serviceCode) {
		utils.LOGD(TAG, "enter getModuleService");

		ModuleServiceInfo result = null;
		// A null adapter or any throwable yields null, so callers must handle a null result.
		try {
			if (mBesTVFramework != null) {
				result = mBesTVFramework.getModuleServiceInfo(serviceCode);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		utils.LOGD(TAG, "leave getModuleService, return " + result);

		return result;
	}
	
}
