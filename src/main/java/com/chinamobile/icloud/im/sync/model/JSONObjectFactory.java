package com.chinamobile.icloud.im.sync.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Random;

/**
 * 组装 JSON-RPC 请求
 */
public class JSONObjectFactory {
    private static final JSONObjectFactory INSTANCE = new JSONObjectFactory();
    private final Random random = new Random();

    public static JSONObjectFactory getInstance() {
        return INSTANCE;
    }

    /**
     * type 2：会话校验(contact/auth)；type 3：同步结果确认(contact/ack)，params 由调用方补充映射
     */
    public JSONObject create(Auth auth, int type) {
        JSONObject params = new JSONObject();
        try {
            params.put("session", auth.getSession());
            params.put("device_id", auth.getDeviceId());
            params.put("from", auth.getChannelId());
            params.put("version", auth.getApkVersion());
            if (type == 3) {
                params.put("sync_token", auth.getToken());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request(type == 3 ? "contact/ack" : "contact/auth", params);
    }

    /** 以会话换取用户(user/login) */
    public JSONObject createLoginJSONObject(int clientId, String session, String password, String deviceId,
                                            String from, String version) {
        JSONObject params = new JSONObject();
        try {
            params.put("client_id", String.valueOf(clientId));
            params.put("session", session);
            params.put("password", password);
            params.put("device_id", deviceId);
            params.put("from", from);
            params.put("version", version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request("user/login", params);
    }

    /** 以第三方令牌登录(user/token/login) */
    public JSONObject createAuthTokenLogin(Auth auth, String token, String channel, String contextId,
                                           String userId, List<String> tags) {
        JSONObject params = new JSONObject();
        try {
            params.put("token", token);
            params.put("channel", channel);
            params.put("context_id", contextId);
            params.put("user_id", userId);
            params.put("device_id", auth.getDeviceId());
            params.put("tags", tags == null ? new JSONArray() : new JSONArray(tags));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request("user/token/login", params);
    }

    /** 分页查询云端联系人(contact/list) */
    public JSONObject createQuery(Auth auth, int limit, int offset) {
        JSONObject params = new JSONObject();
        try {
            params.put("session", auth.getSession());
            params.put("limit", limit);
            params.put("offset", offset);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request("contact/list", params);
    }

    private JSONObject request(String method, JSONObject params) {
        JSONObject request = new JSONObject();
        try {
            request.put("id", String.valueOf(random.nextInt(100)));
            request.put("jsonrpc", "2.0");
            request.put("method", method);
            request.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }
}
