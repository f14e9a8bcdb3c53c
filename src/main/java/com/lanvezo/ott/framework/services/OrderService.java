/*
 * Wraps product, order and authorization calls to the framework adapter behind one lazily created
 * instance, logging entry and exit of each call. The five request methods forward their arguments
 * and timeout and return the adapter's BesTVResult. getAuthResult unpacks a successful result into
 * an AuthResult, and the Ex methods chain a request with that unpacking to return plain lists.
 * Failures are printed and swallowed, so callers see default or null values instead of exceptions.
 */
package com.lanvezo.ott.framework.services;

import com.lanvezo.ott.framework.adapter.IBesTVFramework;
import com.lanvezo.ott.framework.beans.BesTVResult;
import com.lanvezo.ott.framework.proxy.authen.AuthParam;
import com.lanvezo.ott.framework.proxy.authen.AuthResult;
import com.lanvezo.ott.framework.proxy.authen.Product;
import com.lanvezo.ott.framework.proxy.authen.UserOrder;
import com.lanvezo.ott.framework.utils.utils;

import java.util.List;

public class OrderService extends BaseService {
	private static final String TAG = "OrderService";

	private static OrderService mInstance = null;

	/**
	 * Only the first call's adapter is kept; the constructor is private, so this method is the
	 * sole way to get an instance.
	 */
	public static OrderService getInstance(IBesTVFramework framework){
		if(mInstance == null){
			mInstance = new OrderService(framework);
		}
		return mInstance;
	}

	private OrderService(IBesTVFramework framework) {
		super(framework);
	}

	public BesTVResult getProducts(int timeout) {
		utils.LOGD(TAG, "enter getProducts");

		// Starts as a new BesTVResult, so a null adapter or a thrown error returns that default
		// object instead of null; getOrders, localAuth, auth and order follow the same pattern.
		BesTVResult result = new BesTVResult();
		try {
			if (mBesTVFramework != null) {
				result = mBesTVFramework.getProducts(timeout);
			}

		} catch (Throwable e) {
			e.printStackTrace();
		}

		utils.LOGD(TAG, "leave getProducts, return " + result);

		return result;
	}

	public BesTVResult getOrders(AuthParam paras, int timeout) {
		utils.LOGD(TAG, "enter getOrders");

		BesTVResult result = new BesTVResult();
		try {
			if (mBesTVFramework != null) {
				result = mBesTVFramework.getOrders(paras, timeout);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		utils.LOGD(TAG, "leave getOrders, return " + result);

		return result;
	}

	public BesTVResult  localAuth(AuthParam paras, int timeout) {
		utils.LOGD(TAG, "enter localAuth");

		BesTVResult result = new BesTVResult();
		try {
			if (mBesTVFramework != null) {
				result = mBesTVFramework.localAuth(paras, timeout);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		utils.LOGD(TAG, "leave localAuth, return " + result);

		return result;
	}

	public BesTVResult  auth(AuthParam paras, int timeout) {
		utils.LOGD(TAG, "enter auth");

		BesTVResult result = new BesTVResult();
		try {
			if (mBesTVFramework != null) {
				result = mBesTVFramework.auth(paras, timeout);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		utils.LOGD(TAG, "leave auth, return " + result);

		return result;
	}

	public BesTVResult order(AuthParam paras, int timeout) {
		utils.LOGD(TAG, "enter order");

		BesTVResult result = new BesTVResult();
		try {
			if (mBesTVFramework != null) {
				result = mBesTVFramework.order(paras, timeout);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		utils.LOGD(TAG, "leave order, return " + result);

		return result;
	}

	/**
	 * Returns the payload only when the result is non-null, reports success and holds an
	 * AuthResult; a failed result or a payload of another type gives null.
	 */
	public AuthResult getAuthResult(BesTVResult besTVResult){
		AuthResult ret = null;

		if(besTVResult != null){
			if(besTVResult.isSuccessed()){
				if(besTVResult.getResultObj() instanceof AuthResult){
					ret = (AuthResult)besTVResult.getResultObj();

				}


			}
		}

		return ret;
	}

	public List<Product> getProductsEx(int timeout) {
		utils.LOGD(TAG, "enter getProductsEx");

		List<Product> ret = null;
		try{
			// getProducts already catches its own errors, so a failure here surfaces as a null
			// from getAuthResult and therefore a null list; getOrdersEx works the same way with
			// getOrders.
			BesTVResult result = getProducts(timeout);
			AuthResult authResult = getAuthResult(result);
			if(authResult != null){
				ret = authResult.getOrderProduct();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}


		utils.LOGD(TAG, "leave getProductsEx, return " + ret);

		return ret;
	}

	public List<UserOrder> getOrdersEx(AuthParam paras, int timeout) {
		utils.LOGD(TAG, "enter getOrdersEx");

		List<UserOrder> ret = null;
		try{
			BesTVResult result = getOrders(paras, timeout);
			AuthResult authResult = getAuthResult(result);
			if(authResult != null){
				ret = authResult.getOrderList();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}


		utils.LOGD(TAG, "leave getOrdersEx, return " + ret);

		return ret;
	}


}
