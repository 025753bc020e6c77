package com.zendarel.bussiness.nativead;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.zendarel.MIGUAdError;
import com.zendarel.MIGUNativeAdDataRef;
import com.zendarel.MiguConfig;
import com.zendarel.NativeAdListener;
import com.zendarel.adsettings.AdConfig;
import com.zendarel.adsettings.AdEventResponse;
import com.zendarel.adsettings.AdServerUrls;
import com.zendarel.adsettings.AppListUploader;
import com.zendarel.adsettings.DeviceInfo;
import com.zendarel.adutil.DateUtils;
import com.zendarel.adutil.FileUtils;
import com.zendarel.adutil.GzipUtils;
import com.zendarel.adutil.LogReporter;
import com.zendarel.adutil.Logger;
import com.zendarel.adutil.NetworkUtil;
import com.zendarel.adutil.SharedPrefsUtil;
import com.zendarel.adutil.http.HttpRequest;
import com.zendarel.bussiness.AdType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdRequest {
    protected AdConfig adParams;
    protected Context context;
    public NativeAdHandler handler;
    private NativeAdListener adListener;
    private static JSONObject lastRequestJson;
    private JSONObject requestJson = null;
    private long requestTime;
    private Map<String, int[]> intArrayParams = null;
    private ArrayMap<String, String[]> stringArrayParams = null;
    public static String mockResponse = "";
    private int timeout = 3000;
    private AdEventResponse responseParser;
    private String adSlotId = "";

    public NativeAdRequest(Context context, String adSlotId, NativeAdListener nativeAdListener) {
        this.adParams = new AdConfig(context, AdType.NATIVE, adSlotId);
        this.context = context;
        this.adListener = nativeAdListener;
        this.adSlotId = adSlotId;
        this.responseParser = new AdEventResponse(context);
        this.handler = new NativeAdHandler();
        this.handler.setListener(nativeAdListener);
    }


    /**
     * Unix time in whole seconds as a string; e.g. 1234567 ms gives "1234".
     */
    private String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    /**
     * Any existing "ext" config is parsed and merged with the installed-app list. The result is
     * sent as a JSON string, not a nested object. If the configured ext is not valid JSON, no
     * "ext" key is added.
     */
    private void putSystemInfo(JSONObject requestJson) {
        try {
            JSONObject extObject;
            //拼装app
            if (this.adParams != null && this.adParams.getString("ext") != null) {
                extObject = new JSONObject(this.adParams.getString("ext"));
            } else {
                extObject = new JSONObject();
            }
            JSONArray appList = AppListUploader.collectUserApps(this.context);
            if (appList != null) {
                extObject.put("systemappinfo", appList);
            }
            requestJson.put("ext", extObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error("Ad_Android_SDK", e.getMessage());
            LogReporter.logCacheError(1, e.getMessage(), adSlotId);
        }
    }


    /**
     * Returns true to skip. Inside the buy window, a stored expiry that is still today or later
     * allows the event only while the stored counter is above zero. A passed expiry starts a new
     * period: the counter is reset to maxImpr, the next expiry is stored, and the event is served.
     * Outside the window it is always skipped.
     */
    private boolean checkFrequency(String mediabuy_expired, int maxImpr, int allowImpr, String mediabuy_end_time, String mediabuy_start_time) {
        long timeStamp = DateUtils.toSeconds(System.currentTimeMillis());
        String posId_value = adSlotId + '_' + adParams.getString("ad_event") + "_expired_time";
        // Before anything is stored, the expiry defaults to this period's end and the counter
        // defaults to the server's period_left_num.
        String expired_time = (String) SharedPrefsUtil.getPref(context, posId_value, mediabuy_expired);
        String status = adSlotId + '_' + adParams.getString("ad_event") + "_current_num";
        int frequency = (int) SharedPrefsUtil.getPref(context, status, Integer.valueOf(allowImpr));
        if (timeStamp <= Long.parseLong(mediabuy_end_time) && (timeStamp >= Long.parseLong(mediabuy_start_time))) {
            // Dates are compared as strings, so this relies on DateUtils.formatDate producing text
            // whose lexical order matches date order.
            if (DateUtils.formatDate(timeStamp).compareTo(expired_time) <= 0) {
                if (frequency > 0) {
                    return false;
                }
            } else if (DateUtils.formatDate(timeStamp).compareTo(expired_time) > 0) {
                // The period has expired: reset the counter and the expiry date
                SharedPrefsUtil.putPref(this.context, status, maxImpr);
                SharedPrefsUtil.putPref(this.context, posId_value, mediabuy_expired);
                return false;
            }
        }
        return true;
    }


    /**
     * Keys whose arrays are null or empty are left out of the request.
     */
    private void putIntArrays(JSONObject object) {
        if (intArrayParams != null && intArrayParams.size() > 0) {
            Iterator iter = intArrayParams.keySet().iterator();

            while (iter.hasNext()) {
                String key = (String) iter.next();
                int[] values = intArrayParams.get(key);
                if (values != null && values.length > 0) {
                    int length = values.length;
                    JSONArray arr = new JSONArray();
                    for (int i = 0; i < length; i++) {
                        arr.put(values[i]);
                    }

                    try {
                        object.put(key, arr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.error("Ad_Android_SDK", e.getMessage());
                        LogReporter.logCacheError(1, e.getMessage(), adSlotId);
                    }
                }
            }
        }
    }

    private void putStringArrays(JSONObject object) {
        if (stringArrayParams != null && stringArrayParams.size() > 0) {
            Iterator iter = stringArrayParams.keySet().iterator();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                String[] values = stringArrayParams.get(key);
                if (values != null && values.length > 0) {
                    int length = values.length;
                    JSONArray arr = new JSONArray();
                    for (int i = 0; i < length; i++) {
                        arr.put(values[i]);
                    }

                    try {
                        object.put(key, arr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.error("Ad_Android_SDK", e.getMessage());
                        LogReporter.logCacheError(1, e.getMessage(), adSlotId);
                    }
                }
            }
        }
    }

    private boolean shouldSkipEvent(JSONObject ma) {
        // Returns true when the cached event must not be served. The start/end fields must hold
        // numeric epoch-second strings, because Long.parseLong throws on the empty string
        // optString gives for a missing key. The end time is read from "mediabuy_end_time" but the
        // start from "period_start_time".
        if (ma == null || ma == null) {
            return true;
        }
        String period_type = ma.optString("period_type");
        int maxImpr = ma.optInt("period_num");
        int allowImpr = ma.optInt("period_left_num");
        String mediabuy_start_time = ma.optString("period_start_time");
        String mediabuy_end_time = ma.optString("mediabuy_end_time");
        long timeStamp = DateUtils.toSeconds(System.currentTimeMillis());


        // "0" checks only the window and the counter, with no reset. "1" to "5" reset the counter
        // at a period end computed by DateUtils. "6" checks the window alone. Any other type is
        // skipped.
        switch (period_type) {
            case "0": {
                if (timeStamp > Long.parseLong(mediabuy_end_time) || (timeStamp < Long.parseLong(mediabuy_start_time))) {
                    return true;
                } else {
                    String status = adSlotId + '_' + adParams.getString("ad_event") + "_current_num";
                    int frequency = (int) SharedPrefsUtil.getPref(context, status, Integer.valueOf(allowImpr));
                    if (frequency <= 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            case "1":
                return this.checkFrequency(DateUtils.getWeekEndDate(), maxImpr, allowImpr, mediabuy_end_time, mediabuy_start_time);
            case "2":
                return this.checkFrequency(DateUtils.getMonthEndDate(), maxImpr, allowImpr, mediabuy_end_time, mediabuy_start_time);
            case "3":
                return this.checkFrequency(DateUtils.getDateOffset(0), maxImpr, allowImpr, mediabuy_end_time, mediabuy_start_time);
            case "4":
                return this.checkFrequency(DateUtils.getDateOffset(6), maxImpr, allowImpr, mediabuy_end_time, mediabuy_start_time);
            case "5":
                return this.checkFrequency(DateUtils.getDateOffset(29), maxImpr, allowImpr, mediabuy_end_time, mediabuy_start_time);
            case "6":
                if (timeStamp > Long.parseLong(mediabuy_end_time) || (timeStamp < Long.parseLong(mediabuy_start_time))) {
                    return true;
                } else {
                    return false;
                }
        }
        return true;
    }


    HttpRequest.HttpCallback responseCallback = new HttpRequest.HttpCallback() {
        @Override
        public void onFailure(Exception ex, int code) {
            MIGUAdError adError = new MIGUAdError(code);
            handler.dispatch(1, adError);
            LogReporter.logTimeout(timeout, requestJson, ex.getMessage());
        }

        @Override
        public void onSuccess(byte[] response) {
            int code = 1;
            Exception error;
            try {
                if (response != null) {
                    String respond = new String(response, StandardCharsets.UTF_8);
                    // The mock body replaces the real one only when it is non-empty and debug is
                    // enabled.
                    if (!TextUtils.isEmpty(mockResponse) && MiguConfig.isDebugEnabled) {
                        respond = mockResponse;
                    }
                    long responseTime = System.currentTimeMillis();
                    LogReporter.logRequestTime(responseTime - requestTime, requestJson);
                    handleResponse(respond);
                } else {
                    // A null body is only logged and nothing is dispatched.
                    Logger.error("Ad_Android_SDK", "Invalid response data!");
                }
                return;
            } catch (MIGUAdError e) {
                error = e;
                // Code 2 is logged for ad errors and 1 for any other failure.
                code = 2;
                handler.dispatch(1, e);
            } catch (Exception e) {
                error = e;
                MIGUAdError adError = new MIGUAdError(71003);
                handler.dispatch(1, adError);
                e.printStackTrace();
            }
            LogReporter.logCacheError(code, error.getMessage(), adSlotId);
        }


        @Override
        public void onPartialData(byte[] response) {

        }
    };


    private JSONObject fillRequestParams(JSONObject json) throws MIGUAdError, JSONException {
        AdConfig params = this.adParams;
        Logger.setDebugMode(Boolean.parseBoolean(params.getString("debug_mode")));
        json.put("adunitid", params.getAdUnitId());
        json.put("adw", "");
        json.put("adh", "");
        json.put("isboot", params.getBootFlag());
        json.put("ts", this.currentTimestamp());
        json.put("adsize", params.getString("adsize"));
        this.putSystemInfo(json);
        this.putIntArrays(json);
        this.putStringArrays(json);
        String value = params.getString("keyword");
        if (!TextUtils.isEmpty(value)) {
            JSONArray ja = new JSONArray();
            ja.put(value);
            json.put("keyword", ja);
        }

        value = params.getString("geo");
        if (!TextUtils.isEmpty(value)) {
            json.put("geo", value);
        }

        value = params.getString("context");
        if (!TextUtils.isEmpty(value)) {
            json.put("context", value);
        }

        value = params.getString("contentId");
        if (!TextUtils.isEmpty(value)) {
            json.put("contentId", value);
        }

        value = params.getString("stbid");
        if (!TextUtils.isEmpty(value)) {
            json.put("stbid", value);
        }

        value = params.getString("usergroup");
        if (!TextUtils.isEmpty(value)) {
            json.put("usergroup", value);
        }
        // "playersource" is always present, empty when not configured.
        value = params.getString("playersource");
        if (!TextUtils.isEmpty(value)) {
            json.put("playersource", value);
        } else {
            json.put("playersource", "");
        }

        // The configured appid takes precedence and the app key is the fallback. If both are
        // empty, 71005 is thrown and the catch in requestAd only logs it.
        value = params.getString("appid");
        if (TextUtils.isEmpty(value)) {
            value = DeviceInfo.getAppKey(this.context);
        }

        if (TextUtils.isEmpty(value)) {
            Logger.error("Ad_Android_SDK", "invalid appid!");
            LogReporter.logCacheError(2, "NativeAd invalid appid!", adSlotId);
            throw new MIGUAdError(71005);
        }else {
             json.put("appid", value);
        }
        return json;
    }


    /**
     * The caches are rewritten before the result code is checked, so even an error response
     * replaces the cached events. Writing "" when a part is absent makes requestAd's emptiness
     * checks fall through to a network request.
     */
    private void handleResponse(String respond) throws MIGUAdError {
        this.responseParser.parse(respond, adSlotId);
        JSONArray mas = this.responseParser.adEventList;
        if (mas != null) {
            SharedPrefsUtil.putPref(this.context, adSlotId, mas.toString());
        } else {
            SharedPrefsUtil.putPref(this.context, adSlotId, "");
        }
        if (this.responseParser.eventMa != null) {
            FileUtils.writeTextFile(this.context, this.responseParser.eventMa.toString(), adSlotId + "_event_ma");
            for (int i = 0; i < responseParser.eventMa.length(); i++) {
                try {
                    JSONObject jsonObject = responseParser.eventMa.getJSONObject(i);

                    if (jsonObject != null) {
                        int period_left_num = jsonObject.optInt("period_left_num");
                        String event = jsonObject.optString("event");
                        if (!TextUtils.isEmpty(event)) {
                            // Uses the same key pattern that checkFrequency and shouldSkipEvent
                            // read, so the server's period_left_num becomes the new counter for
                            // each event.
                            String posId_value = adSlotId + '_' + event + "_current_num";
                            SharedPrefsUtil.putPref(this.context, posId_value, period_left_num);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else {
            FileUtils.writeTextFile(this.context, "", adSlotId + "_event_ma");
        }
        MIGUAdError adError;
        // Only 70200 yields ads. If batchMa is null, the exception is not a JSONException and
        // escapes to the generic handler in onSuccess, which reports 71003.
        if (70200 == this.responseParser.resultCode) {
            List<MIGUNativeAdDataRef> list = new ArrayList();
            try {
                JSONArray batch = this.responseParser.batchMa;
                int size = batch.length();

                for (int i = 0; i < size; ++i) {
                    list.add(NativeAdDataFactory.create(batch.getJSONObject(i), this.context, this.adParams, this.adSlotId));
                }

                this.handler.dispatch(0, list);
            } catch (JSONException e) {
                e.printStackTrace();
                LogReporter.logCacheError(1, e.getMessage(), adSlotId);
                adError = new MIGUAdError(70500);
                this.handler.dispatch(1, adError);
            }
        } else {
            adError = new MIGUAdError(this.responseParser.resultCode);
            this.handler.dispatch(1, adError);
        }
    }


    public void setExt(String ext) {
        this.adParams.removeKey(ext);
    }

    public void setExtra(String key, String value) {
        this.adParams.putString(key, value);
    }


    /**
     * Empty varargs are ignored, so a key is never mapped to an empty array.
     */
    public void putIntArrayParam(String key, int... values) {
        if (values != null && values.length > 0) {
            if (this.intArrayParams == null) {
                this.intArrayParams = new ArrayMap<>();
            }

            this.intArrayParams.put(key, values);
        }
    }

    /**
     * The cache is tried first. It is used only when both the event list stored under adSlotId and
     * the "_event_ma" file are present and ad_event is set. If no cached entry matches ad_event, a
     * network request is made.
     */
    public synchronized void requestAd(int item_cnt) {
        int request_flag = 0;
        MIGUAdError adError;
        String posId_value = (String) SharedPrefsUtil.getPref(context, adSlotId, "");
        String ad_event = adParams.getString("ad_event");
        String eventMa = FileUtils.readTextFile(context, adSlotId + "_event_ma");
        JSONArray eventMaArray = null;
        if (!TextUtils.isEmpty(eventMa)) {
            try {
                eventMaArray = new JSONArray(eventMa);
            } catch (JSONException e) {
                handler.dispatch(1, e);
                LogReporter.logCacheError(2, e.getMessage(), adSlotId);
            }
        }

        if (eventMaArray != null && !TextUtils.isEmpty(posId_value)) {
            List<MIGUNativeAdDataRef> list = new ArrayList();
            if (!TextUtils.isEmpty(ad_event)) {
                JSONObject ma = null;
                for (int j = 0; j < eventMaArray.length(); j++) {
                    try {
                        ma = eventMaArray.getJSONObject(j);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        String event = eventMaArray.getJSONObject(j).optString("event");
                        if (event != null && event.equals(ad_event)) {
                            // A matching event commits to the cache path. Ads that pass the
                            // frequency check are dispatched, and if every match is skipped, 70204
                            // is reported. No network request is made in either case.
                            request_flag = 1;
                            if (!shouldSkipEvent(ma)) {
                                list.add(NativeAdDataFactory.create(eventMaArray.getJSONObject(j), context, adParams, adSlotId));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogReporter.logCacheError(2, e.getMessage(), adSlotId);
                    }
                }
            }
            if (list.size() != 0 && request_flag == 1) {
                this.handler.dispatch(0, list);
                return;
            }
            if (list.size() == 0 && request_flag == 1) {
                adError = new MIGUAdError(70204);
                this.handler.dispatch(1, adError);
                return;
            }
        }
        if (!NetworkUtil.isNetworkAvailable(this.context)) {
            this.adListener.onAdError(new MIGUAdError(71003));
        }
        Logger.debug("Ad_Android_SDK", AdType.NATIVE + ", " + adParams.getAdUnitId());
        Logger.debug("Ad_Android_SDK", AdType.NATIVE + " is requesting" + this.toString());
        JSONObject requestJson = DeviceInfo.buildParams();
        // Static, so it holds the most recent request built by any instance.
        lastRequestJson = requestJson;
        try {
            this.fillRequestParams(requestJson);
            // batch_cnt is sent as a string, e.g. 3 becomes "3".
            requestJson.put("batch_cnt", "" + item_cnt);
            this.requestJson = requestJson;
            if (!TextUtils.isEmpty(ad_event)) {
                requestJson.put("ad_event", ad_event);
            }
            Logger.debug("Ad_Android_SDK", "send:" + requestJson.toString());
            // The body is the UTF-8 JSON text, gzip-compressed.
            byte[] reqData = GzipUtils.compress(requestJson.toString().getBytes("UTF-8"));
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setRequestType(1);
            // Test mode posts to the IP URL with no query string. Otherwise the slot id is passed
            // as "cid".
            if (MiguConfig.isTestMode) {
                httpRequest.setRequest(AdServerUrls.ipRequestUrl, null, reqData);
            } else {
                String url_params = "cid=" + adSlotId;
                httpRequest.setRequest(AdServerUrls.requestUrl, url_params, reqData);
            }
            // Stamped just before send, so the logged latency covers only the HTTP round trip and
            // not building or compressing the body.
            this.requestTime = System.currentTimeMillis();
            httpRequest.send(this.responseCallback);
        } catch (Exception ex) {
            Logger.error("Ad_Android_SDK", ex.getMessage());
            LogReporter.logCacheError(1, ex.getMessage(), adSlotId);
        }
    }
}
