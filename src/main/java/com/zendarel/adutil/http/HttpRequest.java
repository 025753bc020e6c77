package com.zendarel.adutil.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 广告SDK的HTTP请求：在后台线程发送，结果交给HttpCallback
 */
public class HttpRequest {

    public interface HttpCallback {
        /**
         * code为HTTP状态码，网络异常时为71003
         */
        void onFailure(Exception e, int code);

        void onSuccess(byte[] data);

        void onPartialData(byte[] data);
    }

    /** 0: GET, 1: POST */
    private int requestType = 0;
    private int timeout = 3000;
    private String url;
    private byte[] data;

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * @param url    请求地址
     * @param params 附加在地址后的查询串，可为null
     * @param data   POST的请求体，可为null
     */
    public void setRequest(String url, String params, byte[] data) {
        if (params != null && params.length() > 0) {
            url += (url.contains("?") ? "&" : "?") + params;
        }
        this.url = url;
        this.data = data;
    }

    public void send(final HttpCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                execute(callback);
            }
        }, "ad-http").start();
    }

    /**
     * 把地址中URL不允许的字符（如监测链接里附加的点击坐标JSON）按UTF-8转成%XX
     */
    private static String canonical(String url) {
        StringBuilder sb = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c <= ' ' || c >= 0x7f || "\"<>\\^`{|}".indexOf(c) >= 0) {
                sb.append('%').append(String.format("%02X", c));
            } else {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }

    private void execute(HttpCallback callback) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(canonical(url)).openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            if (requestType == 1) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/octet-stream");
                OutputStream out = conn.getOutputStream();
                if (data != null) {
                    out.write(data);
                }
                out.close();
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                if (callback != null) {
                    callback.onFailure(new IOException("HTTP " + code + " " + url), code);
                }
                return;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                body.write(buf, 0, n);
            }
            in.close();
            if (callback != null) {
                callback.onSuccess(body.toByteArray());
            }
        } catch (IOException e) {
            if (callback != null) {
                callback.onFailure(e, 71003);
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
