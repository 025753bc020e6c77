package auth.keystore;

import org.json.JSONObject;

/**
 * 回调函数
 */
public interface TokenListener {
    /**
     * token回调接口
     */
    void onTokenResult(JSONObject data);
}
