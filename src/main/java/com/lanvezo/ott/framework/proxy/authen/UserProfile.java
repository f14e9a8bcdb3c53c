/*
 * Reads five string columns of one cursor row into fields for the getters below; each getter
 * returns null until init has run.
 */
package com.lanvezo.ott.framework.proxy.authen;

import android.database.Cursor;

/**
 * 用户信息, read from the current row of the user-profile provider's cursor
 */
public class UserProfile {

	private String userID = null;
	private String userGroup = null;
	private String userToken = null;
	private String userGroup2 = null;
	private String moduleAddress = null;

	/**
	 * The cursor must already sit on a row. getColumnIndex gives -1 for an absent column, so each
	 * of the five named columns is expected in the result.
	 */
	public void init(Cursor cursor) {
		userID = cursor.getString(cursor.getColumnIndex(AuthenFieldDef.KEY_USER_ID));
		userGroup = cursor.getString(cursor.getColumnIndex(AuthenFieldDef.KEY_USER_GROUP));
		userToken = cursor.getString(cursor.getColumnIndex(AuthenFieldDef.KEY_USER_TOKEN));
		userGroup2 = cursor.getString(cursor.getColumnIndex(AuthenFieldDef.KEY_USER_GROUP_2));
		moduleAddress = cursor.getString(cursor.getColumnIndex(AuthenFieldDef.KEY_MODULE_ADDRESS));
	}

	public String getUserID() {
		return userID;
	}
	public String getUserGroup() {
		return userGroup;
	}
	public String getUserToken() {
		return userToken;
	}
	public String getUserGroup2() {
		return userGroup2;
	}
	public String getModuleAddress() {
		return moduleAddress;
	}
}
