/*
 * Sends third-party monitoring URLs one by one as HTTP requests with a null callback, logging each
 * URL. A bad array entry is reported through LogReporter together with the ad space id.
 */
package com.zendarel.adutil;

import android.content.Context;

import com.zendarel.adutil.http.HttpRequest;

import org.json.JSONArray;
import org.json.JSONException;

public class MonitorUtil {
    /**
     * 发送第三方监测URL
     *
     * @param monitors 监测URL
     * @param adSpaceId adSpaceId
     */
    public static void sendMonitors(Context context, JSONArray monitors, String adSpaceId) {
        try {
            if (monitors != null) {
                int monitorsLength = monitors.length();
                for (int i = 0; i < monitorsLength; i++) {
                    // If getString throws here, control jumps to the catch and the URLs after this
                    // entry are not sent.
                    String monitor = monitors.getString(i);
                    sendUrl(monitor, null);
                    Logger.debug("Ad_Android_SDK", "MonitorUtil: " + monitor);
                }
            } else {
                Logger.warn("Ad_Android_SDK", "monitor: no valid url");
            }
        } catch (JSONException e) {
            LogReporter.logCacheError(1, e.getMessage(), adSpaceId);
            Logger.error("Ad_Android_SDK", "MonitorUtil::sendMonitor() error");
        }
    }
    /**
     * Builds a new HttpRequest for each URL and hands the caller's callback, possibly null, to
     * send().
     */
    public static void sendUrl(String url, HttpRequest.HttpCallback httpCallback) {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setRequestType(0);
        httpRequest.setRequest(url, null, null);
        httpRequest.send(httpCallback);
    }
}
