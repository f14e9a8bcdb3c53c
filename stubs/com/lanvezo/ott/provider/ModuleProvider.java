/*
 * Stand-in for the box's module directory (the content provider com.lanvezo.ott.provider.module,
 * which belongs to the box, not to this app): it answers a module id, passed as projection[0],
 * with the module's service and auth addresses from the table below, all on this machine.
 */
package com.lanvezo.ott.provider;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class ModuleProvider extends BoxProvider {

	private static final Map<String, String[]> MODULES = new HashMap<String, String[]>();

	static {
		MODULES.put("SERVICE_USER", new String[] { "http://localhost:8080/user", "http://localhost:8080/auth" });
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(new String[] { "Result", "AuthAddress" });
		String[] addresses = projection == null ? null : MODULES.get(projection[0]);
		if (addresses != null) {
			cursor.addRow(addresses);
		}
		return cursor;
	}
}
