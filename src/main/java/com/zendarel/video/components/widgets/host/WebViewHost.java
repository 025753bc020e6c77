package com.zendarel.video.components.widgets.host;

/** A host screen with a web view of its own, which opens H5 links itself. */
public interface WebViewHost {
    void loadUrl(String url);
}
