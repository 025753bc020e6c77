package com.zendarel.video.components.jsbridge;

/** One call from the page: the handler it names and the data it passes. */
public class JsMessage {
    private final String handlerName;
    private final String data;

    public JsMessage(String handlerName, String data) {
        this.handlerName = handlerName;
        this.data = data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public String getData() {
        return data;
    }
}
