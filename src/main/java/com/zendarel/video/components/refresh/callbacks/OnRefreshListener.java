package com.zendarel.video.components.refresh.callbacks;

/** Called when the list is scrolled to its load-more footer: the next page is fetched. */
public interface OnRefreshListener {
    void onPullRefresh();
}
