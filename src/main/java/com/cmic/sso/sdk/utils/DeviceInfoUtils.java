package com.cmic.sso.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellInfo;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import org.json.JSONArray;

import java.util.List;

import app.state.SdkGlobals;

/**
 * 设备信息，供登录日志与应用签名使用
 */
@SuppressLint("MissingPermission")
public class DeviceInfoUtils {

    public static String getPhoneModel(Context context) {
        return Build.MODEL;
    }

    public static String getSystemVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** 卡槽 slot 上的 SIM 卡：运营商名与号码段，没有卡时为空串 */
    public static String getSimInfo(int slot) {
        try {
            SubscriptionManager sm = (SubscriptionManager) SdkGlobals.appContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            SubscriptionInfo info = sm.getActiveSubscriptionInfoForSimSlotIndex(slot);
            return info == null ? "" : info.getCarrierName() + "," + info.getMcc() + info.getMnc();
        } catch (Throwable e) {
            return "";
        }
    }

    public static JSONArray getCellInfo(Context context) {
        JSONArray cells = new JSONArray();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            List<CellInfo> all = tm.getAllCellInfo();
            if (all != null) {
                for (CellInfo cell : all) {
                    cells.put(cell.toString());
                }
            }
        } catch (Throwable e) {
            // 无权限或无基站信息
        }
        return cells;
    }

    public static String getWifiName(Context context) {
        WifiInfo info = wifiInfo(context);
        return info == null ? "" : info.getSSID();
    }

    public static String getWifiMac(Context context) {
        WifiInfo info = wifiInfo(context);
        return info == null ? "" : info.getBSSID();
    }

    private static WifiInfo wifiInfo(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wm.getConnectionInfo();
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getOperatorCode(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getOperatorName(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
        } catch (Throwable e) {
            return "";
        }
    }

    /** 应用第一个签名的字节，取不到时为空数组 */
    @SuppressWarnings("deprecation")
    public static byte[] getSignature(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures != null && info.signatures.length > 0) {
                return info.signatures[0].toByteArray();
            }
        } catch (Throwable e) {
            // 包不存在
        }
        return new byte[0];
    }
}
