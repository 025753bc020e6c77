package com.cmic.sso.sdk.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.telephony.TelephonyManager;

import com.cmic.sso.sdk.utils.SimInfoUtils;

import app.state.SdkGlobals;

/**
 * 设备状态：电话权限、数据网络制式、SIM 卡信息
 */
@SuppressLint("MissingPermission")
public class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();
    private volatile boolean permissionGranted;

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    public void setPermissionState(Context context, boolean granted) {
        permissionGranted = granted;
    }

    /** 上次请求时是否有 READ_PHONE_STATE 权限 */
    public boolean isPermissionGranted() {
        return permissionGranted;
    }

    /** 数据网络制式：2G/3G/4G/5G，取不到时为空串 */
    public String getNetworkClass(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            switch (tm.getDataNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5G";
                default:
                    return "";
            }
        } catch (Throwable e) {
            return "";
        }
    }

    public SimInfo getSimInfo() {
        return new SimInfo(SdkGlobals.appContext);
    }

    /**
     * 卡槽 0 与上网卡的 SIM 标识
     */
    public static class SimInfo {
        private final Context context;

        SimInfo(Context context) {
            this.context = context;
        }

        public int getSimCount() {
            try {
                SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                return sm.getActiveSubscriptionInfoCount();
            } catch (Throwable e) {
                return 0;
            }
        }

        public String getIccid() {
            return SimInfoUtils.getIccid();
        }

        /** 上网卡的 ICCID(单卡时即卡槽 0) */
        public String getDataIccid() {
            try {
                SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                SubscriptionInfo info = sm.getActiveSubscriptionInfo(SubscriptionManager.getDefaultDataSubscriptionId());
                if (info != null && !TextUtils.isEmpty(info.getIccId())) {
                    return info.getIccId();
                }
            } catch (Throwable e) {
                // 取不到时退回卡槽 0
            }
            return SimInfoUtils.getIccid();
        }

        public String getImsi() {
            return SimInfoUtils.getInstance(context).getImsi();
        }

        /** 上网卡的 IMSI(单卡时即卡槽 0) */
        public String getDataImsi() {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String imsi = tm.createForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId()).getSubscriberId();
                if (!TextUtils.isEmpty(imsi)) {
                    return imsi;
                }
            } catch (Throwable e) {
                // 取不到时退回卡槽 0
            }
            return SimInfoUtils.getInstance(context).getImsi();
        }
    }
}
