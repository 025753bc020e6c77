package com.valrerex.analitics.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationManagerCompat;

import java.net.URLEncoder;
import java.util.UUID;

/**
 * The event SDK's shared state (flags, the logged-in user, session marks, time offsets) and its
 * device look-ups.
 */
public class DeviceInfo {
    /** The application context, set by AppContext.setContext. */
    public static Context appContext;
    /** Set once Analytics.init has started the SDK; uploads wait for it. */
    public static boolean sdkStarted;
    /** The debug switch (Analytics.setDebug): FileLogger writes nothing while it is false. */
    public static boolean debugEnabled;
    /** Lets FileLogger also write its lines to files on external storage. */
    public static boolean debugMode;
    /** Key for the stored app key (TokenHelper); the shipped SDK hides it, and none is given here. */
    public static String publicKey;

    /** The current session mark, made by UploadManager.createUniqueId. */
    public static String currentSessionId;
    /** The session of the last pause, and its time (SessionLifecycleCallbacks). */
    public static String sessionId;
    public static long sdkStartTime;
    /** Snapshot of the last sdkSessionInfo sent (ReportBuffer.getJsonString). */
    public static String lastSdkSessionInfo;
    /** The first picture server seen, and the one reported with the picture load totals. */
    public static String serverKey;
    public static String picIp;
    /** Milliseconds added to the upload time stamps. */
    public static long clockOffset;
    public static long timeOffset;

    /** The logged-in user, read by loadUserInfo. */
    public static String userId = "";
    public static String account = "";
    public static String accountName = "";
    public static String accountType = "";
    public static String loginType = "";
    public static String imei = "";

    /**
     * Reads the user that UserSession stored and the IMEI that Analytics.initWithImei stored.
     */
    public static void loadUserInfo() {
        if (appContext == null) {
            return;
        }
        SharedPreferences user = appContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        userId = user.getString("userId", "");
        accountName = user.getString("accountName", "");
        account = accountName;
        accountType = user.getString("accountType", "");
        loginType = user.getString("loginType", "");
        imei = getImei(appContext);
    }

    /**
     * The device's id for this SDK: made once from a random UUID and kept in "deviceConfigure".
     */
    public static String generateUdid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("deviceConfigure", Context.MODE_PRIVATE);
        String id = sp.getString("udid", "");
        if (id.length() == 0) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("udid", id).commit();
        }
        return id;
    }

    /** The IMEI the app passed to Analytics.initWithImei, "" when none. */
    public static String getImei(Context context) {
        return context.getSharedPreferences("deviceConfigure", Context.MODE_PRIVATE).getString("imei", "");
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersion() {
        return getAppVersionName(appContext);
    }

    public static String getOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    public static String getSerialNumber() {
        return Build.SERIAL;
    }

    /** The promotion the app stored with its common configuration, "" when none. */
    public static String getPromotion() {
        return appContext == null ? "" : appContext.getSharedPreferences("commonConfigure", Context.MODE_PRIVATE).getString("promotion", "");
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNotificationAllowed(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** UTF-8 URL encoding; null gives "". */
    public static String urlEncode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
