/*
 * A content provider that forwards delete, insert, query and update to the AuthnHelper singleton,
 * built from the context captured in onCreate.
 */
package com.cmic.sso.sdk.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import auth.keystore.AuthnHelper;

public class CMICProvider extends ContentProvider{

	private Context context;
	private static UriMatcher uriMatcher;
	private String authority;

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return AuthnHelper.getInstance(context).deleteRecords(uri, selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public synchronized Uri insert(Uri uri, ContentValues values) {
		// Whatever insertRecord does, callers always receive null instead of a row Uri.
		AuthnHelper.getInstance(context).insertRecord(uri, values);
		return null;
	}

	@Override
	public boolean onCreate() {
		// The operations below rely on this context, which is set only here.
		context = getContext();
		AuthnHelper.getInstance(context).initDatabase();
		authority = context.getPackageName().trim();
		// The matcher is static, so each onCreate replaces it. It maps "<package name>/cmicks" to
		// code 0, with the authority taken from the trimmed package name.
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(authority, "cmicks", 0);
		return false;
	}

	@Override
	public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return AuthnHelper.getInstance(context).querySqn(uri, projection, selection, selectionArgs, sortOrder);
	}

	@Override
	public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return AuthnHelper.getInstance(context).updateRecords(uri, values, selection, selectionArgs);
	}
}
