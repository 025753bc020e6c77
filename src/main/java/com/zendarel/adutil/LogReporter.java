/*
 * Builds JSON log records and hands them to sendLog, which prints them through Logger and passes
 * their UTF-8 bytes to writeLog. logCacheError starts from DeviceInfo.buildParams, logTimeout and
 * logRequestTime add fields to the object the caller passes in, and logCacheType starts from an
 * empty object. Every record gets a log_type field: 1 for timeouts, 2 for request times and 3 for
 * other errors.
 */
package com.zendarel.adutil;

import android.text.TextUtils;

import com.zendarel.adsettings.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class LogReporter {

    /*
        cache_type:1错误发生在缓存 2错误发生在逻辑处理
        error_log:错误的日志
        adunitid：可选字段 错误ID
        log_type:2.请求时间(request_time_consuming) 3.日志上报
    */
    public static void logCacheError(int cacheType, String errorLog, String adUnitId) {
        // A null result from buildParams falls back to an empty object, so the device fields are
        // then absent.
        JSONObject params = DeviceInfo.buildParams();
        try {
            if (params == null) {
                params = new JSONObject();
            }
            params.put("cache_type", cacheType + "");
            params.put("error_log", errorLog);
            // log_type is stored here as the number 3, while the other methods store it as a
            // string.
            params.put("log_type", 3);
            // adunitid is added only when it is non-empty.
            if(!TextUtils.isEmpty(adUnitId))
                params.put("adunitid", adUnitId);
            sendLog(params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
        timeout:请求超时(timeout)
        cache_type:1错误发生在缓存 2错误发生在逻辑处理
        error_log:错误的日志
        log_type:1请求超时 2.请求时间(request_time_consuming) 3.日志上报
    */
    public static void logTimeout(long timeout, JSONObject params, String errorLog) {
        // The caller's object is modified in place, so the fields added here remain on it after
        // the call.
        if (params == null) {
            params = new JSONObject();
        }
        try {
            params.put("timeout", timeout + "");
            params.put("cache_type", "1");
            params.put("log_type", "1");
            params.put("error_log", errorLog);
            sendLog(params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void logCacheType(String error, int type) {
        JSONObject params = new JSONObject();
        try {
            params.put("cache_type", type + "");
            params.put("error_log", error);
            params.put("log_type", "3");
            sendLog(params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void logRequestTime(long time, JSONObject params) {
        if (params == null) {
            params = new JSONObject();
        }
        try {
            params.put("request_time_consuming", time + "");
            params.put("log_type", "2");
            sendLog(params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void sendLog(String message) {
        // Any failure, including encoding or logging errors, is printed and logged instead of
        // reaching the caller.
        try {
            Logger.log("Ad_Android_SDK", "CatchLog " + message);
            writeLog(message.getBytes("UTF-8"));
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.log("Ad_Android_SDK", "CatchLog " + ex.getMessage());
        }
    }

    private static void writeLog(byte[] data) {
        // No-op: the encoded log is not persisted.
    }

}
