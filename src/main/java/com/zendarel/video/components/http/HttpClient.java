package com.zendarel.video.components.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the SDK's calls on OkHttp's threads and hands each result to its callback on the main
 * thread. A response other than 2xx, or no response, is a failure.
 */
public class HttpClient {
    private static HttpClient instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public void send(HttpRequest request, final HttpCallback callback) {
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(request.getFullUrl());
        } catch (IllegalArgumentException e) {
            deliver(callback, false, String.valueOf(e.getMessage()));
            return;
        }
        String contentType = "application/json";
        HttpHeader header = request.getHeader();
        if (header != null) {
            if (header.getContentType() != null) {
                contentType = header.getContentType();
            }
            if (header.getHeaderParams() != null) {
                for (Map.Entry<String, String> e : header.getHeaderParams().entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) {
                        builder.header(e.getKey(), e.getValue());
                    }
                }
            }
        }
        if ("POST".equalsIgnoreCase(request.getMethod())) {
            String body = request.getBody() == null ? "" : request.getBody();
            builder.post(RequestBody.create(MediaType.parse(contentType), body));
        } else {
            builder.get();
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, false, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    text = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    response.close();
                    deliver(callback, false, String.valueOf(e.getMessage()));
                    return;
                }
                deliver(callback, response.isSuccessful(), response.isSuccessful() ? text : response.code() + " " + text);
                response.close();
            }
        });
    }

    private void deliver(final HttpCallback callback, final boolean ok, final String text) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(text);
                } else {
                    callback.onFailure(text);
                }
            }
        });
    }
}
