/*
 * Reads the active connection's NetworkInfo and turns it into short labels used for reporting: a
 * "name;number" subtype key, an APN-based type string, and a 2g/3g/4g/wifi generation string.
 * isNetworkAvailable only queries ConnectivityManager after both INTERNET and ACCESS_NETWORK_STATE
 * permissions are granted. Each lookup returns an empty string on null input or on any exception,
 * which is logged through LogReporter.logCacheType with code 1. getNetworkType uses getSubtypeKey
 * to spot LTE.
 */
package com.zendarel.adutil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class NetworkUtil {

    /**
     * Returns the subtype name and subtype number separated by a semicolon; empty for wifi.
     *
     * @param activeNetwork
     * @return subtype key
     */
    public static String getSubtypeKey(NetworkInfo activeNetwork) {
        // Starts empty so the two appends below build the key; for example, subtype name LTE with
        // subtype 13 gives "LTE;13".
        String cacheType = "";

        try {
            if (activeNetwork == null) {
                return "";
            }

            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return "";
            }

            cacheType += activeNetwork.getSubtypeName();
            cacheType += ";" + activeNetwork.getSubtype();
        } catch(Exception e) {
            LogReporter.logCacheType(e.getMessage(), 1);
            return "";
        }

        return cacheType;
    }

    public static boolean isNetworkAvailable(Context context) {

        // Both permissions are needed to go on and query the ConnectivityManager.
        if (PermissionChecker.hasPermission(context, "android.permission.INTERNET")
            && PermissionChecker.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network this is null, and the method returns false.
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return (netInfo != null && netInfo.isAvailable());
        }

        // Reached when either permission is missing; the ConnectivityManager is not touched.
        Logger.info("Ad_Android_SDK", "INTERNET and ACCESS_NETWORK_STATE permission must be enabled in AndroidManifest.xml");

        return false;
    }

    /**
     * 获取当前网络的类型
     *
     * @param networkInfo networkInfo
     * @return String
     */
    public static String getNetworkType(Context context, NetworkInfo networkInfo) {
        if (networkInfo == null) {
            return "";
        }

        try {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            }

            // If getExtraInfo() returns null, toLowerCase throws and the catch below makes the
            // result an empty string.
            String apn = networkInfo.getExtraInfo().toLowerCase();
            String cacheType = getSubtypeKey(networkInfo);

            // APN prefixes are checked before the subtype, so an APN of "cmnet" returns "cmnet"
            // even on LTE, while an APN of "internet" with key "LTE;13" returns "4g". "uniwap" is
            // reported as "3gwap".
            if (TextUtils.isEmpty(apn)) {
                return "";
            } else if (apn.startsWith("3gwap")) {
                return "3gwap";
            } else if (apn.startsWith("uniwap")) {
                return "3gwap";
            } else if (apn.startsWith("cmwap")) {
                return "cmwap";
            } else if (apn.startsWith("ctwap")) {
                return "ctwap";
            } else if (apn.startsWith("ctnet")) {
                return "ctnet";
            } else if (apn.startsWith("cmnet")) {
                return "cmnet";
            } else if (cacheType.contains("LTE")) {
                return "4g";
            }

            return apn;
        } catch (Exception e) {
            LogReporter.logCacheType(e.getMessage(), 1);
        }

        return "";
    }

    public static String getNetworkGeneration(Context context, NetworkInfo networkInfo) {
        if (networkInfo == null) {
            return "";
        }
        try {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            }
            // As in getNetworkType, a null extra info ends in the catch and an empty result.
            String apn = networkInfo.getExtraInfo().toLowerCase();

            getSubtypeKey(networkInfo);

            int type = networkInfo.getSubtype();

            String subtypeName = networkInfo.getSubtypeName();
            // An empty APN gives an empty result even when the subtype is known.
            if (TextUtils.isEmpty(apn)) {
                return "";
            }
            // Maps the TelephonyManager subtype constant to a generation; only NETWORK_TYPE_LTE
            // yields "4g".
            switch (type) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
                default:
                    // Subtype codes not listed above fall back to the subtype name; for example, a
                    // name of "WCDMA" gives "3g", and any other name gives an empty string.
                    if (subtypeName.equalsIgnoreCase("TD-SCDMA")
                            || subtypeName.equalsIgnoreCase("WCDMA")
                            || subtypeName.equalsIgnoreCase("CDMA2000")) {
                        return "3g";
                    } else {
                        return "";
                    }
            }
        } catch (Exception e) {
            LogReporter.logCacheType(e.getMessage(), 1);
        }

        return "";
    }
}
