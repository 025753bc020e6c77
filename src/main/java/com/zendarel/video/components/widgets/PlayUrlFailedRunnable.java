/*
 * Shows a toast through CommonUtils with the application context, on the UI thread, when a row's
 * play-detail request fails.
 */
package com.zendarel.video.components.widgets;

import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;

class PlayUrlFailedRunnable implements Runnable {
    final PlayUrlCallback callback;

    PlayUrlFailedRunnable(PlayUrlCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        CommonUtils.showTextToast(callback.list.getContext().getApplicationContext(), "获取播放地址失败", false);
    }
}
