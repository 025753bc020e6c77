/*
 * Applies the live-video buffer range after a full-screen switch. ShowPopupTask posts it 100 ms
 * later on uiHandler, and it passes the age rating with 6 in portrait or 7 in landscape to the
 * holder ShowPopupTask stored.
 */
package com.zendarel.video.components.widgets;

import com.zendarel.video.components.widgets.bean.VideoDetailBean;

class DelayedPlayRunnable implements Runnable {
    final ShowPopupTask task;
    final VideoDetailBean videoDetailBean;

    DelayedPlayRunnable(ShowPopupTask task, VideoDetailBean videoDetailBean) {
        this.task = task;
        this.videoDetailBean = videoDetailBean;
    }

    @Override
    public void run() {
        if (this.task.portrait) {
            task.list.currentViewHolder.playingWidget.setBufferRange(this.videoDetailBean.getAgeRating(), 6);
        } else {
            task.list.currentViewHolder.playingWidget.setBufferRange(this.videoDetailBean.getAgeRating(), 7);
        }
    }
}
