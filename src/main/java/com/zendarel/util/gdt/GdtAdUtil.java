/*
 * Rewrites and inspects lists of click-monitor URLs that carry the "migu_gdt=" marker. It can
 * detect the marker, strip it, or strip it and append a clickid parameter. Each list method
 * returns a new JSONArray and leaves the input unchanged. Parse errors are logged through
 * LogReporter.
 */
package com.zendarel.util.gdt;

import android.text.TextUtils;

import com.zendarel.adutil.LogReporter;

import org.json.JSONArray;
import org.json.JSONException;

public final class GdtAdUtil {

	/**
	 * For example, "a?migu_gdt=b" with click id 42 becomes "a?b&clickid=42". URLs without the
	 * marker are copied as they are. A null or empty list, or an empty click id, gives an empty
	 * array.
	 */
	public static JSONArray appendClickId(JSONArray cms, String clickId) {

		JSONArray newArr = new JSONArray();

		if (cms == null || cms.length() <= 0) {
			return newArr;
		}
		
		if (TextUtils.isEmpty(clickId)) {
			return newArr;
		}

		int len = cms.length();
		for (int i = 0; i < len; i++) {
			String cmurl = null;
			try {
				cmurl = cms.getString(i);
				
				if (cmurl.contains("migu_gdt=")) {
					cmurl = cmurl.replace("migu_gdt=", "") + "&clickid=" + clickId;
				}

				newArr.put(cmurl);

			} catch (JSONException e) {
				e.printStackTrace();
				LogReporter.logCacheError(1, "GDTAdUtil" + e.getMessage(), null);
				// On a bad entry the URLs converted so far are returned, and later ones are
				// dropped.
				return newArr;
			}
		}

		return newArr;
	}

	public final static boolean isGdtUrl(String url) {
		if (url == null)
			return false;

		return url.contains("migu_gdt=");
	}

	public final static boolean containsGdtUrl(JSONArray cms) {
		if (cms == null || cms.length() <= 0) {
			return false;
		}

		int len = cms.length();
		for (int i = 0; i < len; i++) {
			String cmurl = null;
			try {
				cmurl = cms.getString(i);

				if (cmurl.contains("migu_gdt=")) {
					return true;
				}

			} catch (JSONException e) {
				// Unlike the other loops, a bad entry is logged and skipped, and the search goes
				// on.
				e.printStackTrace();
				LogReporter.logCacheError(1, "GDTAdUtil" + e.getMessage(), null);
			}
		}

		return false;
	}

	public final static String stripGdtMarker(String url) {
		// url must be non-null; every occurrence of the marker is removed.
		return url.replace("migu_gdt=", "");
	}

	/**
	 * Works like appendClickId but only removes the marker. It returns a partial array on a bad
	 * entry and an empty array for null or empty input.
	 */
	public static JSONArray stripGdtMarkers(JSONArray cms) {
		JSONArray newArr = new JSONArray();

		if (cms == null || cms.length() <= 0) {
			return newArr;
		}

		int len = cms.length();
		for (int i = 0; i < len; i++) {
			String cmurl = null;
			try {
				cmurl = cms.getString(i);

				if (cmurl.contains("migu_gdt=")) {
					cmurl = cmurl.replace("migu_gdt=", "");
				}

				newArr.put(cmurl);

			} catch (JSONException e) {
				e.printStackTrace();
				LogReporter.logCacheError(1, "GDTAdUtil" + e.getMessage(), null);
				return newArr;
			}
		}

		return newArr;
	}
}
