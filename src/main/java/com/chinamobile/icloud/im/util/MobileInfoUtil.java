package com.chinamobile.icloud.im.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络类型与运营商，写入监控日志
 */
public class MobileInfoUtil {

    /** "wifi"、"mobile" 或 "none" */
    public static String getNetworkType(Context context) {
        try {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "none";
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        } catch (Exception e) {
            return "none";
        }
    }

    /** 1 移动，2 联通，3 电信，0 未知 */
    public static int getOperators(Context context) {
        try {
            String op = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
            if (op == null) {
                return 0;
            }
            if (op.matches("4600[0247]|46008")) {
                return 1;
            }
            if (op.matches("4600[169]")) {
                return 2;
            }
            if (op.matches("4600[35]|46011")) {
                return 3;
            }
        } catch (Exception e) {
            // 无 SIM
        }
        return 0;
    }
}
