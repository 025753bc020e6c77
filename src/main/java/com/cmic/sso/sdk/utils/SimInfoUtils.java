package com.cmic.sso.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.state.SdkGlobals;

/**
 * SIM 卡信息：IMSI、IMEI、ICCID 与运营商类型(1 移动，2 联通，3 电信，0 未知)
 */
@SuppressLint("MissingPermission")
public class SimInfoUtils {
    private static SimInfoUtils instance;
    private final Context context;

    private SimInfoUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SimInfoUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SimInfoUtils(context);
        }
        return instance;
    }

    private static TelephonyManager tm(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getImsi() {
        try {
            String imsi = tm(context).getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Throwable e) {
            return "";
        }
    }

    public String getImei() {
        try {
            String imei = tm(context).getImei();
            return imei == null ? "" : imei;
        } catch (Throwable e) {
            return "";
        }
    }

    /** 按 SIM 卡的运营商代码 */
    public int getOperatorType() {
        try {
            return operatorOf(tm(context).getSimOperator());
        } catch (Throwable e) {
            return 0;
        }
    }

    public String getSimOperatorCode() {
        try {
            return tm(context).getSimOperator();
        } catch (Throwable e) {
            return "";
        }
    }

    public String getSimOperatorName() {
        try {
            return tm(context).getSimOperatorName();
        } catch (Throwable e) {
            return "";
        }
    }

    public int getSimType() {
        try {
            return tm(context).getPhoneType();
        } catch (Throwable e) {
            return 0;
        }
    }

    /** 中国移动卡(按 IMSI 或 ICCID 前缀) */
    public boolean isMobileSim(String simId) {
        return operatorOf(simId) == 1;
    }

    public static String getIccid() {
        try {
            String iccid = tm(SdkGlobals.appContext).getSimSerialNumber();
            return iccid == null ? "" : iccid;
        } catch (Throwable e) {
            return "";
        }
    }

    /** 读不到 ICCID 时，以运营商的 ICCID 前缀代替 */
    public static String getIccidForType(int operatorType) {
        switch (operatorType) {
            case 1:
                return "898600";
            case 2:
                return "898601";
            case 3:
                return "898603";
            default:
                return "";
        }
    }

    public static String getSimStatus() {
        try {
            return String.valueOf(tm(SdkGlobals.appContext).getSimState());
        } catch (Throwable e) {
            return "";
        }
    }

    /** 用 ICCID 作 ks 标识时取 ICCID，否则取 IMSI */
    public static String getSimImsi(boolean keyIsIccid) {
        if (keyIsIccid) {
            return getIccid();
        }
        return getInstance(SdkGlobals.appContext).getImsi();
    }

    /** 上网卡所在卡槽，取不到时为 -1 */
    public static int getDataSimId(Context context) {
        try {
            return SubscriptionManager.getSlotIndex(SubscriptionManager.getDefaultDataSubscriptionId());
        } catch (Throwable e) {
            return -1;
        }
    }

    /** 按 IMSI/ICCID 前缀判断运营商，判断不出时按 SIM 卡运营商 */
    public static int getOperatorType(Context context, String simId) {
        int type = operatorOf(simId);
        return type != 0 ? type : getInstance(context).getOperatorType();
    }

    private static int operatorOf(String id) {
        if (TextUtils.isEmpty(id)) {
            return 0;
        }
        String[][] prefixes = {
                {"46000", "46002", "46004", "46007", "46008", "898600", "898602", "898604", "898607", "898608"},
                {"46001", "46006", "46009", "898601", "898606", "898609"},
                {"46003", "46005", "46011", "898603", "898611"}};
        for (int i = 0; i < prefixes.length; i++) {
            for (String p : prefixes[i]) {
                if (id.startsWith(p)) {
                    return i + 1;
                }
            }
        }
        return 0;
    }
}
