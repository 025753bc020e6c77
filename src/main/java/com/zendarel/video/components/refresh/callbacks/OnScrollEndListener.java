package com.zendarel.video.components.refresh.callbacks;

/** Called when the list is pulled down far enough and released: the list refreshes. */
public interface OnScrollEndListener {
    void onScrollToEnd();
}
