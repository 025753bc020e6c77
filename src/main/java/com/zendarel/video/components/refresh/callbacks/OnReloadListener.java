package com.zendarel.video.components.refresh.callbacks;

/** Called when the footer's network-error hint is tapped. */
public interface OnReloadListener {
    void reload();
}
