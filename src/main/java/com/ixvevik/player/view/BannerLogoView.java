/*
 * A SequenceOverlay for banner logos; attaching to a video view adds its container there unless
 * that view already holds it.
 */
package com.ixvevik.player.view;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.ixvevik.player.playerConfig.MGSequenceConfig;

public class BannerLogoView extends SequenceOverlay {
    private static final String TAG = "MGBannerLogo";

    protected BannerLogoView(MGSequenceConfig.SeqInfo info) {
        super(info);
    }

    @Override
    public void attachToView(MGBaseVideoView videoView) {
        MGLog.i(TAG, "render banner: " + info.toString());
        // Returning early when the container is already a child of this view keeps repeated calls
        // from adding it a second time.
        if (container != null && videoView.indexOfChild(container) >= 0) {
            return;
        }
        addToView(videoView);
    }
}
