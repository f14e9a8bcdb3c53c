/*
 * Stand-in for the box's billing and play authorization (the content provider
 * com.lanvezo.ott.provider.auth, which belongs to the box, not to this app): every request gets a
 * successful reply whose auth result is unpaid, with no products and no orders.
 */
package com.lanvezo.ott.provider;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthProvider extends BoxProvider {

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(new String[] { "Result" });
		try {
			JSONObject authResult = new JSONObject();
			authResult.put("returnCode", -1);
			authResult.put("returnDec", "未订购");
			authResult.put("OrderProduct", new JSONArray());
			authResult.put("OrderList", new JSONArray());
			JSONObject reply = new JSONObject();
			reply.put("retCode", 0);
			reply.put("resultCode", 0);
			reply.put("resultMsg", "");
			reply.put("resultObj", authResult);
			cursor.addRow(new Object[] { reply.toString() });
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return cursor;
	}
}
