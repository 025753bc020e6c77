/*
 * Maps every player callback it overrides onto a matching abstract handle method, so a subclass
 * implements the handle methods rather than the listener's on methods. Each override forwards its
 * arguments unchanged. The four boolean callbacks (data, bitrate change, error and info) return
 * whatever their handler returns, and the rest return nothing. The adapter keeps no state and adds
 * no filtering, so the order and thread of calls are exactly those the player uses when it invokes
 * the listener.
 */
package com.zendarel.video.mgsv_palyer_sdk.player;

import com.ixvevik.player.IMGPlayer;
import com.ixvevik.player.IMGPlayerListener;
import com.ixvevik.player.view.MGTimedText;

/**
 * Must be subclassed, and all fourteen handle methods must be implemented, even ones the subclass
 * ignores, because none has a default body.
 */
public abstract class IMGPlayerListenerAdapter implements IMGPlayerListener {


    /**
     * The handler's boolean goes back to the player unchanged; what true or false means there is
     * decided by the player, not by this class.
     */
    @Override
    public boolean dataCallback(IMGPlayer iMGPlayer, int type, int i1, byte[] bytes) {
        return handleDataCallback(iMGPlayer, type,i1,bytes);
    }

    /**
     * Arguments keep the listener's own order and names, so type and i1 reach the handler exactly
     * as the player sent them.
     */
    public abstract boolean handleDataCallback(IMGPlayer iMGPlayer, int type, int i1, byte[] bytes);
    public abstract void handleAIInfo(IMGPlayer iMGPlayer, int type, String s1);
    public abstract void handleAudioRenderData(IMGPlayer iMGPlayer, byte[] data);
    public abstract boolean handleBitrateChangeReq(IMGPlayer iMGPlayer, int v, int v1);
    public abstract void handleBufferingUpdate(IMGPlayer iMGPlayer, int percent);
    public abstract void handleCompletion(IMGPlayer iMGPlayer, int type);
    public abstract boolean handleError(IMGPlayer iMGPlayer, int what, int extra);
    public abstract boolean handleInfo(IMGPlayer iMGPlayer, int what, int extra);
    public abstract void handlePlayPercent(IMGPlayer iMGPlayer, int percent);
    public abstract void handleSeekComplete(IMGPlayer iMGPlayer);
    public abstract void handleTimedText(IMGPlayer iMGPlayer, MGTimedText text);
    public abstract void handleVideoSizeChanged(IMGPlayer iMGPlayer, int width, int height, int sarNum, int sarDen);
    public abstract void handlePreCompletion(IMGPlayer player);
    public abstract void handlePrepared(IMGPlayer player);

    @Override
    public void onAIInfo(IMGPlayer iMGPlayer, int type, String s1) {
        handleAIInfo(iMGPlayer, type, s1);

    }

    @Override
    public void onAudioRenderDataCallback(IMGPlayer iMGPlayer, byte[] bytes) {
        handleAudioRenderData(iMGPlayer,bytes);


    }

    /**
     * The requested pair of values is forwarded as is, and the handler's answer becomes the
     * listener's answer.
     */
    @Override
    public boolean onBitrateChangeReq(IMGPlayer iMGPlayer, int i, int i1) {
        return handleBitrateChangeReq(iMGPlayer,i,i1);
    }

    @Override
    public void onBufferingUpdate(IMGPlayer iMGPlayer, int percent) {
        handleBufferingUpdate(iMGPlayer,percent);


    }

    @Override
    public void onCompletion(IMGPlayer iMGPlayer, int type) {
        handleCompletion(iMGPlayer,type);


    }

    /**
     * Returning the handler's result lets a subclass report whether it dealt with the error, with
     * what and extra left uninterpreted here.
     */
    @Override
    public boolean onError(IMGPlayer iMGPlayer, int what, int extra) {
        return handleError(iMGPlayer,what,extra);
    }

    /**
     * Info events follow the same pass-through rule as errors: the same two codes in and a boolean
     * out.
     */
    @Override
    public boolean onInfo(IMGPlayer iMGPlayer, int what, int extra) {
        return handleInfo(iMGPlayer,what,extra);
    }

    @Override
    public void onPlayPercent(IMGPlayer iMGPlayer, int percent) {
        handlePlayPercent(iMGPlayer,percent);


    }

    @Override
    public void onPreCompletion(IMGPlayer player) {
        handlePreCompletion(player);

    }

    @Override
    public void onPrepared(IMGPlayer player) {
        handlePrepared(player);

    }

    @Override
    public void onSeekComplete(IMGPlayer iMGPlayer) {
        handleSeekComplete(iMGPlayer);


    }

    /**
     * The timed text object is handed over directly, so the handler sees the player's own
     * instance.
     */
    @Override
    public void onTimedText(IMGPlayer iMGPlayer, MGTimedText mgTimedText) {
        handleTimedText(iMGPlayer,mgTimedText);


    }

    @Override
    public void onVideoSizeChanged(IMGPlayer iMGPlayer, int width, int height, int sarNum, int sarDen) {
        handleVideoSizeChanged(iMGPlayer,width,height,sarNum,sarDen);
    }
}
