/*
 * Singleton proxy that answers status, profile, module-address and authentication requests by
 * querying content providers through the Context given to init. init starts a thread that calls
 * refreshStatus every 2 seconds until the business-platform logged-in flag reads "1"; from then on
 * refreshStatus returns at once, so the cached flags and profile stop changing. Authentication
 * calls send the parameter object as JSON in the selection and the timeout as the only selection
 * argument, parse the Result column into a BesTVResult, then turn its payload into an AuthResult.
 * Every query needs mCT, so init must run first; before that the caught exception leaves default
 * results.
 */
package com.lanvezo.ott.framework.proxy.authen;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.lanvezo.ott.framework.beans.BesTVResult;
import com.lanvezo.ott.framework.utils.JsonUtils;
import com.lanvezo.ott.framework.utils.utils;

/**
 * 运营平台Auth代理模块
 */
public class AuthenProxy {

	static final String MODULE_URI = "content://com.lanvezo.ott.provider.module";
	static final String MODULE_SERVICE_URI = "content://com.lanvezo.ott.provider.module/moduleservice";
	static final String USER_URI = "content://com.lanvezo.ott.provider.user";
	static final String USER_PROFILE_URI = "content://com.lanvezo.ott.provider.user/userprofile";
	static final String AUTH_BASE_URI = "content://com.lanvezo.ott.provider.auth";
	//鉴权参数
	static final String AUTH_URI = "content://com.lanvezo.ott.provider.auth/auth";
	//订购参数
	static final String ORDER_URI = "content://com.lanvezo.ott.provider.auth/order";
	//getProducts参数
	static final String GET_PRODUCTS_URI = "content://com.lanvezo.ott.provider.auth/getProducts";

	//getOrderRecord参数
	static final String GET_ORDER_RECORD_URI = "content://com.lanvezo.ott.provider.auth/getOrderRecord";
	//本地认证参数
	static final String LOCAL_AUTH_URI = "content://com.lanvezo.ott.provider.auth/localAuth";
	
	//鉴权服务返回的数据字段
	static final String KEY_AUTH_ADDRESS = "AuthAddress";
	/**
	 * Column read for the reply of both the auth queries and the module-service queries.
	 */
	static final String KEY_RESULT = "Result";
	

	//认证状态值定义(未开户)
	public static final int AUTHEN_STATUS_NOT_OPEN = 1;
	//认证状态值定义(已开户)
	public static final int AUTHEN_STATUS_OPENED  = 2;	
	//认证状态值定义(已登录)
	public static final int AUTHEN_STATUS_LOGINED = 3;	

	private static final String TAG = "AuthenProxy";
	private static AuthenProxy mInstance = null;
	
	Context mCT = null;
	/**
	 * Filled from the user-profile cursor only when the logged-in flag first reads "1";
	 * getUserProfile hands out this same instance.
	 */
	UserProfile    mUserProfile = new UserProfile();
	
	boolean  mbOperOpened = false;
	boolean  mbOperLogined = false;
	
	boolean  mbOssOpened = false;
	boolean  mbOssLogined = false;
	

	AuthenProxy() {
	}
	
	public static AuthenProxy getInstance() {
		if(mInstance == null) {
			mInstance = new AuthenProxy();
		}
		return mInstance;
	}	

	/**
	 * Synchronized so the polling thread and callers of the status getters never refresh at the
	 * same time.
	 */
	synchronized void refreshStatus() {
		if(!mbOssLogined) {
			Cursor  cursor = null;
			utils.LOGD(TAG,"enter refreshStatus");
			
			try {
				if(cursor == null) {
					cursor = getUserProfileCusor();
				}
				if(cursor != null) {
					// An empty cursor makes the next getString throw; the catch then leaves every
					// flag at its previous value.
					cursor.moveToFirst();
					// Only the exact text "1" counts as true; "0", "true" or a null column all
					// give false.
					mbOperOpened = "1".equals(cursor.getString(cursor.getColumnIndex(AuthenFieldDef.KEY_IS_OPER_OPENED)));
					mbOperLogined = "1".equals(cursor.getString(cursor.getColumnIndex(AuthenFieldDef.KEY_IS_OPER_LOGINED)));

					mbOssOpened = "1".equals(cursor.getString(cursor.getColumnIndex(AuthenFieldDef.KEY_IS_OPENED)));
					mbOssLogined = "1".equals(cursor.getString(cursor.getColumnIndex(AuthenFieldDef.KEY_IS_LOGINED)));
					
					// The profile is loaded once, on the refresh that first sees the login; the
					// check at the top of the method skips every later refresh.
					if(mbOssLogined) {
						mUserProfile.init(cursor);
						cursor.close();
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			} finally {
				if(cursor != null) {
					cursor.close();
				}
			}
			utils.LOGD(TAG,"leave refreshStatus");			
		}
	}
	
	public void init(Context ct) {
		this.mCT = ct;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The loop body runs at least once; refreshStatus catches its own errors, so
					// only an interrupted sleep ends polling before login.
					do {
						refreshStatus();
						Thread.sleep(2000);
					} while(mbOssLogined == false);

				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Only a successful result is converted: a String payload is taken as JSON text, while any
	 * other object is first serialised to JSON, then parsed into AuthResult. If parsing throws,
	 * ret keeps its original payload.
	 */
	BesTVResult convertAuthResult(BesTVResult ret) {
		String   jsonStr = null;
		Object   obj = null;
		AuthResult  authResult = null;
		
		try {
			if(ret.isSuccessed()) {
				obj = ret.getResultObj();
				if(ret.getResultObj() instanceof String) {
					jsonStr = (String)obj;
				} else {
					jsonStr = JsonUtils.ObjToJson(obj);
				}
				authResult = JsonUtils.ObjFromJson(jsonStr, AuthResult.class);
				ret.setResultObj(authResult);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return ret;
	}

	BesTVResult doAuthen(Uri uri, Object obj, long timeout) {
		utils.LOGD(TAG,"enter doAuthen");
		
		// Starts as an exception result, so a null cursor or any thrown error returns that instead
		// of a reply.
		BesTVResult ret = new BesTVResult();
		ret.setExceptionReturn();
		
		Cursor cursor = null;
		String jsonParam = null;
		String[] selectionArgs = null;
		
		try {
			if(obj != null) {
				jsonParam = JsonUtils.ObjToJson(obj);
			}
			// The timeout travels as text, e.g. 5000 becomes {"5000"}; a null obj leaves the
			// selection null.
			selectionArgs = new String[]{""+timeout};
			cursor = mCT.getContentResolver().query(uri, 
					null, jsonParam, selectionArgs, null);
			if(cursor != null) {
				cursor.moveToFirst();
				ret = JsonUtils.ObjFromJson(cursor.getString(cursor.getColumnIndex(KEY_RESULT)), BesTVResult.class);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			if(cursor != null) {
				cursor.close();
			}
		}

		utils.LOGD(TAG,"leave doAuthen");			

		return ret;
	}
	
	BesTVResult doPsAuthen(Uri uri, Object obj, long timeout) {
		BesTVResult  ret = doAuthen(uri, obj, timeout);
		return convertAuthResult(ret);
	}	
	
	/**
	 * Returns the raw cursor, possibly null; the caller owns it and must close it.
	 */
	Cursor getUserProfileCusor() {
		Uri uri = Uri.parse(USER_PROFILE_URI);
		return mCT.getContentResolver().query(uri, 
				null, null, null, null);
	}
	
	/**
	 * Before login this is the default-constructed profile, since refreshStatus fills it only once
	 * logged in.
	 */
	public UserProfile getUserProfile() {
		refreshStatus();
		return mUserProfile;
	}
	
	//用于获取业务平台AAA的service接口地址
	public String getModuleService(String  moduleId) {
		String result = null;
		Cursor cursor = null;		
		try {
			Uri uri = Uri.parse(MODULE_SERVICE_URI);
			String[] selectionArgs = new String[]{moduleId};
			// The module id goes in the projection argument, not the selection; a null cursor or
			// any failure returns null.
			cursor = mCT.getContentResolver().query(uri, 
					selectionArgs, null, null, null);
			
			if(cursor != null) {
				cursor.moveToFirst();
				result = cursor.getString(cursor.getColumnIndex(KEY_RESULT));
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			if(cursor != null) {
				cursor.close();
			}
		}
		return result;
	}	
	
	
	public ModuleServiceInfo getModuleServiceInfo(String  moduleId) {
		ModuleServiceInfo result = new ModuleServiceInfo();
		Cursor cursor = null;		
		try {
			Uri uri = Uri.parse(MODULE_SERVICE_URI);
			String[] selectionArgs = new String[]{moduleId};
			// Same query as getModuleService that also reads AuthAddress; on failure the returned
			// object is non-null, with no field set by this method.
			cursor = mCT.getContentResolver().query(uri, 
					selectionArgs, null, null, null);
			
			if(cursor != null) {
				cursor.moveToFirst();
				result.setServiceAddress(cursor.getString(cursor.getColumnIndex(KEY_RESULT)));
				result.setAuthAddress(cursor.getString(cursor.getColumnIndex(KEY_AUTH_ADDRESS)));				
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			if(cursor != null) {
				cursor.close();
			}
		}
		return result;
	}	
	
	public boolean isOssOpened() {
		utils.LOGD(TAG,"call isOssOpened");
		// Each status getter refreshes first, so its value tracks the provider until the login is
		// seen and then stays fixed.
		refreshStatus();
		utils.LOGD(TAG,"isOssOpened : "+mbOssOpened);
		return mbOssOpened;
	}
	
	public boolean isOssLogined() {
		refreshStatus();
		return mbOssLogined;
	}
	
	public boolean isOperOpened() {
		refreshStatus();
		return mbOperOpened;
	}
	
	public boolean isOperLogined() {
		refreshStatus();
		return mbOperLogined;
	}
	
	
	/**************************************************************
	 * 提供给用户的高层API
	 **************************************************************/
	
	public BesTVResult localAuth(Object obj, long timeout) {
		// These five calls differ only in the URI; all go through doPsAuthen, so a successful
		// reply carries its payload converted to AuthResult.
		return doPsAuthen(Uri.parse(LOCAL_AUTH_URI), obj, timeout);
	}
	
	public BesTVResult auth(Object obj, long timeout) {
		return doPsAuthen(Uri.parse(AUTH_URI), obj, timeout);
	}
	
	public BesTVResult order(Object obj, long timeout) {
		return doPsAuthen(Uri.parse(ORDER_URI), obj, timeout);
	}
	
	public BesTVResult getProducts(Object obj, long timeout) {
		return doPsAuthen(Uri.parse(GET_PRODUCTS_URI), obj, timeout);
	}
	
	public BesTVResult getOrderRecord(Object obj, long timeout) {
		return doPsAuthen(Uri.parse(GET_ORDER_RECORD_URI), obj, timeout);
	}
}
