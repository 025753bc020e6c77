package app.state.network.http;

import org.json.JSONObject;

/**
 * 认证服务请求的结果；json 不为 null
 */
public interface HttpCallback {
    void onHttpResult(String resultCode, String resultDesc, JSONObject json);
}
