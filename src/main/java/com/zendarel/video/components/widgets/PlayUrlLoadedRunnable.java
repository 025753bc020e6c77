/*
 * Finishes a play-detail lookup on the UI thread. It stores the detail on the AdBean, copies
 * getActors() into ctaText as the video path and binds the widget, so later plays of this row skip
 * the request. A null detail is ignored.
 */
package com.zendarel.video.components.widgets;

import com.zendarel.video.components.widgets.bean.VideoDetailBean;

class PlayUrlLoadedRunnable implements Runnable {
    final PlayUrlCallback callback;
    final VideoDetailBean detail;

    PlayUrlLoadedRunnable(PlayUrlCallback callback, VideoDetailBean detail) {
        this.callback = callback;
        this.detail = detail;
    }

    @Override
    public void run() {
        if (detail != null) {
            callback.ad.setVideoDetail(detail);
            callback.ad.setCtaText(detail.getActors());
            callback.list.bindPlayingWidget(callback.view, callback.holder, callback.ad);
        }

    }
}
