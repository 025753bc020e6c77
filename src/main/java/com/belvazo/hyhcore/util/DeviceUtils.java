package com.belvazo.hyhcore.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import androidx.core.content.pm.PackageInfoCompat;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The device and app facts that requests carry: app version, device id, mac, user agent, network.
 */
public final class DeviceUtils {

    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    private DeviceUtils() {
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getAppVersionCode(Context context) {
        return (int) PackageInfoCompat.getLongVersionCode(packageInfo(context));
    }

    /** The manifest's versionName, "" when it has none. */
    public static String getAppVersionName(Context context) {
        String name = packageInfo(context).versionName;
        return name == null ? "" : name;
    }

    /** The device's Android id, "" when the system gives none. */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The Wi-Fi mac address, "" without Wi-Fi. */
    @SuppressLint("HardwareIds")
    public static String getWifiMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }

    /** The system web view's user agent. */
    public static String getDefaultUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    /** The user agent that the app's http client sends (see UserAgentInterceptor). */
    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "BeeHttp" : agent;
    }

    public static String getUserAgent(Context context) {
        return getUserAgent();
    }

    /** The next call sequence number of a request body; the first is 0. */
    public static int getSequence() {
        return SEQUENCE.getAndIncrement();
    }

    public static boolean isWifiNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifiConnected(Context context) {
        return isWifiNetwork(context);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
