package com.zendarel.video.components.http;

/** Result of one call, on the main thread: the response body, or the error text. */
public interface HttpCallback {
    void onSuccess(String result);

    void onFailure(String result);
}
