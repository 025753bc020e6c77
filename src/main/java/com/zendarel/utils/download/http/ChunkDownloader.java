package com.zendarel.utils.download.http;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载的HTTP引擎：在后台线程请求url，把响应头交给DownloadWorker.prepare，把数据分块交给writeData，
 * 结束时调用finish，出错时调用onError（HTTP错误为状态码，网络异常为801801）。
 * 续传时以Range从已下载的位置请求，上次响应的ETag作为If-Range。
 */
public class ChunkDownloader {

    private final DownloadWorker worker;
    private volatile boolean cancelled = false;

    public ChunkDownloader(Context context, DownloadWorker worker) {
        this.worker = worker;
    }

    public void cancel() {
        cancelled = true;
    }

    public void start(String url, byte[] postBody, int bufferSize) {
        run(url, postBody, 0L, null, bufferSize);
    }

    public void resume(String url, long offset, String etag, int bufferSize) {
        run(url, null, offset, etag, bufferSize);
    }

    private void run(final String url, final byte[] postBody, final long offset, final String etag,
                     final int bufferSize) {
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, postBody, offset, etag, bufferSize);
            }
        }, "ad-chunk-download").start();
    }

    private void download(String url, byte[] postBody, long offset, String etag, int bufferSize) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (offset > 0) {
                conn.setRequestProperty("Range", "bytes=" + offset + "-");
                if (etag != null && etag.length() > 0) {
                    conn.setRequestProperty("If-Range", etag);
                }
            }
            if (postBody != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                out.write(postBody);
                out.close();
            }
            int code = conn.getResponseCode();
            boolean partial = code == HttpURLConnection.HTTP_PARTIAL;
            if (code != HttpURLConnection.HTTP_OK && !partial) {
                worker.onError(code, "HTTP " + code + " " + url);
                return;
            }
            if (offset > 0 && !partial) {
                // the server sent the whole file again: the partial file can't be continued
                worker.onError(HttpURLConnection.HTTP_PRECON_FAILED, "range not honoured: " + url);
                return;
            }
            long length = conn.getContentLengthLong();
            if (partial && length >= 0) {
                length += offset;
            }
            int result = worker.prepare(length, conn.getContentType(), conn.getURL().toString(),
                    conn.getHeaderField("ETag"), conn.getHeaderField("Content-Disposition"),
                    conn.getHeaderField("Content-Location"));
            if (result != 0) {
                if (!cancelled) {
                    worker.onError(result, worker.getErrorMessage());
                }
                return;
            }
            InputStream in = conn.getInputStream();
            byte[] buf = new byte[bufferSize];
            int n;
            while ((n = in.read(buf)) > 0) {
                result = worker.writeData(buf, n);
                if (result != 0) {
                    in.close();
                    if (cancelled) {
                        worker.close();
                    } else {
                        worker.onError(result, worker.getErrorMessage());
                    }
                    return;
                }
            }
            in.close();
            worker.finish();
        } catch (IOException e) {
            if (cancelled) {
                worker.close();
            } else {
                worker.onError(801801, e.getMessage());
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
