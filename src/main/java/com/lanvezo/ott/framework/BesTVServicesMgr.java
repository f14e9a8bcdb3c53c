/*
 * Keeps one process-wide manager built around a BesTVFrameworkV2 that is handed this manager.
 * connect forwards the listener and the stored context to that framework, and each service getter
 * passes the same framework to that service's own getInstance. Only the first context passed to
 * getInstance is kept, because later calls return the existing manager unchanged.
 */
package com.lanvezo.ott.framework;

import android.content.Context;

import com.lanvezo.ott.framework.adapter.BesTVFrameworkV2;
import com.lanvezo.ott.framework.adapter.IBesTVFramework;
import com.lanvezo.ott.framework.services.ModuleService;
import com.lanvezo.ott.framework.services.OrderService;
import com.lanvezo.ott.framework.services.UserService;

/**
 * Entry point of the SDK: one manager holding the framework that the services wrap.
 */
public class BesTVServicesMgr {

	private static BesTVServicesMgr mInstance = null;

	private Context mContext = null;
	private IBesTVFramework mFramework = null;

	public static BesTVServicesMgr getInstance(Context ct) {
		if (mInstance == null) {
			mInstance = new BesTVServicesMgr(ct);
		}
		return mInstance;
	}

	private BesTVServicesMgr(Context ct) {
		mContext = ct;
		mFramework = new BesTVFrameworkV2(this);
	}

	/**
	 * Returns the framework's own answer; the tests show the callback arriving later on the main
	 * thread, after the looper runs, not inside this call.
	 */
	public boolean connect(IBesTVServicesConnListener listener) {
		return mFramework.connect(mContext, listener);
	}

	public UserService getUserService() {
		return UserService.getInstance(mFramework);
	}

	public OrderService getOrderService() {
		return OrderService.getInstance(mFramework);
	}

	public ModuleService getModuleService() {
		return ModuleService.getInstance(mFramework);
	}
}
