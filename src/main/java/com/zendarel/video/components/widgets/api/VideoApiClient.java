/*
 * Wraps the app's HTTP endpoints for playback addresses, content, page layout, components, groups,
 * users and recommendations. Each public method builds an HttpRequest and hands it to the shared
 * HttpClient with an HttpCallback that forwards the raw response string to a ResultCallback, as
 * onPlayUrlLoaded on success or onPlayUrlError on failure. Every GET method takes its headers from
 * buildHeaders, which reads manifest metadata, stored member numbers and device identifiers
 * through the held Context. The two POST methods and requestRateUrl add a timestamp, salt and sign
 * made from SignUtil and an encryptor's getMiGuSign. fetchComponentPage, fetchGroup and fetchPage
 * store bodies with code 200 in PreferenceHelper and return them when the call fails.
 */
package com.zendarel.video.components.widgets.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;
import cn.valrerex.xlncz.javadish.UserInfoUtil.UserInfo;

import com.cmcc.migutv.encryptor.MGEncryptor;
import com.valrerex.analitics.common.DeviceInfo;
import com.zendarel.encryptor.MGSDKEncryptor;
import com.zendarel.video.components.cache.PreferenceHelper;
import com.zendarel.video.components.constants.Codec;
import com.zendarel.video.components.constants.NetworkType;
import com.zendarel.video.components.http.HttpCallback;
import com.zendarel.video.components.http.HttpClient;
import com.zendarel.video.components.http.HttpHeader;
import com.zendarel.video.components.http.HttpRequest;
import com.zendarel.video.components.d.binding.JsonMapUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.NetworkUtils;
import com.zendarel.video.components.d.binding.SignUtil;
import com.zendarel.video.components.widgets.bean.NetworkInfoBean;
import com.zendarel.video.mgsv_palyer_sdk.constant.MgsvConfig;
import com.zendarel.video.mgsv_palyer_sdk.tools.PreferenceUtil;
import com.zendarel.video.mgsv_palyer_sdk.tools.ResultCallback;
import com.zendarel.video.mgsv_palyer_sdk.widgets.api.ApiUrls;
import com.zendarel.video.mgsv_palyer_sdk.widgets.api.ConfigStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VideoApiClient {
    /**
     * Context used for package metadata, preferences, device identifiers and the encryptors;
     * through getInstance it is whichever context the first caller passed, kept for the life of
     * the instance.
     */
    private Context context;

    /**
     * The constructor is public, so callers can create their own instances beside the shared one
     * returned by getInstance.
     */
    public VideoApiClient(Context context) {
        this.context = context;
    }

    private static VideoApiClient instance;

    /**
     * Double-checked locking creates the instance once; the context argument is used only on that
     * first call, and later calls return the existing instance whatever context they pass.
     */
    public static VideoApiClient getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoApiClient.class) {
                if (instance == null) {
                    instance = new VideoApiClient(context);
                }
            }
        }
        return instance;
    }

    /**
     * Each call builds a fresh header map; the metadata and IMEI lookups sit in separate try
     * blocks, so a failure in one still lets the other headers and the device, version and channel
     * headers be added.
     */
    private HttpHeader buildHeaders() {
        HttpHeader httpHeader;
        httpHeader = new HttpHeader();
        Map<String, String> headerMap = new HashMap<>();
        // The User-Agent value is taken from the JVM's http.agent system property.
        headerMap.put("User-Agent", System.getProperty("http.agent"));
        try {
            PackageManager pm = context.getPackageManager();
            // GET_META_DATA is needed for metaData to be filled; if the manifest has no meta-data,
            // metaData is null and the exception jumps to the catch, so province code, city id and
            // the preference mobile are not added either.
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String channelId = appInfo.metaData.getString("MGSV_CHANNEL_ID");
            if (!TextUtils.isEmpty(channelId)) {
                // replaceAll strips every single quote before use, e.g. a metadata value 'A7'
                // yields the fixed prefix followed by A7.
                headerMap.put("X-UP-CLIENT-CHANNEL-ID", "20090000_99900_" + channelId.replaceAll("'", ""));
            }
            String clientId = appInfo.metaData.getString("MGSV_CLIENT_ID");
            if (!TextUtils.isEmpty(clientId)) {
                headerMap.put("SDKCEId", clientId.replaceAll("'", ""));
            }
            String provinceCode = appInfo.metaData.getString("clientProvinceCode");
            if (!TextUtils.isEmpty(provinceCode)) {
                headerMap.put("clientProvinceCode", provinceCode.replaceAll("'", ""));
            } else {
                // An empty or absent clientProvinceCode falls back to this fixed value, so the
                // header is always sent once this block is reached.
                headerMap.put("clientProvinceCode", "02");
            }
            headerMap.put("clientCityId", "999999");
            String memberNumber = PreferenceUtil.getPrefString(context, "MEMBER_NUMBER");
            if (!TextUtils.isEmpty(memberNumber)) {
                headerMap.put("mobile", memberNumber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The IMEI gets its own try so an exception from UserInfo.getIMEI drops only this
            // header.
            String imei = UserInfo.getIMEI(context);
            if (!TextUtils.isEmpty(imei)) {
                headerMap.put("imei", imei);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // clientId
        String clientId = DeviceInfo.generateUdid(context);
        // This clientId is a new local, separate from the metadata clientId scoped inside the
        // first try; it holds the UDID from DeviceInfo and is sent under a different header name.
        if (!TextUtils.isEmpty(clientId)) {
            headerMap.put("clientId", clientId);
        }

        // The same version code from ConfigStore is sent under two header names.
        headerMap.put("APP-VERSION-CODE", ConfigStore.getVersionCode());
        headerMap.put("appVersion", ConfigStore.getVersionCode());
        headerMap.put("channel", "0126");
        String mobile=MgsvConfig.getMemberNumber(context);
        if(mobile !=null && !mobile.equals("") ){
            headerMap.put("mobile", MgsvConfig.getMemberNumber(context));
        }


        httpHeader.setHeaderParams(headerMap);
        return httpHeader;
    }

    /**
     * POSTs a JSON body to the auth URL. The signing seed is SignUtil.sign(now + appkey +
     * appVersion); for example resId "42" at timestamp T gives the input "T" + "42" + "1.0.0".
     * getMiGuSign turns that seed into an array whose element 0 is sent as salt and element 1 as
     * sign, alongside the same timestamp and appkey, so those three body fields must stay
     * consistent with the seed.
     */
    public void requestPlayInfo(String mobile, String resId, int level, final ResultCallback callback) {
        MGSDKEncryptor encryptor = new MGSDKEncryptor();
        final String url;
        // String.valueOf turns a null resId into the text "null" rather than failing.
        String appkey = String.valueOf(resId);
        String now = String.valueOf(System.currentTimeMillis());
        String appVersion = "1.0.0";

        String seed = SignUtil.sign(now + appkey + appVersion);
        String[] param = encryptor.getMiGuSign(context, seed);
        // This map goes into the request's parameter slot (the slot that carries query values in
        // fetchContentPage) and stays empty here.
        Map<String, String> headers = new HashMap<>();
        url = ApiUrls.getAuthUrl();
        HttpHeader httpHeader = new HttpHeader();
        // The JSON content type matches the object.toString() body sent below; these headers are
        // built here instead of by buildHeaders.
        httpHeader.setContentType("application/json");
        Map<String, String> headerMap = new HashMap<>();
        // The phoneNum header comes from MgsvConfig, while the body's phoneNum comes from the
        // mobile argument; the two can differ.
        String mm=MgsvConfig.getMemberNumber(context);
        if(mm !=null && !mm.equals("") ){
            headerMap.put("phoneNum", MgsvConfig.getMemberNumber(context));
        }
        // Unlike the matching step in submitPhone, this IMEI lookup is outside any try, so an
        // exception here leaves the method before a request is sent.
        String imme= UserInfo.getIMEI(context);
        if(imme !=null && !imme.equals("") ){
            headerMap.put("imme", imme);
        }

        httpHeader.setHeaderParams(headerMap);

        // meta stays null when the metadata bundle or key is missing, and then no channelid is put
        // in the body.
        String meta = null;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            meta = appInfo.metaData.getString("MGSV_CHANNEL_ID");
            if (!TextUtils.isEmpty(meta)) {
                meta = meta.replaceAll("'", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failure on any put jumps to the catch and skips the keys after it, yet the partly
        // filled object is still sent.
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(meta)) {
                object.put("channelid", meta.replaceAll("'", ""));
            }
            object.put("phoneNum", mobile);
            object.put("resourceId", resId);
            object.put("resourceType", "POMS_PROGRAM_ID");

            NetworkInfoBean networkInfo = new NetworkInfoBean();
            // The network type string is reduced to three values: an exact WIFI or UNKNOWN name
            // keeps that value, and anything else, including null, becomes CARRIER_NETWORK.
            String networkType = JsonMapUtils.getNetworkType(context);
            if (NetworkType.WIFI.name().equals(networkType)) {
                networkInfo.setNetworkType(NetworkType.WIFI);
            } else if (NetworkType.UNKNOWN.name().equals(networkType)) {
                networkInfo.setNetworkType(NetworkType.UNKNOWN);
            } else {
                networkInfo.setNetworkType(NetworkType.CARRIER_NETWORK);
            }
            // getCarrier's result is later read with name(); a null carrier would throw there and
            // drop every key from carrier onward.
            networkInfo.setCarrier(JsonMapUtils.getCarrier(context));

            // level maps to a codec: 1 normal, 2 high, 3 extreme_high, 4 _1080p; any other value,
            // e.g. 0, -1 or 7, keeps low.
            Codec codec = Codec.low;
            if (level == 1) {
                codec = Codec.normal;
            } else if (level == 2) {
                codec = Codec.high;
            } else if (level == 3) {
                codec = Codec.extreme_high;
            } else if (level == 4) {
                codec = Codec._1080p;
            }
            networkInfo.setCodec(codec);

            // Enum names are sent, so the body carries strings such as WIFI or low.
            object.put("networkType", networkInfo.getNetworkType().name());
            object.put("carrier", networkInfo.getCarrier().name());
            //preferredCodec
            object.put("preferredCodec", networkInfo.getCodec().name());

            // deviceId is the same IMEI value that was sent in the imme header.
            if (!TextUtils.isEmpty(imme)) {
                object.put("deviceId", imme);
            }
            object.put("completion", "1");

            object.put("appkey", appkey);
            object.put("appVersion", appVersion);
            object.put("timestamp", now);
            // Salt and sign come from the array made from the seed above, and must stay paired
            // with the timestamp and appkey also in the body.
            object.put("salt", param[0]);
            object.put("sign", param[1]);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request is a POST whose body is the serialized JSON object.
        HttpRequest request = new HttpRequest(url,
                "POST",
                httpHeader, headers, object.toString());
        // Both outcomes pass the raw response string straight to the callback, and a null callback
        // is ignored; no response code is checked here.
        HttpClient.getInstance()
                .send(request, new HttpCallback() {
                    @Override
                    public void onFailure(String result) {
                        if (callback != null) {
                            callback.onPlayUrlError(result);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (callback != null) {
                            callback.onPlayUrlLoaded(result);
                        }
                    }
                });
    }

    /**
     * GETs content info by appending contentId directly to the base URL; there is no empty check,
     * no cache and no response code check.
     */
    public void fetchContent(final String contentId, final ResultCallback callback) {
        Map<String, String> headers = new HashMap<>();
        final String url = ApiUrls.getContentInfoUrl() + contentId;

        HttpHeader httpHeader = buildHeaders();
        HttpRequest request = new HttpRequest(url, "GET", httpHeader,headers,null);
        HttpClient.getInstance()
                .send(request, new HttpCallback() {
                    @Override
                    public void onFailure(String result) {
                        if (callback != null) {
                            callback.onPlayUrlError(result);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (callback != null) {
                            callback.onPlayUrlLoaded(result);
                        }
                    }
                });


    }


    /**
     * The cache key and URL both depend on page: compId "c9" with page 2 gives key "c92" and URL
     * base + "c9?page=2", while page -1 gives key "c9" and no query. Page 0 counts as a real page.
     */
    public void fetchComponentPage(final String compId, final int page, final ResultCallback callback) {
        // A null or empty compId is reported through the callback with no request made.
        if (TextUtils.isEmpty(compId)) {
            if (callback != null) {
                callback.onPlayUrlError("compId不可为空");
            }
            return;
        }

        final String cacheKey = compId + (page < 0 ? "" : page);
        final String url = ApiUrls.getCompsUrl() + compId + (page >= 0 ? ("?page=" + page) : "");

        HttpHeader httpHeader = buildHeaders();
        Map<String, String> headers = new HashMap<>();
        HttpRequest request = new HttpRequest(url, "GET", httpHeader,headers,null);
        HttpClient.getInstance()
                .send(request, new HttpCallback() {

                    @Override
                    public void onSuccess(String result) {
                        // A body that is not valid JSON leaves jo null and goes to the error
                        // branch.
                        JSONObject jo = null;
                        try {
                            jo = new JSONObject(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Only a body whose code field is 200 is cached and delivered; any other
                        // code reports an error without reading the cache, which is consulted only
                        // in onFailure.
                        if (jo != null && jo.optInt("code") == 200) {
                            // 将结果保存到本地
                            PreferenceHelper.getInstance(context.getApplicationContext()).put(cacheKey, result);
                            // The cache write happens before the callback, so a later failed call
                            // already sees this body.
                            if (callback != null) {
                                callback.onPlayUrlLoaded(result);
                            }
                        } else {
                            if (callback != null) {
                                callback.onPlayUrlError(result);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String result) {
                        if (callback != null) {
                            // On failure the cached body is delivered as a normal load, so the
                            // callback cannot tell cached from fresh data; without a callback the
                            // cache is not read at all.
                            String cache = PreferenceHelper.getInstance(context.getApplicationContext()).get(cacheKey);
                            if (TextUtils.isEmpty(cache)) {
                                callback.onPlayUrlError(result);
                            } else {
                                callback.onPlayUrlLoaded(cache);
                            }
                        }
                    }
                });
    }

    /**
     * 获取页面组成组件的id列表信息
     *
     * @param groupId
     * @param callback
     */
    public void fetchGroup(final String groupId, final ResultCallback callback) {
        // Same flow as fetchComponentPage, but the cache key is the groupId itself, held in the
        // same PreferenceHelper store that fetchPage keys by pageId.
        if (TextUtils.isEmpty(groupId)) {
            if (callback != null) {
                callback.onPlayUrlError("groupId不可为空");
            }
            return;
        }
        final String url = ApiUrls.getGroupsUrl() + groupId;
        HttpHeader httpHeader = buildHeaders();
        Map<String, String> headers = new HashMap<>();
        HttpRequest request = new HttpRequest(url, "GET", httpHeader,headers,null);
        HttpClient.getInstance()
                .send(request, new HttpCallback() {

                    @Override
                    public void onSuccess(String result) {
                        JSONObject jo = null;
                        try {
                            jo = new JSONObject(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Non-JSON bodies and codes other than 200 report an error and do not fall
                        // back to the cache.
                        if (jo != null && jo.optInt("code") == 200) {
                            // 将结果保存到本地
                            PreferenceHelper.getInstance(context.getApplicationContext()).put(groupId, result);
                            if (callback != null) {
                                callback.onPlayUrlLoaded(result);
                            }
                        } else {
                            if (callback != null) {
                                callback.onPlayUrlError(result);
                            }

                        }

                    }

                    @Override
                    public void onFailure(String result) {
                        if (callback != null) {
                            // A cached group body is returned only when the network call itself
                            // fails and an earlier 200 response was stored.
                            String cache = PreferenceHelper.getInstance(context.getApplicationContext()).get(groupId);
                            if (TextUtils.isEmpty(cache)) {
                                callback.onPlayUrlError(result);
                            } else {
                                callback.onPlayUrlLoaded(cache);
                            }
                        }
                    }
                });
    }

    /**
     * 获取页面对应的区实体
     *
     * @param pageId
     * @param callback
     */
    public void fetchPage(final String pageId, final boolean useCache, final ResultCallback callback) {
        // useCache controls both sides: only when true are 200 responses stored under pageId, and
        // only then is a stored body offered as a fallback.
        if (TextUtils.isEmpty(pageId)) {
            if (callback != null) {
                callback.onPlayUrlError("pageId不可为空");
            }
            return;
        }
        final String url = ApiUrls.getLayoutPagesUrl() + pageId;
        HttpHeader httpHeader = buildHeaders();
        Map<String, String> headers = new HashMap<>();
        HttpRequest request = new HttpRequest(url, "GET", httpHeader,headers,null);
        HttpClient.getInstance()
                .send(request, new HttpCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // An empty body goes straight to the error callback without a cache
                        // lookup, even when useCache is true.
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jo = null;
                            try {
                                jo = new JSONObject(result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (jo != null && jo.optInt("code") == 200) {
                                if (useCache) {
                                    // The old entry is removed before the new body is stored under
                                    // the same key.
                                    PreferenceHelper.getInstance(context.getApplicationContext()).remove(pageId);
                                    PreferenceHelper.getInstance(context.getApplicationContext()).put(pageId, result);
                                }
                                if (callback != null) {
                                    callback.onPlayUrlLoaded(result);
                                }
                            } else {
                                if (callback != null) {
                                    // Unlike fetchGroup, a response that arrives but lacks code
                                    // 200 also falls back to the cache when useCache is true.
                                    if (useCache) {
                                        String cache = PreferenceHelper.getInstance(context.getApplicationContext()).get(pageId);
                                        if (TextUtils.isEmpty(cache)) {
                                            callback.onPlayUrlError(result);
                                        } else {
                                            callback.onPlayUrlLoaded(cache);
                                        }
                                    } else {
                                        callback.onPlayUrlError(result);
                                    }
                                }
                            }
                        } else if (callback != null) {
                            callback.onPlayUrlError(result);
                        }
                    }

                    @Override
                    public void onFailure(String result) {
                        if (callback != null) {
                            // A failed call with useCache false, or with nothing stored, reports
                            // the failure text.
                            if (useCache) {
                                String cache = PreferenceHelper.getInstance(context.getApplicationContext()).get(pageId);
                                if (TextUtils.isEmpty(cache)) {
                                    callback.onPlayUrlError(result);
                                } else {
                                    callback.onPlayUrlLoaded(cache);
                                }
                            } else {
                                callback.onPlayUrlError(result);
                            }
                        }
                    }
                });
    }

    /**
     * 提交手机号码
     *
     * @param phone
     * @param callback
     */
    public void submitPhone(String phone, final ResultCallback callback) {
        // Signs and POSTs a phone number to the member URL the same way requestPlayInfo does, with
        // the phone used as appkey, so the seed is timestamp + phone + "1.0.0"; the body carries
        // only phoneNum, appkey, appVersion, timestamp, salt and sign.
        MGSDKEncryptor encryptor = new MGSDKEncryptor();
        final String url;
        String appkey = String.valueOf(phone);
        String now = String.valueOf(System.currentTimeMillis());
        String appVersion = "1.0.0";

        String seed = SignUtil.sign(now + appkey + appVersion);
        String[] param = encryptor.getMiGuSign(context, seed);
        Map<String, String> headers = new HashMap<>();
        url = ApiUrls.getMemberUrl();
        HttpHeader httpHeader = new HttpHeader();
        httpHeader.setContentType("application/json");
        Map<String, String> headerMap = new HashMap<>();
        String mm=MgsvConfig.getMemberNumber(context);
        if(mm !=null && !mm.equals("") ){
            headerMap.put("phoneNum", MgsvConfig.getMemberNumber(context));
        }
        try {
            // Here the IMEI lookup is inside a try, so a failure drops only the imme header.
            String imme= UserInfo.getIMEI(context);
            if(imme !=null && !imme.equals("") ){
                headerMap.put("imme", imme);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        httpHeader.setHeaderParams(headerMap);
        JSONObject object = new JSONObject();
        try {
            object.put("phoneNum", phone);
            object.put("appkey", appkey);
            object.put("appVersion", appVersion);
            object.put("timestamp", now);
            // param must hold at least two elements; salt and sign pair with the timestamp and
            // appkey above.
            object.put("salt", param[0]);
            object.put("sign", param[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpRequest request = new HttpRequest(url,
                "POST",
                httpHeader,headers,object.toString());
        HttpClient.getInstance()
                .send(request, new HttpCallback() {
                    @Override
                    public void onFailure(String result) {
                        if (callback != null) {
                            callback.onPlayUrlError(result);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The full response body is written to the log under the apitrace tag at
                        // error level.
                        MGLog.e("apitrace","bbbb result="+result);
                        if (callback != null) {
                            callback.onPlayUrlLoaded(result);
                        }
                    }
                });
    }


    /**
     * Wraps one id in a list so it goes through the same comma-joined request as fetchByIds.
     */
    public void fetchSingle(final String compId, final ResultCallback callback) {
        List<String> ids = new ArrayList<>();
        ids.add(compId);
        fetchByIds(ids, callback);
    }

    public void fetchByIds(List<String> compIds, final ResultCallback callback) {
        // Rejecting null or empty lists guarantees at least one appended comma, so the substring
        // below removes a comma and not the last character of the base URL.
        if (compIds == null || compIds.size() < 1) {
            if (callback != null) {
                callback.onPlayUrlError("compId不可为空");
            }
            return;
        }
        // Ids are joined with commas: ["a", "b"] builds base + "a,b," and the trailing comma is
        // cut below, giving base + "a,b".
        StringBuffer url = new StringBuffer(ApiUrls.getPlayTimesUrl());
        for (int index = 0; index < compIds.size(); index++) {
            url.append(compIds.get(index)).append(",");
        }
        final String newUrl = url.substring(0, url.length() - 1);
        HttpHeader httpHeader = buildHeaders();
        Map<String, String> headers = new HashMap<>();
        HttpRequest request = new HttpRequest(newUrl, "GET", httpHeader,headers,null);
        HttpClient.getInstance()
                .send(request, new HttpCallback() {
                    @Override
                    public void onFailure(String result) {
                        if (callback != null) {
                            callback.onPlayUrlError(result);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (callback != null) {
                            callback.onPlayUrlLoaded(result);
                        }
                    }
                });
    }

    /**
     * The request body is fixed JSON asking for 10 items, passed in the body slot of a GET
     * request.
     */
    public void fetchRecommend(final ResultCallback callback) {
        final String url = ApiUrls.getRecommendFeedUrl();
        HttpHeader httpHeader = buildHeaders();
        Map<String, String> headers = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("reqNum", "10");
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpRequest request = new HttpRequest(url, "GET",
                httpHeader,headers, object.toString());
        HttpClient.getInstance()
                .send(request, new HttpCallback() {
                    @Override
                    public void onFailure(String result) {
                        if (callback != null) {
                            callback.onPlayUrlError(result);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        // jo is declared outside the try so the catch can tell a parse failure (jo
                        // still null, error reported) from an exception raised after parsing, such
                        // as one thrown by the callback, which is only printed.
                        JSONObject jo = null;
                        try {
                            jo = new JSONObject(result);

                            // Only code 200 counts as success; a missing code reads as 0 through
                            // optInt and reports an error.
                            if (jo.optInt("code") == 200) {
                                if (callback != null) {
                                    callback.onPlayUrlLoaded(result);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onPlayUrlError(result);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (jo == null && callback != null) {
                                callback.onPlayUrlError(result);
                            }
                        }
                    }
                });
    }


    public void fetchContentPage(String contId, String pageNumber, String pageSize, final ResultCallback callback) {
        // The values go into the request's parameter map instead of the URL; contId and pageNumber
        // are passed as given, even if null.
        Map<String, String> queryParams = new HashMap();
        queryParams.put("contId", contId);
        queryParams.put("pageNumber", pageNumber);
        // A null or empty pageSize becomes "30".
        queryParams.put("pageSize", TextUtils.isEmpty(pageSize) ? "30" : pageSize);

        final String url = ApiUrls.getSubContentInfoUrl();
        HttpHeader httpHeader = buildHeaders();
        HttpRequest request = new HttpRequest(url, "GET", httpHeader,queryParams,null);
        HttpClient.getInstance()
                .send(request, new HttpCallback() {
                    @Override
                    public void onFailure(String result) {
                        if (callback != null) {
                            callback.onPlayUrlError(result);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (callback != null) {
                            callback.onPlayUrlLoaded(result);
                        }

                    }
                });
    }

    /**
     * 更换频道数据
     *
     */
    public void fetchContentList(String contId, final ResultCallback callback) {
        Map<String, String> headers = new HashMap<>();
        // The page is fixed at 1; contId is appended with no empty check.
        final String url = ApiUrls.getLiveTvDataUrl() + contId+"?page=1";
        HttpHeader httpHeader = buildHeaders();
        HttpRequest request = new HttpRequest(url, "GET", httpHeader,headers,null);
        HttpClient.getInstance()
                .send(request, new HttpCallback() {
                    @Override
                    public void onFailure(String result) {
                        if (callback != null) {
                            callback.onPlayUrlError(result);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (callback != null) {
                            callback.onPlayUrlLoaded(result);
                        }
                    }
                });
    }


    public void fetchProgram(String programId, final ResultCallback callback) {
        Map<String, String> headers = new HashMap<>();
        // programId is appended directly to the base URL with no empty check.
        final String url = ApiUrls.getLiveTvProgramsUrl() + programId;
        HttpHeader httpHeader = buildHeaders();
        HttpRequest request = new HttpRequest(url, "GET", httpHeader,headers,null);
        HttpClient.getInstance()
                .send(request, new HttpCallback() {
                    @Override
                    public void onFailure(String result) {
                        if (callback != null) {
                            callback.onPlayUrlError(result);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (callback != null) {
                            callback.onPlayUrlLoaded(result);
                        }
                    }
                });
    }

    /**
     * 获取用户列表
     * @param userIds
     * @param callback
     */
    public void fetchUsers(List<String> userIds, final ResultCallback callback) {
        // Builds the same comma-joined id path as fetchByIds; the empty check keeps the
        // trailing-comma removal from cutting the base URL.
        if (userIds == null || userIds.size() < 1) {
            if (callback != null) {
                callback.onPlayUrlError("userId不可为空");
            }
            return;
        }
        StringBuffer url = new StringBuffer(ApiUrls.getUserInfosUrl());
        for (int index = 0; index < userIds.size(); index++) {
            url.append(userIds.get(index)).append(",");
        }
        // Drops the single trailing comma left by the loop.
        final String newUrl = url.substring(0, url.length() - 1);
        HttpHeader httpHeader = buildHeaders();
        Map<String, String> headers = new HashMap<>();
        HttpRequest request = new HttpRequest(newUrl, "GET", httpHeader,headers,null);
        HttpClient.getInstance()
                .send(request, new HttpCallback() {
                    @Override
                    public void onFailure(String result) {
                        if (callback != null) {
                            callback.onPlayUrlError(result);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (callback != null) {
                            callback.onPlayUrlLoaded(result);
                        }
                    }
                });
    }

    /**
     * 获取节目播放地址
     * @param contId
     * @param hasDolby
     * @param preferredCodec
     * @param isVr
     * @param rateType
     * @param callback
     */
    public void requestRateUrl(String contId, boolean hasDolby, boolean preferredCodec, boolean isVr, int rateType, final ResultCallback callback) {
        // Uses MGEncryptor rather than the MGSDKEncryptor of the POST methods, and the seed is
        // timestamp + contId + version code from ConfigStore. Salt and sign travel as query
        // parameters beside the same timestamp, so all three must come from one call.
        MGEncryptor encryptor = new MGEncryptor();
        String timestamp =  String.valueOf(System.currentTimeMillis());
        String seed = SignUtil.sign(timestamp + contId + ConfigStore.getVersionCode());
        final String[] param = encryptor.getMiGuSign(context, seed);
        // Appending "" converts whatever NetworkUtils returns into its string form for the nt
        // parameter.
        String networkState = NetworkUtils.getNetworkType(context) + "";
        Map<String, String> queryParams = new HashMap(7);
        queryParams.put("contId", contId);
        queryParams.put("rateType", String.valueOf(rateType));
        queryParams.put("nt", networkState);
        // Booleans are sent as the text "true" or "false".
        queryParams.put("dolby", hasDolby + "");
        queryParams.put("h265", preferredCodec + "");
        queryParams.put("vr", isVr + "");
        queryParams.put("timestamp", timestamp);
        queryParams.put("salt", param[0]);
        queryParams.put("sign", param[1]);
        final String url = ApiUrls.getPlayUrl();
        HttpHeader httpHeader = buildHeaders();
        HttpRequest request = new HttpRequest(url, "GET", httpHeader,queryParams,null);
        HttpClient.getInstance()
                .send(request, new HttpCallback() {
                    @Override
                    public void onFailure(String result) {
                        if (callback != null) {
                            callback.onPlayUrlError(result);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        // Logs the whole response body under the apitrace tag at error level
                        // before delivering it.
                        MGLog.e("apitrace","aa result="+result);
                        if (callback != null) {
                            callback.onPlayUrlLoaded(result);
                        }
                    }
                });
    }

    /**
     * 关联专辑
     * @param id
     * @param req
     * @param callback
     */
    public void fetchPlaylist(String id,Map<String, String> req, final ResultCallback callback) {
        // The path is base + id + "/1"; the caller's req map is passed as the request parameters
        // unchanged.
        final String url = ApiUrls.getSearchUrl()+id+"/1";
        HttpHeader httpHeader = buildHeaders();
        HttpRequest request = new HttpRequest(url, "GET", httpHeader,req,null);
        HttpClient.getInstance()
                .send(request, new HttpCallback() {
                    @Override
                    public void onFailure(String result) {
                        if (callback != null) {
                            callback.onPlayUrlError(result);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (callback != null) {
                            callback.onPlayUrlLoaded(result);
                        }
                    }
                });
    }

    public void fetchExtra(String id,Map<String, String> req, final ResultCallback callback) {
        // Appends id to the related-recommendation URL and sends the caller's req map as the
        // request parameters, forwarding either outcome unchanged.
        final String url = ApiUrls.getRecommendRelatedUrl()+id;
        HttpHeader httpHeader = buildHeaders();
        HttpRequest request = new HttpRequest(url, "GET", httpHeader,req,null);
        HttpClient.getInstance()
                .send(request, new HttpCallback() {
                    @Override
                    public void onFailure(String result) {
                        if (callback != null) {
                            callback.onPlayUrlError(result);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (callback != null) {
                            callback.onPlayUrlLoaded(result);
                        }
                    }
                });
    }

}
