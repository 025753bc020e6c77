/*
 * Sends the first click request for an ad and turns the reply into a download. The caller sets
 * settings, the progress listener and the four monitor URL arrays before calling requestClick,
 * because the HTTP callback reads those fields only when the reply arrives. A reply with ret 0
 * supplies data.dstlink and data.clickid. The click id is added to each monitor array, and the
 * result is packed into the JSON shape downloadFromJson reads and handed to the InstallManager
 * singleton, which shows the download dialog.
 */
package com.zendarel.ad.install;

import android.app.Activity;
import android.content.Context;

import com.zendarel.adsettings.AdConfig;
import com.zendarel.adutil.LogReporter;
import com.zendarel.adutil.Logger;
import com.zendarel.util.gdt.GdtAdUtil;
import com.zendarel.adutil.http.HttpRequest;

import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONObject;

public class InstallRequest {

    private DownloadProgressListener progressListener;
    private AdConfig settings;
    private JSONArray downloadSuccessUrls;
    private JSONArray downloadStartUrls;
    private JSONArray installStartUrls;
    private JSONArray installSuccessUrls;
    private String landingUrl;

    /**
     * The context must be an Activity, since onSuccess casts it for attach and showDownloadAlert.
     */
    public InstallRequest(Context context) {
        this.context = context;
    }

    public void setSettings(AdConfig settings) {
        this.settings = settings;
    }

    public void setProgressListener(DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Shared callback for every requestClick on this instance; it reads the monitor arrays and
     * settings as they are when each reply arrives.
     */
    HttpRequest.HttpCallback responseCallback = new HttpRequest.HttpCallback() {
        @Override
        public void onFailure(Exception e, int code) {
            e.printStackTrace();
            Logger.warn("Ad_Android_SDK", "Request click response failed!");
            Logger.warn("Ad_Android_SDK", "Response code: " + code);
        }

        @Override
        public void onPartialData(byte[] data) {
            // do nothing here
        }

        @Override
        public void onSuccess(byte[] data) {
            try {
                if (data != null) {
                    // The reply is decoded as UTF-8 and must parse as a JSON object, otherwise the
                    // outer catch logs the error.
                    String response = new String(data, StandardCharsets.UTF_8);
                    // 二次请求记录
                    Logger.log(context, "GDT 2th requested, response: " + response, 2);
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.optInt("ret");
                    // optInt also gives 0 when ret is missing, so only a present non-zero ret
                    // stops the flow, and it does so without logging.
                    if (ret == 0) {
                        // optJSONObject returns null when data is absent; the resulting exception
                        // is caught and logged below.
                        String landingPageUrl = jsonObject.optJSONObject("data").optString("dstlink");
                        String clickId = jsonObject.optJSONObject("data").optString("clickid");
                        landingUrl = landingPageUrl;
                        // 追加点击ID至监控链接中
                        JSONArray download_start_jArray = GdtAdUtil.appendClickId(downloadStartUrls, clickId);
                        JSONArray download_success_jArray = GdtAdUtil.appendClickId(downloadSuccessUrls, clickId);
                        JSONArray install_success_jArray = GdtAdUtil.appendClickId(installSuccessUrls, clickId);
                        JSONArray install_start_jArray = GdtAdUtil.appendClickId(installStartUrls,clickId);
                        // 构造data Json数据，供下载组件使用
                        JSONObject dataJson = new JSONObject();
                        dataJson.put("url", landingPageUrl);
                        dataJson.put("url_download_start", download_start_jArray);
                        dataJson.put("url_download_success", download_success_jArray);
                        dataJson.put("url_install_success", install_success_jArray);
                        dataJson.put("url_install_start", install_start_jArray);
                        // 启动下载
                        InstallManager installManager = InstallManager.getInstance();
                        // Listener, context and settings are handed over before showDownloadAlert,
                        // which reads settings and the currentActivity that attach sets.
                        installManager.setProgressListener(progressListener);
                        installManager.attach(context);
                        installManager.setSettings(settings);
                        installManager.showDownloadAlert((Activity) context, dataJson.toString());
                    }
                } else {
                    Logger.debug("Ad_Android_SDK", "invalid ad content!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogReporter.logCacheError(1,"InstallRequest"+e.getMessage(),null);
            }

        }
    };

    /**
     * Sends the click URL as given, with no extra parameters; the reply is handled by
     * responseCallback.
     */
    public void requestClick(String clickUrl) {
        // 第一次请求（还未获得dstlink）
        HttpRequest request = new HttpRequest();
        request.setRequestType(0);
        request.setRequest(clickUrl, null, null);
        request.send(responseCallback);
    }

    public void setDownloadStartUrls(JSONArray download_start_jArray) {
        this.downloadStartUrls = download_start_jArray;
    }

    private Context context;

    public void setDownloadSuccessUrls(JSONArray download_success_jArray) {
        this.downloadSuccessUrls = download_success_jArray;
    }

    public void setInstallSuccessUrls(JSONArray install_success_jArray) {
        this.installSuccessUrls = install_success_jArray;
    }
    public void setInstallStartUrls(JSONArray jsonArray){
        this.installStartUrls=jsonArray;
    }
}
