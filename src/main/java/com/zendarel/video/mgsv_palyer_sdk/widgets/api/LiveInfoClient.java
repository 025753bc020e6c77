/*
 * Fetches one channel's live TV data with an HTTP GET and hands the raw response text to a
 * ResultCallback, without parsing it. Every request builds its headers from scratch out of
 * manifest meta-data, device identifiers, ConfigStore's fixed version code and the stored member
 * number. The shared instance from getInstance keeps whichever Context the first caller passed in.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.valrerex.xlncz.javadish.UserInfoUtil.UserInfo;

import com.valrerex.analitics.common.DeviceInfo;
import com.zendarel.video.components.http.HttpCallback;
import com.zendarel.video.components.http.HttpClient;
import com.zendarel.video.components.http.HttpHeader;
import com.zendarel.video.components.http.HttpRequest;
import com.zendarel.video.mgsv_palyer_sdk.constant.MgsvConfig;
import com.zendarel.video.mgsv_palyer_sdk.tools.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class LiveInfoClient {

    private static LiveInfoClient instance;
    private Context context;

    public LiveInfoClient(Context context) {
        this.context = context;
    }

    /**
     * Headers are rebuilt for each request. Optional values are added only when non-empty, so a
     * missing value leaves its header out rather than sending it empty.
     */
    private HttpHeader buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", System.getProperty("http.agent"));

        // The manifest lookup has its own try block. If the package lookup throws, or metaData is
        // null because the manifest has no meta-data, the channel and client id headers are
        // skipped and the remaining headers are still added.
        try {
            // 获取渠道号
            ApplicationInfo appInfo = this.context.getPackageManager()
                    .getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
            String channelId = appInfo.metaData.getString("MGSV_CHANNEL_ID");
            if (!TextUtils.isEmpty(channelId)) {
                // Single quotes are stripped first. For example, "'123'" becomes "123" and the
                // header value becomes "20090000_99900_123".
                channelId = channelId.replaceAll("'", "");
                headers.put("X-UP-CLIENT-CHANNEL-ID", "20090000_99900_" + channelId);
            }

            // 获取客户端ID
            String clientId = appInfo.metaData.getString("MGSV_CLIENT_ID");
            if (!TextUtils.isEmpty(clientId)) {
                headers.put("SDKCEId", clientId.replaceAll("'", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The IMEI read is wrapped separately so that a failure here does not stop the udid,
        // version and member headers below.
        try {
            String imei = UserInfo.getIMEI(this.context);
            if (!TextUtils.isEmpty(imei)) {
                headers.put("imei", imei);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String udid = DeviceInfo.generateUdid(this.context);
        if (!TextUtils.isEmpty(udid)) {
            headers.put("clientId", udid);
        }
        // The same fixed version code from ConfigStore is sent under two header names.
        headers.put("APP-VERSION-CODE", ConfigStore.getVersionCode());
        headers.put("appVersion", ConfigStore.getVersionCode());
        headers.put("channel", "0126");
        if (!TextUtils.isEmpty(MgsvConfig.getMemberNumber(context))) {
            headers.put("mobile", MgsvConfig.getMemberNumber(context));
        }
        HttpHeader headerInfo = new HttpHeader();
        headerInfo.setHeaderParams(headers);
        return headerInfo;
    }

    /**
     * Double-checked creation under the class lock. After the first call, the Context argument is
     * ignored and the first caller's Context stays in use.
     */
    public static LiveInfoClient getInstance(Context context) {
        if (instance == null) {
            synchronized (LiveInfoClient.class) {
                if (instance == null) {
                    instance = new LiveInfoClient(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取channel_data 数据
     *
     * @param cid            拼接在请求地址中的ID
     * @param resultCallback 结果回调
     */
    public void fetchLiveData(final String cid, final ResultCallback resultCallback) {
        HashMap<String, String> params = new HashMap<>();
        // 拼接地址
        String url = ApiUrls.getLiveTvDataUrl() + cid + "?page=1";

        HttpRequest request = new HttpRequest(url, "GET", buildHeaders(), params, null);
        HttpClient.getInstance().send(request, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (null != resultCallback) {
                    // On success the raw response string goes to onPlayUrlLoaded. A null callback
                    // means the result and any error are dropped.
                    resultCallback.onPlayUrlLoaded(data);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (null != resultCallback) {
                    resultCallback.onPlayUrlError(errorMsg);
                }
            }
        });
    }
}
