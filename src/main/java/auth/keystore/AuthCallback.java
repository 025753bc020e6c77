package auth.keystore;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * 用户验证的回调
 */
public interface AuthCallback {
    /**
     * 验证结果的回调函数
     *
     * @param resultCode   结果码
     * @param resultString 结果描述
     * @param sessionInfo  会话信息
     * @param response     返回数据
     */
    void onResult(String resultCode, String resultString, Bundle sessionInfo, JSONObject response);
}
