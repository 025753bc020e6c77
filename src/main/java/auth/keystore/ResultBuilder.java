package auth.keystore;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组装交给 TokenListener 的结果
 */
public class ResultBuilder {

    /**
     * resultCode、resultDesc、traceId、认证方式，成功时加上 token、openId 与脱敏号码(先取会话，再取服务端返回)
     */
    public static JSONObject build(String resultCode, String resultDesc, Bundle sessionInfo, JSONObject response) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", resultCode);
            result.put("resultDesc", resultDesc);
            if (sessionInfo != null) {
                result.put("traceId", sessionInfo.getString("traceId", ""));
            }
            if ("103000".equals(resultCode)) {
                JSONObject fromSession = fromBundle(sessionInfo == null ? new Bundle() : sessionInfo);
                for (String key : new String[]{"authType", "authTypeDes", "token", "openId", "securityphone"}) {
                    String value = fromSession.optString(key);
                    if (TextUtils.isEmpty(value) && response != null) {
                        value = response.optString(key);
                    }
                    result.put(key, value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 会话中的认证结果：authType、authTypeDes、token、openId、securityphone
     */
    public static JSONObject fromBundle(Bundle sessionInfo) {
        JSONObject result = new JSONObject();
        try {
            String authType = sessionInfo.getString("authtype", "");
            result.put("authType", authType);
            result.put("authTypeDes", describe(authType));
            result.put("token", sessionInfo.getString("token", ""));
            result.put("openId", sessionInfo.getString("openId", ""));
            result.put("securityphone", sessionInfo.getString("securityphone", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String describe(String authType) {
        switch (authType) {
            case "1":
                return "账号密码认证";
            case "2":
                return "短信验证码认证";
            case "3":
                return "网关鉴权";
            case "4":
                return "WIFI网关鉴权";
            default:
                return "其他";
        }
    }
}
