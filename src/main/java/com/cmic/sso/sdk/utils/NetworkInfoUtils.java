package com.cmic.sso.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import app.state.SdkGlobals;

/**
 * 网络状态：0 无网络，1 仅数据网络，2 仅 WIFI，3 WIFI 与数据网络同开
 */
@SuppressLint("MissingPermission")
public class NetworkInfoUtils {

    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 0;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                return tm.isDataEnabled() ? 3 : 2;
            }
            return 1;
        } catch (Throwable e) {
            return 0;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        return getNetworkType(context) != 0;
    }

    public static boolean isAirplaneModeOn() {
        try {
            return Settings.Global.getInt(SdkGlobals.appContext.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        } catch (Throwable e) {
            return false;
        }
    }

    public static String getIpAddress() {
        return address(false);
    }

    public static String getIpv6Address() {
        return address(true);
    }

    private static String address(boolean v6) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                    if (!addr.isLoopbackAddress() && (v6 ? addr instanceof Inet6Address : addr instanceof Inet4Address)) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Throwable e) {
            // 无网卡信息
        }
        return "";
    }
}
