/*
 * Produces a stable per-install device ID as a UUID string, cached in a static field and persisted
 * in private shared preferences. The first call reads a stored ID. If none exists, it derives a
 * name-based UUID from the Android ID, or from the telephony device ID when the Android ID equals
 * BROKEN_ANDROID_ID, and falls back to a random UUID. Later calls in the same process return the
 * cached value without touching storage.
 */
package com.ixvevik.player.qualitystats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.UUID;

public final class DeviceIdHelper {
	private static final String LOG_TAG = "MGSqmAnalitics";

    private static final String PREFS_FILE_NAME = "deviceid4mgsdk.xml";  
	private static final String PREFS_DEVICE_ID_KEY = "deviceid4mgsdk";  
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c"; 
	
	//analytics sdk
	private static final String SDK_CLASS_NAME = "com.valrerex.analitics.sdk.MGAnalitics";	
	//analytics sdk methods
	private static final String INIT_METHOD_NAME = "init";
	private static final String SET_LOG_ENABLED_METHOD_NAME = "setLogEnabled";
	private static final String LOG_CUSTOM_EVENT_METHOD_NAME = "logCustomEvent";
	private static final String LOG_QUALITY_EVENT_METHOD_NAME = "logQualityEvent";
	
	private static final String ANALYTICS_INIT_DATA = "nzrmIzknM6iLgmcm8Gpx84zrZM3eKR+vJcwxAA6zYNaYfwxgWFzLvlCpjkS+nYYPlCCVNw2KTL6nQGh2sbSrj8xCysOT+zn1M6mNEBDXc1/3aYlEkf5Yn61lAXaQaIE4sEE/Tom/Ko4kxNb314OLx2z6M01SBxIvAlFPq7+wKchZe/ZMRNUS7GY/opE4PZnVMiWt421L5e4JWrsH5YVgIXYFkyAFawmsIWRPF7ze3qZlw+h/itWyWNv1MzqikOQt4U3wLO1XcL2tsACEOI4BtpYZw+OdV3WQBU5d6QLoA2agDimSfmMonmTUs0weMXtHBjzr7+vMVu9Tcj/TDqIJF0NLgmQDXpLjeF7MVAZ8uuWi6FQ1ZdI+CE1a7C5iAh6EycYnRc2Vl/IR0VIrtnNso6+ioZFHRKusJeSkvxvOFnPB2ycEg4GpBeOoWuiMOW80o5H2fjGgIYyyhipfMXCV5srj6u4+979gr7UWyBOElebZTP8hZC/8saao/cEaiO3U";
	
	/**
	 * Process-wide cache filled once by getOrCreateDeviceId; once set, it is returned without
	 * reading preferences.
	 */
	private static UUID deviceUuid;

	//sdk methods
	private static Method cachedInitMethod;
	private static Method cachedSetLogEnabledMethod;
	private static Method cachedLogCustomEventMethod;
	private static Method cachedLogQualityEventMethod;	

	public static void initSdk(Context context) {
	}
	
	public static void report(Map<String,String> sqmData) {
	}

    @SuppressLint("MissingPermission")
    private static String getOrCreateDeviceId(Context context) {  
        // Checks again inside the class lock so that only the first thread to enter creates and
        // stores the ID; others find it set and skip.
        if (deviceUuid == null) {  
            synchronized (DeviceIdHelper.class) {
            	if (deviceUuid == null) {
                    final SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
                    final String id = prefs.getString(PREFS_DEVICE_ID_KEY, null);

                    if (id != null) {
                        // A stored value that is not a UUID string makes UUID.fromString throw,
                        // and that exception is not caught here.
                        deviceUuid = UUID.fromString(id);
                    } else {
                        final String androidId = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
                        try {
                            if (!BROKEN_ANDROID_ID.equals(androidId)) {
                                // The same Android ID gives the same UUID each time, since
                                // nameUUIDFromBytes hashes the bytes; a null Android ID throws
                                // here and lands in the catch.
                                deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                            } else {
                                final String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                                // With no telephony ID, deviceUuid stays null and the finally
                                // block supplies a random one.
                                if (deviceId != null) {
                                    deviceUuid = UUID.nameUUIDFromBytes(deviceId.getBytes("utf8"));
                                }
                            }
                        } catch (Exception e) {
                            MGLog.e(LOG_TAG, "createDeviceID exception: "+e.toString());
                        } finally {  
                        	// Runs even after an exception, so deviceUuid is never null when the
                        	// ID is persisted and returned.
                        	if (deviceUuid == null) {
                        		deviceUuid = UUID.randomUUID();
                        	}
                        }
                        // Persists synchronously with commit, so the same ID is read back from
                        // preferences on later process starts.
                        prefs.edit().putString(PREFS_DEVICE_ID_KEY, deviceUuid.toString()).commit();
                    }
            	}
            }
        }  
        MGLog.i(LOG_TAG, "generateDeviceID: "+deviceUuid.toString());
        return deviceUuid.toString();
    }

}
