package com.chinamobile.icloud.im.log.util;

import android.content.Context;

import com.chinamobile.icloud.im.sync.model.Auth;
import com.chinamobile.icloud.im.util.HttpUtils;

import org.json.JSONObject;

/**
 * 上报接口调用记录(log/report)，成功后清空本地记录
 */
public class LogHttpManager {
    public static void report(Context context, String url, String extra, Auth auth) {
        LogDatabaseManager db = LogDatabaseManager.getInstance();
        if (db == null) {
            return;
        }
        try {
            JSONObject params = new JSONObject().put("session", auth.getSession()).put("logs", db.readAll());
            if (extra != null) {
                params.put("extra", extra);
            }
            JSONObject request = new JSONObject().put("jsonrpc", "2.0").put("id", "1")
                    .put("method", "log/report").put("params", params);
            String result = HttpUtils.HttpPost(context, url, request.toString());
            if (result != null && new JSONObject(result).has("result")) {
                db.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
