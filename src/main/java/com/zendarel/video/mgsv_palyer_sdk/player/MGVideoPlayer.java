/*
 * Plays standard video through an MGVideoView that the constructor creates and adds to the
 * container. Loading sets state 1 and appends the jid parameter to the path through CommonUtils
 * before handing it to the view, the same treatment the base class gives to playQuality and setAd.
 * Start and pause set states 3 and 4, and stopping takes the ad state into account.
 */
package com.zendarel.video.mgsv_palyer_sdk.player;

import android.content.Context;
import android.widget.FrameLayout;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.ixvevik.player.playerConfig.MGPlayerConfig;
import com.ixvevik.player.view.MGVideoView;

public class MGVideoPlayer extends MGSVBaseIxveVik {

    private static String TAG = "MGSVVideoPlayer";

    public MGVideoPlayer(Context context, FrameLayout container) {
        super(context, container);

        createVideoView();
    }

    @Override
    public void loadVideo(String path) {

        if(videoView instanceof MGVideoView){
            setPlayerState(1);
            String percentencode = CommonUtils.appendJidParam(path, context.getApplicationContext());
            videoView.setVideoPath(percentencode);
        }
    }

    @Override
    public void pausePlayback() {

        if(videoView instanceof MGVideoView){
            setPlayerState(4);
            videoView.pause();
        }
    }

    @Override
    public void startPlayback() {

        if(videoView instanceof MGVideoView){
            setPlayerState(3);
            videoView.start();
        }
    }

    @Override
    public void stopPlayer() {
      MGLog.d(TAG,"getPlayerState()="+getPlayerState());

        // With no active ad the stop happens once and is marked by state 7. While an ad is active
        // the view is stopped on every call and playerState is left untouched.
        if(videoView instanceof MGVideoView){
            if(!this.isAdActive()){
                if (getPlayerState() != 7) {
                    setPlayerState(7);
                    videoView.stopPlayback();
                }
            }else{
                videoView.stopPlayback();
            }

        }
    }

    @Override
    public void configurePlayer(MGPlayerConfig playerConfig) {
        if(videoView instanceof MGVideoView){
            videoView.configure(playerConfig);
        }
    }

    /**
     * Must assign videoView before attachViewToContainer runs, or nothing is added to the
     * container.
     */
    public void createVideoView(){
        videoView = new MGVideoView(context);
        attachViewToContainer();
    }
}
