package app.state.network.http;

import android.content.Context;
import android.os.Bundle;

import com.cmic.sso.sdk.utils.AuthLogger;
import com.cmic.sso.sdk.utils.HashUtils;
import com.cmic.sso.sdk.utils.PrefsUtils;
import com.cmic.sso.sdk.utils.SdkConfigManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.state.SdkGlobals;

/**
 * 认证服务的请求：JSON POST 到 SdkConfigManager 中配置的服务地址，每个请求带 appid、traceId、
 * 时间戳与签名 sign = SHA-256(appid + traceId + timestamp + appKey)。在调用线程上同步执行。
 */
public class SdkHttpClient {
    private static SdkHttpClient instance;
    private final Context context;

    public SdkHttpClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SdkHttpClient getInstance(Context context) {
        if (instance == null) {
            instance = new SdkHttpClient(context);
        }
        return instance;
    }

    /** 拉取 SDK 配置 */
    public void postConfig(Bundle args, String checkHook, HttpCallback callback) {
        JSONObject body = base(args);
        put(body, "checkHook", checkHook);
        put(body, "sdkVersion", SdkConfigManager.SDK_VERSION);
        post("client/getConfig", body, callback);
    }

    /** 应用信息：校验 appid 与签名，取得 sourceid、解密取号结果的 privateKey 与认证方式开关 */
    public void postAppInfo(Bundle args, HttpCallback callback) {
        JSONObject body = base(args);
        copy(args, body, "imei", "keyid", "apppackage", "appsign", "authtype", "operatortype");
        put(body, "networktype", String.valueOf(args.getInt("networktype")));
        post("client/getAppInfo", body, callback);
    }

    /** 取号：按 SIM 标识取得号码凭证 phonescrip 与脱敏号码 */
    public void postPhoneNumber(Context context, Bundle args, HttpCallback callback) {
        JSONObject body = base(args);
        copy(args, body, "sourceid", "imsi", "operatortype", "authtype");
        put(body, "networktype", String.valueOf(args.getInt("networktype")));
        post("client/getPrePhonescrip", body, callback);
    }

    /**
     * 认证请求：网关方式带 phonescrip，短信方式带手机号、下发短信时的 randomnum 与验证码的证明
     * smsproof = SHA-256(SHA-256(手机号:realm:验证码) + ":" + cnonce)，验证码本身不上送
     */
    public void postAuthRequest(Bundle args, HttpCallback callback) {
        JSONObject body = base(args);
        copy(args, body, "sourceid", "authtype", "imsi", "phonescrip");
        put(body, "cnonce", args.getString("mCnonceKek"));
        if ("2".equals(args.getString("authtype"))) {
            String account = args.getString("account", "");
            String ha1 = HashUtils.sha256(account + ":idmp.chinamobile.com:" + args.getString("passwd", ""));
            put(body, "account", account);
            put(body, "randomnum", PrefsUtils.getString(context, "randomnum", ""));
            put(body, "smsproof", HashUtils.sha256(ha1 + ":" + args.getString("mCnonceKek")));
        }
        post("client/authRequest", body, callback);
    }

    /** 更新 ks：带 btid、sqn 与加密的 cnonce */
    public void postUpdateKs(Bundle args, HttpCallback callback) {
        JSONObject body = base(args);
        copy(args, body, "btid", "sqn", "enccnonce", "sourceid", "ksauthtype");
        post("client/updateKs", body, callback);
    }

    /** 下发短信验证码 */
    public void postSmsCode(Context context, Bundle args, HttpCallback callback) {
        JSONObject body = base(args);
        copy(args, body, "sourceid", "phonenumber");
        post("client/sendSms", body, callback);
    }

    /** 上报登录日志 */
    public void postLog(JSONObject log, HttpCallback callback) {
        Bundle args = new Bundle();
        args.putString("appid", SdkGlobals.appId);
        args.putString("traceId", log.optString("traceid"));
        JSONObject body = base(args);
        put(body, "log", log);
        post("log/report", body, callback);
    }

    private JSONObject base(Bundle args) {
        String appId = args.getString("appid", SdkGlobals.appId);
        String traceId = args.getString("traceId", "");
        String timestamp = String.valueOf(System.currentTimeMillis());
        JSONObject body = new JSONObject();
        put(body, "appid", appId);
        put(body, "traceId", traceId);
        put(body, "timestamp", timestamp);
        put(body, "version", SdkConfigManager.SDK_VERSION);
        put(body, "sign", HashUtils.sha256(appId + traceId + timestamp + SdkGlobals.appKey));
        return body;
    }

    private static void copy(Bundle args, JSONObject body, String... keys) {
        for (String key : keys) {
            Object value = args.get(key);
            if (value != null) {
                put(body, key, String.valueOf(value));
            }
        }
    }

    private static void put(JSONObject body, String key, Object value) {
        try {
            body.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void post(String path, JSONObject body, HttpCallback callback) {
        JSONObject json;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(SdkConfigManager.getInstance(context).getServerHost() + path).openConnection();
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(8000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = conn.getResponseCode();
            InputStream in = status < HttpURLConnection.HTTP_BAD_REQUEST ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                byte[] b = new byte[4096];
                int n;
                while ((n = in.read(b)) > 0) {
                    buf.write(b, 0, n);
                }
                in.close();
            }
            json = status == HttpURLConnection.HTTP_OK ? new JSONObject(buf.toString("UTF-8")) : null;
        } catch (Exception e) {
            AuthLogger.error("SdkHttpClient", path + " failed: " + e);
            json = null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        if (json == null) {
            JSONObject error = new JSONObject();
            put(error, "resultCode", "200050");
            put(error, "desc", "网络异常");
            callback.onHttpResult("200050", "网络异常", error);
            return;
        }
        callback.onHttpResult(json.optString("resultCode"), json.optString("desc"), json);
    }
}
