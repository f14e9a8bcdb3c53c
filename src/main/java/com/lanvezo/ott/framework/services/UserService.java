/*
 * Reads user identity, group, token, module address, open and login state, and profile from the
 * framework adapter through one lazily created instance. Each getter has the same shape: log
 * entry, call the adapter only if it is set, print and swallow any throwable, then log and return
 * the value. Callers therefore cannot tell an unset adapter or a failure apart from a genuinely
 * empty value.
 */
package com.lanvezo.ott.framework.services;

import com.lanvezo.ott.framework.adapter.IBesTVFramework;
import com.lanvezo.ott.framework.proxy.authen.UserProfile;
import com.lanvezo.ott.framework.utils.utils;

public class UserService extends BaseService {
	private static final String TAG = "UserService";

	private static UserService mInstance = null;

	/**
	 * The adapter passed on the first call is kept for the life of the class; arguments to later
	 * calls are ignored.
	 */
	public static UserService getInstance(IBesTVFramework framework) {
		if (mInstance == null) {
			mInstance = new UserService(framework);
		}
		return mInstance;
	}

	protected UserService(IBesTVFramework framework) {
		super(framework);
	}

	public String getUserID() {
		utils.LOGD(TAG, "enter getUserID");

		// The String getters here return null when the adapter is absent or the call throws.
		String result = null;
		try {
			if (mBesTVFramework != null) {
				result = mBesTVFramework.getUserID();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		utils.LOGD(TAG, "leave getUserID, return " + result);

		return result;
	}

	public String getUserGroup() {
		utils.LOGD(TAG, "enter getUserGroup");

		String result = null;
		try {
			if (mBesTVFramework != null) {
				result = mBesTVFramework.getUserGroup();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		utils.LOGD(TAG, "leave getUserGroup, return " + result);

		return result;
	}

	public String getUserToken() {
		utils.LOGD(TAG, "enter getUserToken");

		String result = null;
		try {
			if (mBesTVFramework != null) {
				result = mBesTVFramework.getUserToken();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		utils.LOGD(TAG, "leave getUserToken, return " + result);

		return result;
	}

	public String getUserGroup2() {
		utils.LOGD(TAG, "enter getUserGroup2");

		String result = null;
		try {
			if (mBesTVFramework != null) {
				result = mBesTVFramework.getUserGroup2();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		utils.LOGD(TAG, "leave getUserGroup2, return " + result);

		return result;
	}

	public String getModuleAddress() {
		utils.LOGD(TAG, "enter getModuleAddress");

		String result = null;
		try {
			if (mBesTVFramework != null) {
				result = mBesTVFramework.getModuleAddress();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		utils.LOGD(TAG, "leave getModuleAddress, return " + result);

		return result;
	}

	public Boolean isOpened() {
		utils.LOGD(TAG, "enter isOpened");

		// Held as a primitive and boxed on return, so isOpened and isLogined never return null; an
		// absent adapter or a failure reads as false.
		boolean result = false;
		try {
			if (mBesTVFramework != null) {
				result = mBesTVFramework.isOpened();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		utils.LOGD(TAG, "leave isOpened, return " + result);

		return result;
	}

	public Boolean isLogined() {
		utils.LOGD(TAG, "enter isLogined");

		boolean result = false;
		try {
			if (mBesTVFramework != null) {
				result = mBesTVFramework.isLogined();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		utils.LOGD(TAG, "leave isLogined, return " + result);

		return result;
	}

	public UserProfile getUserProfile() {
		utils.LOGD(TAG, "enter getUserProfile");

		// Null when no adapter is set or when the call throws.
		UserProfile result = null;
		try {
			if (mBesTVFramework != null) {
				result = mBesTVFramework.getUserProfile();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		utils.LOGD(TAG, "leave getUserProfile, return " + result);

		return result;
	}
}
