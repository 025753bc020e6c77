/*
 * Runs the HTTP GET chains that turn a phone number into a pseudo code (pcId) and then into the
 * user's order information, plus a version-info POST. For most processes the chain asks
 * buildPcIdUrl's endpoint for a URL, calls that URL to get pcId, stores it, then queries order
 * infos. The phone number and pcId are cached through PreferenceUtil, so a repeat call for the
 * same phone jumps straight to the order query. One specific process name skips the pcId steps and
 * uses different headers and endpoint. Results arrive asynchronously through ResultCallback, as
 * raw response text on success or an error string otherwise.
 */
package com.zendarel.video.mgsv_palyer_sdk.tools;

import android.content.Context;
import android.text.TextUtils;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.zendarel.video.components.http.HttpCallback;
import com.zendarel.video.components.http.HttpClient;
import com.zendarel.video.components.http.HttpHeader;
import com.zendarel.video.components.http.HttpRequest;
import com.zendarel.video.mgsv_palyer_sdk.constant.MgsvConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderManager {
    /**
     * Created lazily by getInstance. The class holds no other state, and all cached data lives in
     * preferences.
     */
    private static OrderManager instance=null;

    private OrderManager(){

    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists, and the second
     * check stops two racing threads from each creating one.
     */
    public static OrderManager getInstance(){
        if(instance==null){
            synchronized (OrderManager.class){
                if(instance==null){
                    instance=new OrderManager();
                }
            }
        }

        return instance;
    }


    /**
     * 第一次请求轮循码
     */
    private void requestPseudoCode(Context context, String result, ResultCallback callback) {

        // Here result is the URL to call, not a response. Used by requestOrderFlow, it stores pcId
        // but does not go on to query orders, and hands the raw response to the callback.
        HttpHeader headers = new HttpHeader();
        Map<String, String> headers_params = new HashMap<>();
        headers_params.put("channel", "0126");
        headers.setHeaderParams(headers_params);

        HashMap<String, String> params = new HashMap<>();
        final HttpRequest request = new HttpRequest(result, "GET", headers, params, null);
        HttpClient.getInstance().send(request, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(result);
                    // Success needs resultcode 0 and a non-empty pcId. For example,
                    // {"resultcode":0,"pcId":""} is reported as an error carrying the raw
                    // response.
                    if (resultObj.optInt("resultcode") == 0 && !TextUtils.isEmpty(resultObj.optString("pcId"))) {
                        //保存轮循码
                        PreferenceUtil.putPrefString(context, "userPseudoCode", resultObj.optString("pcId"));

                        callback.onPlayUrlLoaded(result);
                    }else{
                        callback.onPlayUrlError(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onPlayUrlError(result);
                }

            }


            @Override
            public void onFailure(String result) {

                if (callback != null) {
                    callback.onPlayUrlError(result);
                }

            }

        });

    }


    /**
     * 获取轮循码和订购信息
     */
    private void fetchPseudoCodeAndOrders(final Context context, final String phone, final String result, final ResultCallback callback) {
        // An empty URL fails at once with the message "url is null", and no request is sent.
        if (TextUtils.isEmpty(result)) {
            callback.onPlayUrlError("url is null");
            return;
        }

        HttpHeader headers = new HttpHeader();
        Map<String, String> headers_params = new HashMap<>();
        headers_params.put("channel", "0126");
        headers.setHeaderParams(headers_params);

        HashMap<String, String> params = new HashMap<>();

        final HttpRequest request = new HttpRequest(result, "GET", headers, params, null);
        HttpClient.getInstance().send(request, new HttpCallback() {

            @Override
            public void onSuccess(String result) {

                MGLog.e("sdk_debug", "success result=" + result);

                try {
                    JSONObject resultObj = new JSONObject(result);
                    // Storing pcId lets later checkOrder calls for the same phone skip both lookup
                    // steps.
                    if (resultObj.optInt("resultcode") == 0 && !TextUtils.isEmpty(resultObj.optString("pcId"))) {
                        //保存轮循码
                        PreferenceUtil.putPrefString(context, "userPseudoCode", resultObj.optString("pcId"));
                        //查询用户订购包
                        requestOrderInfos(context, resultObj.optString("pcId"), phone, callback);
                    } else {
                        if (callback != null) {
                            callback.onPlayUrlError(result);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onPlayUrlError(result);
                    }
                }

            }


            @Override
            public void onFailure(String result) {

                MGLog.e("sdk_debug", "fail result=" + result);

                if (callback != null) {
                    callback.onPlayUrlError(result);
                }

            }

        });

    }


    /**
     * 查询订购信息接口
     */
    private void requestOrderInfos(final Context context, String pcId, String phone, final ResultCallback callback) {
        // pcId is used only by the default URL. The branch below replaces the URL entirely, which
        // is why checkOrder passes an empty pcId for that process.
        String url = MgsvConfig.buildOrderInfosUrl(pcId);

        HttpHeader headers = new HttpHeader();
        Map<String, String> headers_params = new HashMap<>();
        headers_params.put("channel", "0126");
        String processName = AppInfo.getProcessName(context);
        // Compares the exact process name. That process gets provincecode 11 and a fixed endpoint,
        // and every other process gets 21 and the built URL. Both send the phone as the mobile
        // header.
        if (processName.equals("com.jsmcc")) {
            headers_params.put("provincecode", "11");
            headers_params.put("mobile", phone);
            url = "http://api.example/flow-service/flow/order-infos";
        } else {
            headers_params.put("provincecode", "21");
            headers_params.put("mobile", phone);
        }
        headers.setHeaderParams(headers_params);

        HashMap<String, String> params = new HashMap<>();
        final HttpRequest request = new HttpRequest(url, "GET", headers, params, null);
        HttpClient.getInstance().send(request, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // The raw response is forwarded without checking its contents, so interpreting the
                // order list is up to the callback.
                MGLog.e("sdk_debug", "requestOrderInfos result=" + result);
                if (callback != null) {
                    callback.onPlayUrlLoaded(result);
                }
            }

            @Override
            public void onFailure(String result) {

                if (callback != null) {
                    callback.onPlayUrlError(result);
                }

            }

        });
    }

    /**
     * Entry point for the order check. Outside the specific process, it reuses the cached pcId
     * only when the stored phone equals this one. getPrefString returns an empty string for a
     * missing key, so oldPhone.equals works on first use as long as context is non-null.
     */
    public void checkOrder(Context context, String phone, ResultCallback callback) {
        String processName = AppInfo.getProcessName(context);
        if (processName.equals("com.jsmcc")) {
            requestOrderInfos(context, "", phone, callback);
        } else {
            String oldPhone = PreferenceUtil.getPrefString(context, "checkOrderNumber");
            String pseudoCode = PreferenceUtil.getPrefString(context, "userPseudoCode");
            if (oldPhone.equals(phone) && !TextUtils.isEmpty(pseudoCode)) {
                 //请求过轮循码，直接发送查询订购关系请求
                requestOrderInfos(context, pseudoCode, phone, callback);
            } else {
                 //保存手机号，用来判断是否是更换过手机号
                PreferenceUtil.putPrefString(context, "checkOrderNumber", phone);

                // The phone was saved just before this lookup starts, so it stays stored even if
                // the lookup later fails.
                String url = MgsvConfig.buildPcIdUrl(phone);
                HttpHeader headers = new HttpHeader();
                Map<String, String> headers_params = new HashMap<>();
                headers_params.put("channel", "0126");

                headers.setHeaderParams(headers_params);


                HashMap<String, String> params = new HashMap<>();
                final HttpRequest request = new HttpRequest(url, "GET", headers, params, null);
                HttpClient.getInstance().send(request, new HttpCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // With a null callback the response is ignored and the chain stops here.
                        if (callback != null) {
                            try {
                                JSONObject resultObj = new JSONObject(result);
                                int code = resultObj.optInt("code");
                                String msg = resultObj.optString("message");
                                // A 200 code with a body yields the next URL, as in
                                // {"code":200,"body":{"url":"..."}}. Anything else reports the
                                // server's message field.
                                if (code == 200 && resultObj.optJSONObject("body") != null) {
                                    String resultUrl = resultObj.optJSONObject("body").optString("url");
                                     //获取轮循码和订购关系
                                    fetchPseudoCodeAndOrders(context, phone, resultUrl, callback);
                                } else {
                                    callback.onPlayUrlError(msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.onPlayUrlError(e.toString());
                            }

                        }

                    }

                    @Override
                    public void onFailure(String result) {
                       if (callback != null) {
                            callback.onPlayUrlError(result);
                        }
                    }

                });
            }

        }

    }


    /**
     * POSTs {"appId":apkId,"versionNumber":apkVersion} as JSON to the config URL and forwards the
     * raw response. org.json drops a key whose value is null, so a null apkId sends no appId.
     */
    public void queryVersionInfo(String apkId,String apkVersion, final ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        String url = MgsvConfig.getConfigUrl();
        HttpHeader headerParams = new HttpHeader();
        headerParams.setContentType("application/json");
        JSONObject json=new JSONObject();
        try{
            json.put("appId",apkId);
            json.put("versionNumber",apkVersion);
        }catch (Exception e){
            e.printStackTrace();
        }
        HttpRequest request = new HttpRequest(url, "POST", headerParams, params, json.toString());
        HttpClient.getInstance().send(request, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (callback!=null){
                    callback.onPlayUrlLoaded(result);
                }
            }
            @Override
            public void onFailure(String result) {
                if (callback!=null){
                    callback.onPlayUrlError(result);
                }
            }
        });
    }



    /**
     * 请求包月流量
     */
    public void requestOrderFlow(final Context context, final String result, final ResultCallback callback) {
        // Here result is the phone number. When it matches the stored phone and a pcId is cached,
        // success is reported at once with an empty string and no request is made.
        String oldPhone = PreferenceUtil.getPrefString(context, "checkOrderNumber");
        String pseudoCode = PreferenceUtil.getPrefString(context, "userPseudoCode");
        if (oldPhone.equals(result) && !TextUtils.isEmpty(pseudoCode)) {

            callback.onPlayUrlLoaded("");

        } else {

            //保存手机号，用来判断是否是更换过手机号
            PreferenceUtil.putPrefString(context, "checkOrderNumber", result);

            // Otherwise the same first lookup as checkOrder runs, but the second step is
            // requestPseudoCode, which only stores pcId.
            String url = MgsvConfig.buildPcIdUrl(result);
            HttpHeader headers = new HttpHeader();
            Map<String, String> headers_params = new HashMap<>();
            headers_params.put("channel", "0126");

            headers.setHeaderParams(headers_params);

            HashMap<String, String> params = new HashMap<>();
            final HttpRequest request = new HttpRequest(url, "GET", headers, params, null);
            HttpClient.getInstance().send(request, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    if (callback != null) {
                        try {
                            JSONObject resultObj = new JSONObject(result);
                            int code = resultObj.optInt("code");
                            String msg = resultObj.optString("message");
                            if (code == 200 && resultObj.optJSONObject("body") != null) {
                                String resultUrl = resultObj.optJSONObject("body").optString("url");
                                if (!TextUtils.isEmpty(resultUrl)) {
                                    //第一次获取轮循码
                                    requestPseudoCode(context, resultUrl, callback);
 }
                            } else {
                                callback.onPlayUrlError(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onPlayUrlError(e.toString());
                        }
                    }

                }

                @Override
                public void onFailure(String result) {
                    if (callback != null) {
                        callback.onPlayUrlError(result);
                    }
                }

            });
        }

    }


}
