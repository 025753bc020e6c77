package com.ixvevik.player.view;

import android.graphics.Color;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.ixvevik.player.playerConfig.MGSequenceConfig;

public class OpeningLogoView extends SequenceOverlay {
    private static final String TAG = "MGOpeningLogo";

    protected OpeningLogoView(MGSequenceConfig.SeqInfo info) {
        super(info);
    }

    @Override
    public void attachToView(MGBaseVideoView videoView) {
        MGLog.i(TAG, "render header logo: " + info.toString());

        // The countdown, when startCountdown() provides one, drives the logo's completion.
        // start() does nothing if it is already running.
        startCountdown();
        if (countdown != null)
            countdown.start();
        // Opaque black, so the video frame is hidden behind the opening logo.
        setBackgroundColor(Color.BLACK);
        addToView(videoView);
    }

}
