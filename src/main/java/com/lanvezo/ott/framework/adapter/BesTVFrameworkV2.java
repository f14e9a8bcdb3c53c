/*
 * Adapts the authentication proxy singleton to the IBesTVFramework calls: connect initialises the
 * proxy with the caller's context and reports the connection back on the main thread, and every
 * other method forwards to AuthenProxy.getInstance(). Each forwarding method catches any Throwable
 * and prints its stack trace instead of rethrowing, so callers get null, false or a result marked
 * failed when the proxy call throws. connect is the only place here that calls init on the proxy.
 */
package com.lanvezo.ott.framework.adapter;

import android.content.Context;
import android.os.Handler;

import com.lanvezo.ott.framework.BesTVServicesMgr;
import com.lanvezo.ott.framework.IBesTVServicesConnListener;
import com.lanvezo.ott.framework.beans.BesTVResult;
import com.lanvezo.ott.framework.proxy.authen.AuthParam;
import com.lanvezo.ott.framework.proxy.authen.AuthenProxy;
import com.lanvezo.ott.framework.proxy.authen.ModuleServiceInfo;
import com.lanvezo.ott.framework.proxy.authen.UserProfile;
import com.lanvezo.ott.framework.utils.utils;

public class BesTVFrameworkV2 implements IBesTVFramework {

	/**
	 * Created once from the context's main looper in connect and dropped by disconnect, so a later
	 * connect builds a new one.
	 */
	private Handler mHandler = null;
	private BesTVServicesMgr mMgr = null;
	/**
	 * Read when the posted callback runs, not when it is posted, so clearing it in disconnect
	 * before then skips the callback.
	 */
	private IBesTVServicesConnListener mListener = null;

	public BesTVFrameworkV2(BesTVServicesMgr mgr) {
		mMgr = mgr;
	}

	@Override
	public boolean connect(Context ct, IBesTVServicesConnListener listener) {

		// The proxy is initialised on every connect call, even when the handler already exists.
		AuthenProxy.getInstance().init(ct);

		if (mHandler == null) {
			mHandler = new Handler(ct.getMainLooper());
		}
		mListener = listener;
		if (mHandler != null) {
			// The callback is posted rather than called directly, so connect returns true before
			// the listener hears of it, and the listener runs on the main thread.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if (mListener != null) {
						// Hands back the services manager given to the constructor.
						mListener.onBesTVServicesConnected(mMgr);
					}
				}
			});
		}
		return true;
	}

	@Override
	public void disconnect(Context ct) {
		mHandler = null;
		mListener = null;
	}

	@Override
	public String getUserID() {
		// If the proxy has no profile, the call on null throws, the catch absorbs it and null is
		// returned; the other profile getters below behave the same way.
		String ret = null;
		try {
			ret = AuthenProxy.getInstance().getUserProfile().getUserID();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public String getUserGroup() {
		String ret = null;
		try {
			ret = AuthenProxy.getInstance().getUserProfile().getUserGroup();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public String getUserToken() {
		String ret = null;
		try {
			ret = AuthenProxy.getInstance().getUserProfile().getUserToken();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public String getUserGroup2() {
		String ret = null;
		try {
			ret = AuthenProxy.getInstance().getUserProfile().getUserGroup2();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public String getModuleAddress() {
		utils.LOGD("enter getModuleAddress");

		String ret = null;
		try {
			ret = AuthenProxy.getInstance().getUserProfile().getModuleAddress();
		} catch (Throwable e) {
			e.printStackTrace();
		}

		utils.LOGD("leave getModuleAddress, return " + ret);
		return ret;
	}

	@Override
	public boolean isOpened() {
		boolean ret = false;
		try {
			ret = AuthenProxy.getInstance().isOssOpened();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean isLogined() {
		boolean ret = false;
		try {
			ret = AuthenProxy.getInstance().isOssLogined();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public BesTVResult getOrders(AuthParam param, int timeout) {
		// Starts as a failed result (retCode -1) so a thrown proxy call still yields a failure; a
		// normal return replaces it with the proxy's own object. The other request methods below
		// follow the same pattern.
		BesTVResult ret = new BesTVResult();
		ret.setFailedReturn();
		try {
			ret = AuthenProxy.getInstance().getOrderRecord(param, timeout);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public BesTVResult getProducts(int timeout) {
		BesTVResult ret = new BesTVResult();
		ret.setFailedReturn();
		try {
		    // No AuthParam is passed, so the proxy gets null for it.
		    ret = AuthenProxy.getInstance().getProducts(null, timeout);
		} catch (Throwable e) {
		    e.printStackTrace();
		}
		return ret;
	}

	@Override
	public BesTVResult localAuth(AuthParam param, int timeout) {
		BesTVResult ret = new BesTVResult();
		ret.setFailedReturn();
		try {
			ret = AuthenProxy.getInstance().localAuth(param, timeout);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public BesTVResult auth(AuthParam param, int timeout) {
		BesTVResult ret = new BesTVResult();
		ret.setFailedReturn();
		try {
			ret = AuthenProxy.getInstance().auth(param, timeout);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public BesTVResult order(AuthParam param, int timeout) {
		BesTVResult ret = new BesTVResult();
		ret.setFailedReturn();
		try {
			ret = AuthenProxy.getInstance().order(param, timeout);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public ModuleServiceInfo getModuleServiceInfo(String serviceCode) {
		// Stays null when the proxy call throws.
		ModuleServiceInfo ret = null;
		try {
			ret = AuthenProxy.getInstance().getModuleServiceInfo(serviceCode);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public UserProfile getUserProfile() {
		UserProfile ret = null;
		try {
			ret = AuthenProxy.getInstance().getUserProfile();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return ret;
	}


}
