/*
 * Plays VR video by creating an MGVRVideoView in the constructor and adding it to the container.
 * Every playback method acts only when the view is of that type, and it updates playerState before
 * calling the view: 1 on load, 3 on start, 4 on pause and 7 on stop. Unlike the standard player,
 * the path is passed on without the jid parameter.
 */
package com.zendarel.video.mgsv_palyer_sdk.player;

import android.content.Context;
import android.widget.FrameLayout;

import com.ixvevik.player.playerConfig.MGPlayerConfig;
import com.ixvevik.player.view.MGVRVideoView;

public class MGVRVideoPlayer extends MGSVBaseIxveVik {

    public MGVRVideoPlayer(Context context, FrameLayout container) {
        super(context, container);

        createVideoView();
    }

    @Override
    public void loadVideo(String path) {

        // On every load, after the path is set, anti mode is enabled and the display is switched
        // to glass mode.
        if(videoView instanceof MGVRVideoView){
            setPlayerState(1);
            videoView.setVideoPath(path);
            ((MGVRVideoView)videoView).setAntiModeEnable(true);
            ((MGVRVideoView)videoView).switchDisplayMode(MGVRVideoView.MGVRDisplayMode.MGVR_GLASS);
        }
    }

    @Override
    public void pausePlayback() {

        if(videoView instanceof MGVRVideoView){
            setPlayerState(4);
            videoView.pause();
        }
    }

    @Override
    public void startPlayback() {

        if(videoView instanceof MGVRVideoView){
            setPlayerState(3);
            videoView.start();
        }
    }

    @Override
    public void stopPlayer() {

        if(videoView instanceof MGVRVideoView){
            // The stop runs only once: later calls are ignored until some other state replaces 7.
            if (getPlayerState() != 7) {
                setPlayerState(7);
                videoView.stopPlayback();
            }
        }
    }

    @Override
    public void configurePlayer(MGPlayerConfig playerConfig) {
        if(videoView instanceof MGVRVideoView){
            videoView.configure(playerConfig);
        }
    }

    public void createVideoView(){
        videoView = new MGVRVideoView(context);
        attachViewToContainer();
    }
}
