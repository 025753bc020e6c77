package com.zendarel.video.components.event;

/** Hands the SDK's share clicks to the host app's handler; without one they are dropped. */
public class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();
    private EventHandler handler;

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void setHandler(EventHandler handler) {
        this.handler = handler;
    }

    public void shareClick(ShareInfo shareInfo) {
        if (handler != null) {
            handler.onShareClick(shareInfo);
        }
    }
}
