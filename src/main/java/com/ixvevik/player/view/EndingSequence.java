package com.ixvevik.player.view;

import android.graphics.Color;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.ixvevik.player.playerConfig.MGSequenceConfig;

/** The logo shown over black at the end of the video, for its countdown. */
public class EndingSequence extends SequenceOverlay {
    private static final String TAG = "MGEndingLogo";

    protected EndingSequence(MGSequenceConfig.SeqInfo info) {
        super(info);
    }

    @Override
    public void attachToView(MGBaseVideoView videoView) {
        MGLog.i(TAG, "render ending logo: " + info.toString());
        startCountdown();
        if (countdown != null)
            countdown.start();
        setBackgroundColor(Color.BLACK);
        addToView(videoView);
    }
}
