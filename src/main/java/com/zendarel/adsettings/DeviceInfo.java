/*
 * Gathers device, app, network and display details on Android and packs them into one JSON object
 * of request parameters for an ad SDK. init must run first to store the application context that
 * buildParams reads; buildParams then calls each getter and maps every result to a fixed key. Most
 * getters catch their own failures, report them through LogReporter and fall back to an empty
 * string or a fixed default. MAC lookup goes through getMac, which picks a strategy by OS level:
 * the network kind on older releases, a sysfs read on M, and interface enumeration from N on. The
 * static userAgent is shared: getUserAgent writes it and getDeviceType reads it.
 */
package com.zendarel.adsettings;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.zendarel.SdkVersion;
import com.zendarel.adutil.LogReporter;
import com.zendarel.adutil.Logger;
import com.zendarel.adutil.NetworkUtil;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述 信息工具类
 */
public class DeviceInfo {

    /**
     * Application context stored by init; buildParams returns null while it is still unset.
     */
    private static Context appContext;
    /**
     * Cached user agent; only getUserAgent assigns it, and getDeviceType reads it without
     * reloading.
     */
    public static String userAgent = "";

    public static String getIdfa(Context context) {
        return "";
    }

    /**
     * Scans the interfaces for the one whose display name is exactly "eth0" and formats its
     * hardware address; returns null if no such interface exists or enumeration throws a
     * SocketException.
     */
    public static String getEthernetMac() {
        String macSerial = null;
        String mac = "";
        try {
            for (Enumeration<NetworkInterface> nif = NetworkInterface
                    .getNetworkInterfaces(); nif.hasMoreElements();) {
                NetworkInterface ifc = nif.nextElement();
                String interfaceName = ifc.getDisplayName();
                if (interfaceName != null) {
                    if (interfaceName.equals("eth0")) {
                        mac = bytesToMac(ifc.getHardwareAddress());
                        if (mac != null && mac.startsWith("0:")) {// fix "0:1d:5b:c9:6:3f",
                            // must be
                            // "00:1d:5b:c9:06:3f"
                            mac = "0" + mac;
                        }
                        // The first match is kept and the loop stops, so any later "eth0" entry is
                        // ignored.
                        macSerial = mac;
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return macSerial;
    }

    /**
     * Runs cat on the wlan0 sysfs address file and keeps the first line it prints, trimmed; any
     * failure leaves the value empty.
     */
    private static String getWlanMacFromShell() {
        String wlan0 = "";
        String result = "";
        try {
            Process pp = Runtime.getRuntime().exec(
                    "cat /sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            for (; null != result; ) {
                result = input.readLine();
                if (null != result) {
                    wlan0 = result.trim();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fallback when the shell read gave nothing: read the eth0 address file, upper-case it and
        // keep the first 17 characters, the length of "AA:BB:CC:DD:EE:FF". A shorter file makes
        // substring throw, which is caught, so the result stays "".
        if (wlan0 == null || "".equals(wlan0)) {
            try {
                String address = readFile("/sys/class/net/eth0/address");
                wlan0 = address.toUpperCase().substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return wlan0;
    }

    public static String getMac(Context context) {
        return getMacAddress(context);
    }

    /**
     * 通过网络接口获取wlan0的mac
     */
    private static String getWlanMacFromInterface() {
        // Returned when no interface is named wlan0 (case-insensitive) or enumeration throws.
        String macSerial = "02:00:00:00:00:00";
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                // A wlan0 interface with no hardware address gives "" rather than the default.
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Formatter treats a negative byte as unsigned, so -27 prints "E5"; each byte
                    // adds two upper-case digits and a colon.
                    res1.append(String.format("%02X:", b));
                }

                // Drops the trailing colon, so six bytes give "AA:BB:CC:DD:EE:FF".
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return macSerial;
    }

    /**
     * Reads the telephony device id; null, an empty value or any thrown exception (reported with
     * type 1) all yield "".
     */
    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = mTelephonyMgr.getDeviceId();
        } catch (Exception e) {
            LogReporter.logCacheType(e.getMessage(), 1);
        }
        if (TextUtils.isEmpty(deviceId)) {
            return "";
        }
        return deviceId;
    }

    public static String getAaid(Context context) {
        return "null";
    }

    private static long getTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * Loads the label of this package's application; if the package is not found it reports the
     * error and returns "".
     */
    public static String getAppName(Context context) {
        String appName = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
            appName = info.loadLabel(context.getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogReporter.logCacheType(e.getMessage(), 1);
        }
        return appName;
    }

    public static String getPackageName(Context context) {
        String packageName = "";
        try {
            packageName = context.getPackageName();
        } catch (Exception e) {
            LogReporter.logCacheType(e.getMessage(), 1);
        }
        return packageName;
    }

    public static String getMarketId(Context context) {
        return "2";
    }

    public static String getMarketSn(Context context) {
        return "";
    }

    public static String getMarketCat(Context context) {
        return "";
    }

    public static String getMarketTag(Context context) {
        return "";
    }

    /**
     * Maps the network operator name to a fixed label when it contains one of the listed codes,
     * otherwise passes it through unchanged; an empty name or an exception gives "".
     */
    public static String getOperatorName(Context context) {
        String operator = "";
        try {
            TelephonyManager telManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = telManager.getNetworkOperatorName();
            if (TextUtils.isEmpty(imsi)) {
                return operator;
            }
            // Checks run in order and match substrings, so a name containing both "46000" and
            // "46001" maps to the first label.
            if (imsi.contains("46000") || imsi.contains("46002") || imsi.contains("46007")) {
                operator = "CHINA MOBILE";
            } else if (imsi.contains("46001")) {
                operator = "China Unicom";
            } else if (imsi.contains("46003")) {
                operator = "China Telecom";
            } else {
                operator = imsi;
            }
        } catch (Exception e) {
            Logger.logThrowable("Ad_Android_SDK", "Get carrier failed. ", e);
            LogReporter.logCacheType(e.getMessage(), 1);
        }
        return operator;
    }

    /**
     * Converts the NetworkUtil description into a numeric string by substring: wifi "2",
     * 2g/cmnet/cmwap "4", 3g/ctnet/ctwap "5", 4g "6", anything else "0".
     */
    public static String getNetworkType(Context context) {
        String networkType = "0";
        try {
            // With a null context the value stays "0", which none of the branches below matches,
            // so "0" comes back.
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    return networkType;
                }
                networkType = NetworkUtil.getNetworkType(context, activeNetworkInfo);
            }
            if (networkType.contains("wifi")) {
                networkType = "2";
            } else if (networkType.contains("2g") || networkType.contains("cmnet") || networkType.contains("cmwap")) {
                networkType = "4";
            } else if (networkType.contains("3g") || networkType.contains("ctnet") || networkType.contains("ctwap")) {
                networkType = "5";
            } else if (networkType.contains("4g")) {
                networkType = "6";
            } else {
                networkType = "0";
            }
        } catch (Exception e) {
            LogReporter.logCacheType(e.getMessage(), 1);
        }
        return networkType;
    }

    /**
     * Same code scheme as getNetworkType but built from NetworkUtil.getNetworkGeneration with only
     * wifi, 2g, 3g and 4g recognised; for example "4g" gives "6". No active network, an unmatched
     * value or an exception gives "0".
     */
    public static String getNetworkTypeCode(Context context) {
        try {
            String networkType = "";
            // A null context leaves the string empty, which matches nothing and falls through to
            // "0".
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    return "0";
                }
                networkType = NetworkUtil.getNetworkGeneration(context, activeNetworkInfo);
            }
            if (networkType.contains("wifi")) {
                return "2";
            } else if (networkType.contains("2g")) {
                return "4";
            } else if (networkType.contains("3g")) {
                return "5";
            } else if (networkType.contains("4g")) {
                return "6";
            }

            return "0";
        } catch (Exception e) {
            LogReporter.logCacheType(e.getMessage(), 1);
        }
        return "0";
    }

    /**
     * Reloads the stored value from the private "android_sdk" preferences under "useragent"
     * (default "") and caches it in the static field for getDeviceType.
     */
    public static String getUserAgent(Context context) {
        userAgent = context.getSharedPreferences("android_sdk", Context.MODE_PRIVATE).getString("useragent", "");
        return userAgent;
    }

    public static String getIp(Context context) {
        return "";
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getDensityDpi(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
    }

    /**
     * Only a configuration orientation value of 1 maps to "0"; every other value, including
     * undefined, maps to "1".
     */
    public static String getOrientation(Context context) {
        // portrait(1) or landscape(2)
        if (1 == context.getResources().getConfiguration().orientation) {
            return "0";
        }
        return "1";
    }

    public static String getManufacturer(Context context) {
        return android.os.Build.MANUFACTURER;
    }

    /**
     * Joins language and country with a hyphen, e.g. "zh" and "CN" give "zh-CN"; an empty country
     * gives "en-", a null locale gives "".
     */
    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = "";
        if (locale != null) {
            language = locale.getLanguage() + "-" + locale.getCountry();
        }
        return language;
    }

    public static String getBrk(Context context) {
        return "";
    }

    /**
     * Returns the connected Wi-Fi SSID with every double quote removed, e.g. "\"Home\"" becomes
     * "Home"; a missing manager, info or name gives "".
     */
    public static String getSsid(Context context) {
        String ssid = "";
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo wifiInfo = wifi.getConnectionInfo();
                if (wifiInfo != null) {
                    ssid = wifiInfo.getSSID();
                }
            }

            if (TextUtils.isEmpty(ssid))
                return "";

            ssid = ssid.replaceAll("\"", "");
        } catch (Exception e) {
            LogReporter.logCacheType(e.getMessage(), 1);
        }

        return ssid;
    }

    /**
     * Returns the versionName of this package, or "1.0" if the lookup throws.
     */
    public static String getAppVersion(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            LogReporter.logCacheType(e.getMessage(), 1);
            e.printStackTrace();
            return "1.0";
        }
    }

    /**
     * Chooses the MAC source by OS level: below M the legacy path, exactly M the sysfs read, N and
     * above the interface scan. The initial value is overwritten in every branch.
     */
    private static String getMacAddress(Context context) {
        String macAddress = "02:00:00:00:00:00";
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            macAddress = getMacFromLegacy(context);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {    //Android M版本
            macAddress = getWlanMacFromShell();
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {    //Android N以上的版本
            macAddress = getWlanMacFromInterface();
        }
        return macAddress;
    }

    /**
     * Returns the Ethernet MAC for a wired connection, the WifiInfo MAC for Wi-Fi, and the fixed
     * placeholder for a null context or any other network kind.
     */
    private static String getMacFromLegacy(Context context){
        if (context == null) {
            return "02:00:00:00:00:00";
        }

        int NETWORK_KIND_EHERNET = 1;
        int NETWORK_KIND_WIFI = 2;

        int kind = getNetworkKind(context);

        //有线连接
        if (kind == NETWORK_KIND_EHERNET) {//有线
            Log.i("Ad_Android_SDK", "有线 ");
            return getEthernetMac();
        }

        //無線網路連接
        if (kind == NETWORK_KIND_WIFI) {//wifi
            Log.i("Ad_Android_SDK", "wifi ");
            return getWifiMac(context, "02:00:00:00:00:00");
        }else{
            return "02:00:00:00:00:00";
        }
    }

    /**
     * Classifies the active network as 1 (Ethernet), 2 (Wi-Fi) or 0 (none, unavailable or another
     * type); these codes match the constants in getMacFromLegacy.
     */
    private static int getNetworkKind(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return 0;
        }
        if (!activeNetworkInfo.isAvailable()) {
            return 0;
        }

        if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {//有线
            return 1;
        }
        if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {//wifi
            return 2;
        }
        return 0;
    }

    /**
     * Returns the MAC that WifiInfo reports, or def when there is no connection info or the
     * address is null.
     */
    private static String getWifiMac(Context context, String def){
        String wifiMac = def;
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = manager.getConnectionInfo();
        if(wifiInfo != null){
            String mac = wifiInfo.getMacAddress();
            if (mac != null) {
                wifiMac = mac;
            }
        }
        return wifiMac;
    }

    /**
     * Reads the whole file as one string, newlines included, which is why callers trim or cut the
     * result.
     */
    private static String readFile(String file) throws IOException {
        FileReader reader = null;
        reader = new FileReader(file);
        String ret = readAll(reader);
        reader.close();
        return ret;
    }

    private static String readAll(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[4096];
        int r;
        // read returns -1 only at end of stream; each chunk of up to 4096 chars is appended as
        // read.
        while ((r = reader.read(buf)) >= 0) {
            sb.append(buf, 0, r);
        }
        return sb.toString();
    }

    /**
     * 十进制的mac数组转换为标准的字符串格式
     */
    private static String bytesToMac(byte[] mBytes) {
        // Writes each byte as lower-case hex, zero-padded only for 0 to 15, and puts colons
        // between bytes, e.g. {0, 29, -27} gives "00:1d:e5".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mBytes.length; i++) {
            String temp = null;
            int tempInt = (int) mBytes[i];// mBytes[i]为十进制数（255/256）
            if (tempInt >= 0 && tempInt < 16) {
                temp = "0" + Integer.toHexString(tempInt);// 转换为十六进制
            } else {
                // Only negative bytes get here with a value under 16; adding 256 makes them
                // unsigned, so -27 becomes 229 and prints "e5".
                if (tempInt < 16) {
                    tempInt = 256 + tempInt;
                }
                temp = Integer.toHexString(tempInt);// 转换为十六进制
            }
            sb.append(temp);// 拼接为字符串
            if (i != mBytes.length - 1) {
                sb.append(":");// 添加分隔符
            }
        }
        return sb.toString();
    }

    /**
     * Builds the parameter object from the context saved by init; if init never ran, it logs,
     * reports and returns null.
     */
    public static JSONObject buildParams() {
        Context context = appContext;
        JSONObject param = null;
        if (context == null) {
            try {
                throw new Exception("Ad_Android_SDK context is null");
            } catch (Exception e) {
                e.printStackTrace();
                LogReporter.logCacheType(e.getMessage(), 1);
                return null;
            }
        }
        // Any exception thrown while filling stops the build, and the object is returned with only
        // the keys added before the failure.
        try {
            param = new JSONObject();
            param.put("X-Protocol-Ver", DeviceInfo.getProtocolVersion());
            // getDeviceType reads the cached userAgent, which is only refreshed by the "ua" step
            // further down, so this key reflects a user agent loaded earlier and is "-1" when none
            // has been cached yet.
            putIfNotEmpty(param, "devicetype", DeviceInfo.getDeviceType(context));
            param.put("os", DeviceInfo.getOsName());
            param.put("osv", DeviceInfo.getOsVersion());
            param.put("openudid", DeviceInfo.getOpenUdid(context));
            param.put("adid", DeviceInfo.getAdid(context));
            param.put("imei", DeviceInfo.getDeviceId(context));
            param.put("idfa", DeviceInfo.getIdfa(context));
            param.put("mac", DeviceInfo.getMac(context));
            param.put("aaid", DeviceInfo.getAaid(context));
            param.put("duid", DeviceInfo.getDuid());
            param.put("appname", DeviceInfo.getAppName(context));
            param.put("pkgname", DeviceInfo.getPackageName(context));
            param.put("mkt", DeviceInfo.getMarketId(context));
            param.put("mkt_sn", DeviceInfo.getMarketSn(context));
            param.put("mkt_cat", DeviceInfo.getMarketCat(context));
            param.put("mkt_tag", DeviceInfo.getMarketTag(context));
            param.put("operator", DeviceInfo.getOperatorName(context));
            param.put("net", DeviceInfo.getNetworkTypeCode(context));
            param.put("ua", DeviceInfo.getUserAgent(context));
            // putIfNotEmpty leaves the key out entirely when the value is empty, and getIp returns
            // "", so "ip" is never written.
            putIfNotEmpty(param, "ip", DeviceInfo.getIp(context));
            param.put("ts", DeviceInfo.getTimestamp());
            param.put("dvw", String.valueOf(DeviceInfo.getScreenWidth(context)));
            param.put("dvh", String.valueOf(DeviceInfo.getScreenHeight(context)));
            param.put("density", DeviceInfo.getDensityDpi(context));
            param.put("orientation", DeviceInfo.getOrientation(context));
            param.put("vendor", DeviceInfo.getManufacturer(context));
            param.put("model", DeviceInfo.getModel());
            param.put("version", DeviceInfo.getSdkVersion());
            param.put("lan", DeviceInfo.getLanguage(context));
            param.put("brk", DeviceInfo.getBrk(context));
            param.put("ssid", DeviceInfo.getSsid(context));
            param.put("appver", DeviceInfo.getAppVersion(context));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logException("Ad_Android_SDK", e.getMessage());
            LogReporter.logCacheType(e.getMessage(), 1);
        }
        return param;
    }

    /**
     * Must run before buildParams; only the application context is kept, so the caller's context
     * object is not held statically.
     */
    public static final void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Skips null or empty values so the key is left out instead of written as an empty string.
     */
    private static void putIfNotEmpty(JSONObject param, String key, String val) {
        if(TextUtils.isEmpty(val)) return;
        try {
            param.put(key, val);
        } catch (JSONException e) {
            LogReporter.logCacheType(e.getMessage(), 1);
            e.printStackTrace();
        }
    }

    public static String getProtocolVersion() {
        return "2.1";
    }

    /**
     * Reads the "MIGU_APPKEY_AD" manifest meta-data, trims it and strips single quotes, so "'abc'"
     * becomes "abc". A missing key makes toString throw, which is caught and reported, and the
     * method returns "".
     */
    public static String getAppKey(Context context) {
        String appKey = "";
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != ai) {
                Bundle bundle = ai.metaData;
                if (null != bundle) {
                    appKey = bundle.get("MIGU_APPKEY_AD").toString();
                    if (!TextUtils.isEmpty(appKey)) {
                        appKey = appKey.trim();
                        if (appKey.contains("\'")) {
                            appKey = appKey.replace("\'", "");
                        }
                    }
                }
            }
            // An empty key after lookup is reported with type 2 and logged as an error, but "" is
            // still returned.
            if (TextUtils.isEmpty(appKey)) {
                LogReporter.logCacheType("Can not find MIGU_APPKEY_AD meta-data from AndroidManifest.xml.", 2);
                Logger.logError("Ad_Android_SDK", "Can not find " + "MIGU_APPKEY_AD meta-data from AndroidManifest.xml.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogReporter.logCacheType(e.getMessage(), 1);
        }
        return appKey;
    }

    public static String getOsName() {
        return "Android";
    }

    /**
     * Derives a code from the cached user agent: "-1" if it is empty; "0" when it contains both
     * "Mobile" and "Android"; for "Android" alone, "1" on a large screen and "0" otherwise. Any
     * other non-empty agent also gives "-1".
     */
    public static String getDeviceType(Context context) {
        String deviceType = "-1";
        if (TextUtils.isEmpty(userAgent)) {
            Logger.logWarning("Ad_Android_SDK", "invalid user agent!");
            return deviceType;
        }
        if (userAgent.contains("Mobile") && userAgent.contains("Android")) {
            deviceType = "0";
        } else if (userAgent.contains("Android")) {
            if (isTablet(context)) {
                deviceType = "1";
            } else {
                deviceType = "0";
            }
        }
        return deviceType;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Compares the screen-size bits of screenLayout with SCREENLAYOUT_SIZE_LARGE, so large and
     * xlarge screens count; an exception gives false.
     */
    public static boolean isTablet(Context context) {
        boolean large = false;
        try {
            large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
        } catch (Exception e) {
            LogReporter.logCacheType(e.getMessage(), 1);
        }
        return large;
    }

    public static String getDuid() {
        return "";
    }

    public static String getOpenUdid(Context context) {
        return "";
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Returns the Settings.Secure ANDROID_ID value; if the lookup throws, it stays "".
     */
    public static String getAdid(Context context) {
        String adid = "";
        try {
            adid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            LogReporter.logCacheType(e.getMessage(), 1);
        }
        return adid;
    }

    public static String getSdkVersion() {
        return SdkVersion.getSdkVersion();
    }

}
