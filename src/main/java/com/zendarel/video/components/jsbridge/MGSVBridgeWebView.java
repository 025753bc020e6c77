package com.zendarel.video.components.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose page calls native handlers by name, either through the injected object
 * (window.MGSVBridge.callHandler(name, data)) or by loading "mgsvbridge://name?data" (see
 * BridgeWebViewClient). Handlers run on the main thread; an unknown name is ignored.
 */
public class MGSVBridgeWebView extends WebView {
    static final String SCHEME = "mgsvbridge://";
    private final Map<String, JsMessageHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MGSVBridgeWebView(Context context) {
        super(context);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void callHandler(final String name, final String data) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(new JsMessage(name, data));
                    }
                });
            }
        }, "MGSVBridge");
    }

    public void registerHandler(String name, JsMessageHandler handler) {
        handlers.put(name, handler);
    }

    boolean dispatch(JsMessage message) {
        JsMessageHandler handler = handlers.get(message.getHandlerName());
        if (handler == null) {
            return false;
        }
        handler.handle(message.getData(), message);
        return true;
    }
}
