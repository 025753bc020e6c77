package com.zendarel.adutil.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 文件下载：在后台线程读取，数据分段交给Callback
 */
public class Downloader {

    public interface Callback {
        void onStop();

        /**
         * errType为HTTP状态码，读写异常时为0
         */
        void onError(Exception e, int errType);

        void onSuccess();

        void onData(byte[] data, int length);
    }

    private volatile Callback callback;
    private volatile boolean cancelled = false;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * @param url      下载地址
     * @param postData 不为null时以POST发送
     * @param headers  附加请求头，可为null
     */
    public void start(final String url, final byte[] postData, final Map<String, String> headers) {
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, postData, headers);
            }
        }, "ad-downloader").start();
    }

    private void download(String url, byte[] postData, Map<String, String> headers) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            if (postData != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                out.write(postData);
                out.close();
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Callback cb = callback;
                if (cb != null) {
                    cb.onError(new IOException("HTTP " + code + " " + url), code);
                }
                return;
            }
            InputStream in = conn.getInputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                if (cancelled) {
                    in.close();
                    Callback cb = callback;
                    if (cb != null) {
                        cb.onStop();
                    }
                    return;
                }
                Callback cb = callback;
                if (cb != null) {
                    cb.onData(buf, n);
                }
            }
            in.close();
            Callback cb = callback;
            if (cb != null) {
                cb.onSuccess();
            }
        } catch (IOException e) {
            Callback cb = callback;
            if (cb != null) {
                cb.onError(e, 0);
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
