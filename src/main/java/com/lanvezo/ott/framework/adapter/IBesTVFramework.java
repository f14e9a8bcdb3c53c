/*
 * Declares the calls an adapter offers to the rest of the framework: connecting and disconnecting
 * with a context and listener, reading user and service state, and running auth, order and product
 * requests that take a timeout and return a BesTVResult. BesTVFrameworkV2 implements it by
 * delegating to the authentication proxy.
 */
package com.lanvezo.ott.framework.adapter;

import android.content.Context;

import com.lanvezo.ott.framework.IBesTVServicesConnListener;
import com.lanvezo.ott.framework.beans.BesTVResult;
import com.lanvezo.ott.framework.proxy.authen.AuthParam;
import com.lanvezo.ott.framework.proxy.authen.ModuleServiceInfo;
import com.lanvezo.ott.framework.proxy.authen.UserProfile;

public interface IBesTVFramework {

	public boolean connect(Context ct, IBesTVServicesConnListener listener);
	public void disconnect(Context ct);

	public String getUserID();
	public String getUserGroup();
	public String getUserToken();
	public String getUserGroup2();
	public String getModuleAddress();
	public boolean isOpened();
	public boolean isLogined();

	public BesTVResult getOrders(AuthParam param, int timeout);
	public BesTVResult getProducts(int timeout);
	public BesTVResult localAuth(AuthParam param, int timeout);
	public BesTVResult auth(AuthParam param, int timeout);
	public BesTVResult order(AuthParam param, int timeout);

	public ModuleServiceInfo getModuleServiceInfo(String serviceCode); 
	public UserProfile getUserProfile(); 

}
