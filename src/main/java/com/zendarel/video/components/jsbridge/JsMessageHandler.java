package com.zendarel.video.components.jsbridge;

/** Handles the page's calls to one registered name; data is the call's text (often JSON). */
public interface JsMessageHandler {
    void handle(String data, JsMessage message);
}
