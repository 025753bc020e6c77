package com.zendarel;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.zendarel.adsettings.AdConfig;
import com.zendarel.adsettings.AdServerUrls;
import com.zendarel.adsettings.AppListUploader;
import com.zendarel.adsettings.DeviceInfo;
import com.zendarel.adutil.GzipUtils;
import com.zendarel.adutil.LogReporter;
import com.zendarel.adutil.Logger;
import com.zendarel.adutil.NetworkUtil;
import com.zendarel.adutil.http.HttpRequest;
import com.zendarel.bussiness.AdType;
import com.zendarel.bussiness.videoad.VideoAdBannerData;
import com.zendarel.bussiness.videoad.VideoAdHandler;
import com.zendarel.bussiness.videoad.VideoAdNativeData;
import com.zendarel.bussiness.videoad.VideoAdResponse;
import com.zendarel.utils.cache2.CacheManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests a batch of video ads for one ad unit. It turns the reply into banner and native items
 * and hands the list or an error to the listener through a VideoAdHandler.
 */
public class VideoAdLoader {

    private VideoAdResponse response;
    private AdLoadListener listener;

    /**
     * Built once from DeviceInfo, then filled in place by every request. Keys from an earlier
     * request stay unless overwritten, and lastRequest points at this same object.
     */
    private JSONObject baseRequest = null;
    private JSONObject lastRequest = null;
    public int timeoutMs = 3000;
    /**
     * Sum of the durations of the items in the last successful reply; reset on each one.
     */
    public int totalDuration = 0;

    protected AdConfig adRequest;
    private String adUnitId = "";
    private ArrayMap<String, String[]> extraParams = null;
    private VideoAdHandler dispatcher;
    protected Context context;
    private long requestStartTime;
    private CacheManager videoCache = null;


    public VideoAdLoader(Context context, String adUnitId, AdLoadListener listener) {

        adRequest = new AdConfig(context, AdType.NATIVE, adUnitId);
        this.context = context;
        this.listener = listener;
        this.adUnitId = adUnitId;
        this.totalDuration = 0;

        videoCache = CacheManager.getInstance(context);
        if (context == null || TextUtils.isEmpty(adUnitId)) {
            LogReporter.logCacheError(2, "Ad_Android_SDK MIGUVideoAd context is null or adUnitId is null", adUnitId);
            throw new NullPointerException("Ad_Android_SDK MIGUVideoAd context is null or adUnitId is null");
        }

        // DeviceInfo has to be set up before requestAds calls DeviceInfo.buildParams.
        DeviceInfo.init(context);

        response = new VideoAdResponse(context);
        dispatcher = new VideoAdHandler();
        dispatcher.setListener(this.listener);
    }

    private String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }


    private void parseResponse(String jsonResponse) throws MIGUAdError {

        response.parse(jsonResponse);

        // 70200 is the success code; any other code is dispatched as a MIGUAdError carrying that
        // code.
        if (70200 == response.resultCode) {
            ArrayList<MIGUVideoAdDataRef> adList = new ArrayList<MIGUVideoAdDataRef>();
            int count = response.batchMa.length();
            totalDuration = 0;
            for (int i = 0; i < count; i++) {
                try {
                    JSONObject item = response.batchMa.getJSONObject(i);
                    if (item != null) {
                        // With no material_style_2 the item counts as native (2). A present but
                        // non-numeric value reads as 0, a banner.
                        int style = 2;
                        if (item.has("material_style_2")) {
                            style = item.optInt("material_style_2");
                        }
                        // 0 is a banner item, 2 a native item; other styles are skipped
                        switch (style) {
                            case 0: {
                                VideoAdBannerData adItem = new VideoAdBannerData(
                                        response.batchMa.optJSONObject(i), context, adRequest);

                                adList.add(adItem);
                                totalDuration += Integer.valueOf(adItem.getDuration());
                            }
                            break;
                            case 2: {
                                VideoAdNativeData adItem = new VideoAdNativeData(
                                        response.batchMa.optJSONObject(i), context, adRequest);
                                adList.add(adItem);
                                totalDuration += Integer.valueOf(adItem.getDuration());
                            }
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogReporter.logCacheError(1, e.getMessage(), adUnitId);
                    MIGUAdError err = new MIGUAdError(70500);
                    dispatcher.dispatch(1, err);
                    // The first malformed entry dispatches error 70500 and ends the loop there.
                    break;
                }
            }

            // Caching is on unless cacheable is set; then only "true", in any letter case, keeps
            // it on.
            boolean enableCache = true;
            String cacheEnableStr = adRequest.getString("cacheable");
            if (!TextUtils.isEmpty(cacheEnableStr)) {
                enableCache = Boolean.parseBoolean(cacheEnableStr);
            }
            if (enableCache) {
                cacheVideos(response.imageCache);
            }

            dispatcher.dispatch(0, adList);
            // Milliseconds since requestAds started, parsing included.
            Logger.warn("服务器响应时间", System.currentTimeMillis() - requestStartTime + "");
        } else {
            MIGUAdError err = new MIGUAdError(response.resultCode);
            dispatcher.dispatch(1, err);
        }
    }

    /**
     * Queues each videoUrl with its md5 in the cache. An entry without videoUrl is logged and
     * skipped, and onNetworkChanged runs even when the list is empty.
     */
    private void cacheVideos(JSONArray videos) {
        Logger.debug("Ad_Android_SDK", "开始缓存");
        if (videos != null && videos.length() > 0) {
            int len = videos.length();
            for (int i = 0; i < len; i++) {
                try {
                    String url = videos.getJSONObject(i).getString("videoUrl");
                    String md5 = videos.getJSONObject(i).optString("md5");
                    videoCache.addToCache(url, md5);
                } catch (JSONException je) {
                    Logger.warn("Ad_Android_SDK", je.getMessage());
                }
            }
        }
        videoCache.onNetworkChanged();
    }

    /**
     * Sends ext as a JSON string, not a nested object: the configured ext plus the installed-app
     * list under systemappinfo. If the configured ext does not parse, no ext is sent at all.
     */
    private void addExtInfo(JSONObject postJson) {

        try {
            JSONObject ext;
            if (adRequest != null && adRequest.getString("ext") != null) {

                ext = new JSONObject(adRequest.getString("ext"));
            } else {
                ext = new JSONObject();
            }
            JSONArray array = AppListUploader.collectUserApps(context);
            if (array != null) {
                ext.put("systemappinfo", array);
            }
            postJson.put("ext", ext.toString());
        } catch (JSONException e) {
            LogReporter.logCacheError(1, " MIGUVideoAd " + e.getMessage(), adUnitId);
            Logger.warn("Ad_Android_SDK", e.getMessage());
        }
    }

    /**
     * Fills postJson in place from the config. Step order sets precedence: ext and extra params go
     * in first, so a later non-empty key such as geo or appid replaces an extra param of the same
     * name.
     */
    private JSONObject buildRequest(JSONObject postJson)
            throws MIGUAdError, JSONException {

        AdConfig adRequest = this.adRequest;
        String logEnable = adRequest.getString("debug_mode");
        // Read on every request; an unset value turns debug logging off.
        Logger.setDebugMode(Boolean.parseBoolean(logEnable));

        postJson.put("adunitid", adRequest.getAdUnitId());
        postJson.put("adw", adRequest.getWidth());

        postJson.put("adh", adRequest.getHeight());

        postJson.put("isboot", adRequest.getBootFlag());

        // Seconds, not milliseconds: 12345678 ms is sent as "12345".
        postJson.put("ts", getTimestamp());

        addExtInfo(postJson);

        addExtraParams(postJson);

        String keywordVal = adRequest.getString("keyword");
        if (!TextUtils.isEmpty(keywordVal)) {
            JSONArray eachkeyword = new JSONArray();
            eachkeyword.put(keywordVal);
            postJson.put("keyword", eachkeyword);
        }

        String geoVal = adRequest.getString("geo");
        if (!TextUtils.isEmpty(geoVal)) {
            postJson.put("geo", geoVal);
        }

        String contextVal = adRequest.getString("context");
        if (!TextUtils.isEmpty(contextVal)) {
            postJson.put("context", contextVal);
        }

        String stbidVal = adRequest.getString("stbid");
        if (!TextUtils.isEmpty(stbidVal)) {
            postJson.put("stbid", stbidVal);
        }

        String usergroup = adRequest.getString("usergroup");
        if (!TextUtils.isEmpty(usergroup)) {
            postJson.put("usergroup", usergroup);
        }

        String playerSource = adRequest.getString("playersource");
        // playersource is always sent, empty when unset; the duration limits default to "5" and
        // "30".
        postJson.put("playersource", TextUtils.isEmpty(playerSource) ? "" : playerSource);
        String minVal = adRequest.getString("minduration");
        postJson.put("minduration", TextUtils.isEmpty(minVal) ? "5" : minVal);
        String maxVal = adRequest.getString("maxduration");
        if (!TextUtils.isEmpty(maxVal)) {
            Logger.warn("Ad_Android_SDK", "maxDuration=" + maxVal);
        } else {
            maxVal = "30";
        }
        postJson.put("maxduration", maxVal);
        String contentId = adRequest.getString("contentId");
        if (!TextUtils.isEmpty(contentId)) {
            postJson.put("contentId", contentId);
        }

        // appid falls back to the app key from DeviceInfo. With neither, error 71005 is thrown
        // after the other keys are already written.
        String appId = adRequest.getString("appid");
        if (TextUtils.isEmpty(appId)) {
            appId = DeviceInfo.getAppKey(context);
        }
        if (TextUtils.isEmpty(appId)) {
            Logger.warn("Ad_Android_SDK", "invalid appid!");
            LogReporter.logCacheError(2, " MIGUVideoAd  invalid appid!", adUnitId);
            throw new MIGUAdError(71005);
        } else {
            postJson.put("appid", appId);
        }

        return postJson;
    }

    /**
     * Each extra key becomes a JSON array of its values. Keys with null or empty arrays are left
     * out, and a failed put skips only that key.
     */
    private void addExtraParams(JSONObject postJson) {
        if (extraParams == null || extraParams.size() <= 0) {
            return;
        }
        Set<String> key = extraParams.keySet();
        Iterator<String> iter = key.iterator();
        while (iter.hasNext()) {
            String item = iter.next();
            String[] values = extraParams.get(item);
            if (values == null || values.length <= 0) {
                continue;
            }
            int len = values.length;
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < len; i++) {
                jsonArray.put(values[i]);
            }
            try {
                postJson.put(item, jsonArray);
            } catch (JSONException e) {
                LogReporter.logCacheError(1, e.getMessage(), adUnitId);
                e.printStackTrace();
                Logger.warn("Ad_Android_SDK", e.getMessage());
            }
        }
    }


    /**
     * A non-positive width or height is rejected and the previous size kept.
     */
    public void setAdSize(int width, int height) {
        if (width <= 0 || height <= 0) {
            Logger.warn("Ad_Android_SDK", "Incorrect ad size, please reset！");
            return;
        }

        this.adRequest.setWidth(width);
        this.adRequest.setHeight(height);
    }


    /**
     * Values land in the AdConfig that buildRequest reads, e.g. keyword, geo, appid or cacheable.
     */
    public void setParam(String key, String val) {
        this.adRequest.putString(key, val);
    }

    /**
     * Replaces the server reply only when non-empty and debug is enabled; the request is still
     * sent.
     */
    static public String mockResponse = "";

    /**
     * Synchronized so two calls do not build into the shared baseRequest at once. The reply
     * arrives later through responseCallback. With no network, error 71003 is dispatched and
     * nothing is sent.
     */
    public synchronized void requestAds(int ad_cnt) {
        requestStartTime = System.currentTimeMillis();
        if (!NetworkUtil.isNetworkAvailable(context)) {
            dispatcher.dispatch(1, new MIGUAdError(71003));
            return;
        }

        Logger.info("Ad_Android_SDK", AdType.VIDEO + ", " + adRequest.getAdUnitId());
        Logger.info("Ad_Android_SDK", AdType.VIDEO + " is requesting" + this.toString());
        if (baseRequest == null) {
            baseRequest = DeviceInfo.buildParams();
        }

        try {
            JSONObject rootJson = baseRequest;
            rootJson = buildRequest(rootJson);
            // The count goes as a string: 3 is sent as "3".
            rootJson.put("batch_cnt", "" + ad_cnt);

            Logger.info("Ad_Android_SDK", "send:" + rootJson.toString());
            Logger.writeLog(context, rootJson.toString(), 2);
            lastRequest = rootJson;
            // The body is the gzip-compressed JSON text.
            byte[] requestBytes = GzipUtils.compress(rootJson.toString().getBytes());

            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setRequestType(1);
            httpRequest.setTimeout(timeoutMs);
            // Test mode posts to the IP URL with no cid query; otherwise cid carries the ad unit
            // id.
            if (MiguConfig.isTestMode) {
                httpRequest.setRequest(AdServerUrls.ipRequestUrl, null, requestBytes);
            } else {
                String paramsStr = "cid=" + this.adUnitId;
                httpRequest.setRequest(AdServerUrls.requestUrl, paramsStr, requestBytes);
            }

            httpRequest.send(responseCallback);
        } catch (Exception e) {
            // Any failure while building or sending is reported as 71001.
            LogReporter.logCacheError(1, " MIGUVideoAd " + e.getMessage(), adUnitId);
            Logger.warn("Ad_Android_SDK", e.getMessage());
            dispatcher.dispatch(1, new MIGUAdError(71001));
        }


    }

    /**
     * Shared by every request of this loader. Elapsed times use the latest requestStartTime.
     */
    HttpRequest.HttpCallback responseCallback = new HttpRequest.HttpCallback() {

        @Override
        public void onSuccess(byte[] rsp) {
            try {
                if (rsp != null) {
                    final String rspDataStr = new String(rsp, StandardCharsets.UTF_8);
                    String usedRsp = rspDataStr;
                    if (!TextUtils.isEmpty(mockResponse) && MiguConfig.isDebugEnabled) {
                        usedRsp = mockResponse;
                    }
                    parseResponse(usedRsp);
                } else {
                    Logger.warn("Ad_Android_SDK", "Invalid response data!");
                }
                long elapsed = System.currentTimeMillis() - requestStartTime;
                LogReporter.logRequestTime(elapsed, lastRequest);


            } catch (MIGUAdError ex) {
                // A MIGUAdError keeps its own code; any other failure here is reported as 71003.
                LogReporter.logCacheError(2, " MIGUVideoAd " + ex.getMessage(), adUnitId);
                dispatcher.dispatch(1, ex);
            } catch (Exception ex) {
                LogReporter.logCacheError(1, " MIGUVideoAd " + ex.getMessage(), adUnitId);
                dispatcher.dispatch(1, new MIGUAdError(71003));
                ex.printStackTrace();
            }
        }

        @Override
        public void onFailure(Exception exception, int code) {
            // The transport's code becomes the error code.
            dispatcher.dispatch(1, new MIGUAdError(code));
            LogReporter.logTimeout(timeoutMs, lastRequest, exception.getMessage());
        }

        @Override
        public void onPartialData(byte[] data) {
        }
    };

}
