package com.chinamobile.icloud.im.monitor;

import com.chinamobile.icloud.im.util.HttpUtils;

import org.json.JSONObject;

import java.net.URL;

/**
 * 监控日志服务：查询用户的日志设置(是否白名单、上传频率)。日志服务与同步服务同在
 * HttpUtils 设置的服务地址下，地址中只取路径。
 */
public class HttpMLog {

    /** 失败时为 null */
    public static JSONObject getUserLogInfo(String url, String session, String from) {
        try {
            String path = new URL(url).getPath();
            JSONObject body = new JSONObject().put("session", session).put("from", from);
            String result = HttpUtils.HttpPost(null, HttpUtils.BASE_URL + path.substring(1), body.toString());
            if (result == null) {
                return null;
            }
            JSONObject json = new JSONObject(result);
            return json.optJSONObject("result");
        } catch (Exception e) {
            return null;
        }
    }
}
