/*
 * Process-wide mutable statics shared by the login helper: the init flag, app credentials, log
 * switch, collected exceptions for log reports, SIM-key flags and the trace id of the last SMS
 * send.
 */
package app.state;

import android.content.Context;

import java.util.ArrayList;

/**
 * SDK 全局状态
 */
public class SdkGlobals {
    // 全局标识与配置
    public static String tag;
    /**
     * Application context, set by the AuthnHelper constructor.
     */
    public static Context appContext;

    /**
     * Set by initSdk once credentials pass validation; prepareRequest rejects every request while
     * it is false.
     */
    public static boolean initialized = false;
    public static String appId;
    public static String appKey;
    // 已发生的异常记录
    public static ArrayList<Throwable> exceptions = new ArrayList<>();
    /**
     * Both flags are reset to false by prepareRequest on every request and set only when no usable
     * IMSI is found.
     */
    public static boolean useIccidKey = false;
    public static boolean iccidFromOperator = false;
    public static boolean logEnabled = true;

    // 最近一次发送短信请求的 traceId
    public static String traceId;
}
