package com.zendarel.video.components.event;

/** The host app's handler of the SDK's share clicks (set through MGSVWidgetsList.setShareListener). */
public interface EventHandler {
    void onShareClick(ShareInfo shareInfo);
}
