/*
 * Hosts a video player inside a layout and connects it to the small control bar. initPlayer picks
 * the player implementation by video type and builds the controller into a separate controls
 * container added over the player. It also registers an internal listener that forwards every
 * player callback to the caller's listener. That listener sets player state codes (2 on prepared,
 * 6 on completion type 0, -1 on error), reveals the containers, and resumes playback when
 * buffering ends while paused. setVideoPath loads the address only when a network is available and
 * otherwise shows the alert layout, whose OK button repeats the same stop, configure and load
 * sequence. Fullscreen clicks come back from the controller through onViewClickEvent and go to the
 * caller's click listener.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zendarel.video.mgsv_palyer_sdk.R;
import com.zendarel.video.mgsv_palyer_sdk.a.ViewClickCallback;
import com.zendarel.video.mgsv_palyer_sdk.a.ViewClickListener;
import com.zendarel.video.mgsv_palyer_sdk.constant.MGSVViewClickEvents;
import com.zendarel.video.mgsv_palyer_sdk.constant.MgsvConfig;
import com.zendarel.video.mgsv_palyer_sdk.player.IMGPlayerListenerAdapter;
import com.zendarel.video.mgsv_palyer_sdk.player.MGSVBaseIxveVik;
import com.zendarel.video.mgsv_palyer_sdk.player.MGVRVideoPlayer;
import com.zendarel.video.mgsv_palyer_sdk.player.MGVideoPlayer;
import com.zendarel.video.mgsv_palyer_sdk.tools.LogoBuilder;
import com.zendarel.video.mgsv_palyer_sdk.tools.Logger;
import com.zendarel.video.mgsv_palyer_sdk.tools.NetworkUtils;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseFrameLayout;
import com.ixvevik.player.IMGPlayer;
import com.ixvevik.player.MGMediaFactory;
import com.ixvevik.player.playerConfig.MGPlayerConfig;
import com.ixvevik.player.view.MGTimedText;
import com.ixvevik.player.view.MGVideoView;

import java.util.Map;

public class MGSVSmallVideoWidget extends MGSVBaseFrameLayout implements View.OnClickListener,ViewClickCallback {
    /**
     * Static, so it is shared by all instances. It stays false when initLibrary returns false, and
     * the next initPlayer then retries both initialisation calls.
     */
    private static boolean initialized = false;
    private FrameLayout playerContainer;
    //控制栏容器
    private FrameLayout controlsContainer;
    /**
     * Alert shown by setVideoPath when no network is available.
     */
    public RelativeLayout freeAlertLayout;
    //播放器播放地址
    private  String videoPath;
    //播放器
    private MGSVBaseIxveVik player;
    //播放配置
    private MGPlayerConfig playerConfig;
    //播放回调数据
    private IMGPlayerListenerAdapter playerListener;
    //业务交互回调
    private ViewClickListener clickListener;
    private MGSVSmallVideoControllerView controllerView;
    //事件中继
    private IMGPlayerListenerAdapter playerEventRelay = new IMGPlayerListenerAdapter() {

        @Override
        public void handleAIInfo(IMGPlayer iMgPlayer, int i, String s) {
            if (playerListener != null) {
                playerListener.handleAIInfo(iMgPlayer, i, s);
            }
        }

        @Override
        public void handleAudioRenderData(IMGPlayer iMgPlayer, byte[] bytes) {
            if (playerListener != null) {
                playerListener.handleAudioRenderData(iMgPlayer, bytes);
            }
        }

        @Override
        public boolean handleBitrateChangeReq(IMGPlayer iMgPlayer, int i, int i1) {
            if (playerListener != null) {
                playerListener.handleBitrateChangeReq(iMgPlayer, i, i1);
            }
            return false;
        }

        @Override
        public void handleBufferingUpdate(IMGPlayer iMgPlayer, int percent) {
            if (playerListener != null) {
                playerListener.handleBufferingUpdate(iMgPlayer, percent);
            }
        }

        @Override
        public void handleCompletion(IMGPlayer iMgPlayer, int type) {
            // Only completion type 0 marks the state as 6; other types are just forwarded.
            if (type == 0) {
                if (MGSVSmallVideoWidget.this.player != null) {
                    MGSVSmallVideoWidget.this.player.setPlayerState(6);
                }
            }
            if (playerListener != null) {
                playerListener.handleCompletion(iMgPlayer, type);
            }
        }

        @Override
        public boolean handleError(IMGPlayer iMgPlayer, int what, int extra) {
            if (MGSVSmallVideoWidget.this.player != null) {
                // The state is set to -1 before the error is forwarded.
                MGSVSmallVideoWidget.this.player.setPlayerState(-1);
            }
            if (playerListener != null) {
                playerListener.handleError(iMgPlayer, what, extra);
            }
            return false;
        }

        @Override
        public boolean handleInfo(IMGPlayer iMgPlayer, int what, int extra) {
            // Forwarded before internal handling, so the caller sees the info even for the cases
            // handled below.
            if (playerListener != null) {
                playerListener.handleInfo(iMgPlayer, what, extra);
            }
            switch (what) {
                case IMGPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    if (controlsContainer != null) {
                        // The controls appear only once the first frame renders; stopPlayback
                        // makes them INVISIBLE again.
                        controlsContainer.setVisibility(VISIBLE);
                    }
                    break;
                case IMGPlayer.MEDIA_INFO_BUFFERING_END:
                    // 暂停状态下恢复播放
                    if (MGSVSmallVideoWidget.this.player != null && MGSVSmallVideoWidget.this.player.getPlayerState() == 4) {
                        MGSVSmallVideoWidget.this.player.startPlayback();
                        // Refreshes the controller's icons after the automatic resume.
                        controllerView.refreshPlayState();
                    }
                    break;
                default:
                    break;
            }
            return false;
        }

        @Override
        public boolean handleDataCallback(IMGPlayer iMgPlayer, int i, int i1, byte[] bytes) {
            if (playerListener != null) {
                playerListener.handleDataCallback(iMgPlayer, i, i1, bytes);
            }
            return false;
        }

        @Override
        public void handlePlayPercent(IMGPlayer iMgPlayer, int percent) {
            if (playerListener != null) {
                playerListener.handlePlayPercent(iMgPlayer, percent);
            }
        }

        @Override
        public void handlePreCompletion(IMGPlayer iMgPlayer) {
            if (playerListener != null) {
                playerListener.handlePreCompletion(iMgPlayer);
            }
        }

        @Override
        public void handlePrepared(IMGPlayer iMgPlayer) {
            if (MGSVSmallVideoWidget.this.player != null) {
                // State 2 is one of the states in which the controller's showIfPlaying shows the
                // bar.
                MGSVSmallVideoWidget.this.player.setPlayerState(2);
            }
            if (playerListener != null) {
                playerListener.handlePrepared(iMgPlayer);
            }
            if (playerContainer != null) {
                playerContainer.setVisibility(VISIBLE);
            }
        }

        @Override
        public void handleSeekComplete(IMGPlayer iMgPlayer) {
            if (playerListener != null) {
                playerListener.handleSeekComplete(iMgPlayer);
            }
        }

        @Override
        public void handleTimedText(IMGPlayer iMgPlayer, MGTimedText mgTimedText) {
            if (playerListener != null) {
                playerListener.handleTimedText(iMgPlayer, mgTimedText);
            }
        }

        @Override
        public void handleVideoSizeChanged(IMGPlayer iMgPlayer, int width, int height, int sarNum, int sarDen) {
            if (playerListener != null) {
                playerListener.handleVideoSizeChanged(iMgPlayer, width, height, sarNum, sarDen);
            }
        }
    };
    public MGSVSmallVideoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Logging is switched off as soon as any widget is built.
        Logger.disableLogging();
        playerContainer = (FrameLayout)findView(R.id.small_fl_player_container);
        // Created in code rather than found in the layout; it is added to playerContainer only in
        // initPlayer.
        controlsContainer = new FrameLayout(getContext());
        freeAlertLayout = (RelativeLayout)findView(R.id.small_play_free_alert);
        LinearLayout playFreeOk = (LinearLayout)findViewAndSetClick(R.id.small_tv_icon_ok,this);
        // The player config must be loaded before the default config is read from LogoBuilder.
        LogoBuilder.loadPlayerConfig(appContext,false);
        playerConfig = LogoBuilder.getDefaultPlayerConfig();
    }

    private void setViewVisible(View view, boolean show) {
        if (!isViewValid(view)) {
            return;
        }
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private boolean isViewValid(View view) {
        return view != null;
    }

    private boolean isOffline() {
        return !NetworkUtils.isNetworkAvailable(appContext);
    }

    @Override
    public void onViewClickEvent(MGSVViewClickEvents mgsvviewClickEvents, Map<String, Object> params) {
        // Only MGSV_FULLSCREEN is forwarded, and its params are replaced with null.
        switch (mgsvviewClickEvents) {
            case MGSV_FULLSCREEN:
                switch (mgsvviewClickEvents) {
                    case MGSV_FULLSCREEN:
                        if (clickListener != null) {
                            clickListener.onViewClick(mgsvviewClickEvents, null);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

    }

    /**
     * Returns 0 until initPlayer has created a player.
     */
    public int getCurrentPosition() {
        if(player != null){
            return player.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        if(player != null){
            return player.getDuration();
        }
        return 0;
    }

    public int getPlayerState() {
        if(player != null){
            return player.getPlayerState();
        }
        // 0 is also the state that setVideoPath and onClick treat as nothing to stop.
        return 0;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.mgsv_video_playing_small_view;
    }

    public void initPlayer(MGSVBaseIxveVik.VideoType videoType,String defaultPcId,String pseudoCode,IMGPlayerListenerAdapter playerListener,ViewClickListener viewClickListener) {
        // The static config fields are overwritten on every call, before the one-time library
        // initialisation reads defaultPcId.
        MgsvConfig.defaultPcId = defaultPcId;
        MgsvConfig.pseudoCode = pseudoCode;
        // 使用miguPlayer之前需要初始化，只需初始化一次即可
        if(!initialized){
            Log.d("MGSV_VERIFIED","begin_MGSVSmallVideoWidget");
            initialized = MGMediaFactory.initLibrary(defaultPcId, appContext);
            // 初始化MgSDK
            MGMediaFactory.initSDK(appContext);
        }
        this.playerListener = playerListener;
        this.clickListener = viewClickListener;
        if (videoType == MGSVBaseIxveVik.VideoType.NORMAL) {
            player = new MGVideoPlayer(context,playerContainer);
        } else if (videoType == MGSVBaseIxveVik.VideoType.VR) {
            player = new MGVRVideoPlayer(context,playerContainer);
        }
        // The controller inflates into controlsContainer, which is attached under playerContainer
        // only at the end of this method; the controller's handler starts when that container
        // reaches a window.
        controllerView = new MGSVSmallVideoControllerView(context,this, controlsContainer);
        // 设置播放回调
        player.registerListener(playerEventRelay);
        // 给控制条设置回调
        if (controllerView != null) {
            controllerView.setClickListener(this);
        }
        playerContainer.addView(controlsContainer);
    }

    public void pausePlayback() {
        if(player != null) {
            player.pausePlayback();
            // 移除屏幕常亮
            setKeepScreenOn(false);
        }
    }

    public void seekTo(int pos) {
        if(player != null) {
            player.seekTo(pos);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.small_tv_icon_ok) {
            // Hides the alert and loads the stored path without checking the network again.
            setViewVisible(freeAlertLayout, false);
            if (player != null) {
                // Any earlier session is stopped before reconfiguring; state 0 means there is
                // nothing to stop.
                if (player.getPlayerState() != 0) {
                    player.stopPlayer();
                }

                if (playerConfig != null) {
                    player.configurePlayer(playerConfig);
                }
                player.setScaleMode(MGVideoView.MGScaleMode.MG_SCALE_MODE_FIT);
                if (videoPath != null) {
                    player.loadVideo(videoPath);
                }
            }
        }
    }

    public void startPlayback() {
        if(player != null){
            player.startPlayback();
            setKeepScreenOn(true);
        }
    }

    public void stopPlayback() {
        if(player != null) {
            if (controlsContainer != null) {
                // INVISIBLE keeps layout space; handlePrepared and rendering start make the
                // containers visible again.
                controlsContainer.setVisibility(INVISIBLE);
            }
            if (playerContainer != null) {
                playerContainer.setVisibility(INVISIBLE);
            }
            player.stopPlayer();
            // 移除屏幕常亮
            setKeepScreenOn(false);
        }
    }

    public void setVideoPath(String videoPath) {
        // The path is stored even when offline, so the alert's OK button can load it later.
        this.videoPath = videoPath;
        //网络可用时设置视频地址
        if (!isOffline()) {
            setViewVisible(freeAlertLayout, false);
            if (player != null) {
                if (player.getPlayerState() != 0) {
                    player.stopPlayer();
                }
                if (playerConfig != null) {
                    player.configurePlayer(playerConfig);
                }
                player.setScaleMode(MGVideoView.MGScaleMode.MG_SCALE_MODE_FIT);
                if (this.videoPath != null) {
                    player.loadVideo(this.videoPath);
                }
            }
            //网络不可用时弹出提示框
        } else {
            setViewVisible(freeAlertLayout, true);
        }
    }
}
