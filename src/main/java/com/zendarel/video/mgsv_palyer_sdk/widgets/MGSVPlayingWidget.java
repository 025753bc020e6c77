package com.zendarel.video.mgsv_palyer_sdk.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ixvevik.player.IMGPlayer;
import com.ixvevik.player.MGMediaFactory;
import com.ixvevik.player.playerConfig.MGPlayerConfig;
import com.ixvevik.player.view.MGTimedText;
import com.ixvevik.player.view.MGVideoView;
import com.zendarel.video.mgsv_palyer_sdk.R;
import com.zendarel.video.mgsv_palyer_sdk.a.ViewClickCallback;
import com.zendarel.video.mgsv_palyer_sdk.a.ViewClickListener;
import com.zendarel.video.mgsv_palyer_sdk.constant.MGSVViewClickEvents;
import com.zendarel.video.mgsv_palyer_sdk.constant.MgsvConfig;
import com.zendarel.video.mgsv_palyer_sdk.player.IMGPlayerListenerAdapter;
import com.zendarel.video.mgsv_palyer_sdk.player.MGSVBaseIxveVik;
import com.zendarel.video.mgsv_palyer_sdk.player.MGSVPlayingWidgetListener;
import com.zendarel.video.mgsv_palyer_sdk.player.MGVRVideoPlayer;
import com.zendarel.video.mgsv_palyer_sdk.player.MGVideoPlayer;
import com.zendarel.video.mgsv_palyer_sdk.tools.LogoBuilder;
import com.zendarel.video.mgsv_palyer_sdk.tools.NetworkUtils;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseFrameLayout;

import java.util.Map;

/**
 * The full player: the video in fl_player_container with the MGSVVideoControllerView over it
 * (id mgsv_video_control_text), and the no-network alert free_alert. Player events reach the
 * MGSVPlayingWidgetListener: prepared as onWidgetCreated, errors as onWidgetTouch, completion as
 * onWidgetProgress and infos as onWidgetDrag; controller clicks reach the ViewClickListener.
 * Player states: 0 idle, 1 loading, 2 prepared, 3 playing, 4 paused, 6 completed, 7 stopped, -1
 * error.
 */
public class MGSVPlayingWidget extends MGSVBaseFrameLayout implements View.OnClickListener, ViewClickCallback {
    /** Shared by every widget: the licence is checked once per process, until it passes. */
    private static boolean initialized = false;
    private FrameLayout playerContainer;
    private RelativeLayout freeAlertLayout;
    private MGSVBaseIxveVik player;
    private MGSVVideoControllerView controllerView;
    private MGPlayerConfig playerConfig;
    private MGSVPlayingWidgetListener widgetListener;
    private ViewClickListener clickListener;
    private String videoPath;

    private final IMGPlayerListenerAdapter playerEventRelay = new IMGPlayerListenerAdapter() {
        @Override
        public boolean handleDataCallback(IMGPlayer iMGPlayer, int type, int i1, byte[] bytes) {
            return false;
        }

        @Override
        public void handleAIInfo(IMGPlayer iMGPlayer, int type, String s1) {
        }

        @Override
        public void handleAudioRenderData(IMGPlayer iMGPlayer, byte[] data) {
        }

        @Override
        public boolean handleBitrateChangeReq(IMGPlayer iMGPlayer, int v, int v1) {
            return false;
        }

        @Override
        public void handleBufferingUpdate(IMGPlayer iMGPlayer, int percent) {
        }

        @Override
        public void handleCompletion(IMGPlayer iMGPlayer, int type) {
            if (type == 0 && player != null) {
                player.setPlayerState(6);
            }
            setKeepScreenOn(false);
            if (widgetListener != null) {
                widgetListener.onWidgetProgress(MGSVPlayingWidget.this, type);
            }
        }

        @Override
        public boolean handleError(IMGPlayer iMGPlayer, int what, int extra) {
            if (player != null) {
                player.setPlayerState(-1);
            }
            setKeepScreenOn(false);
            if (widgetListener != null) {
                widgetListener.onWidgetTouch(MGSVPlayingWidget.this, what, extra);
            }
            return false;
        }

        @Override
        public boolean handleInfo(IMGPlayer iMGPlayer, int what, int extra) {
            if (controllerView != null) {
                controllerView.onPlayerInfo(iMGPlayer, what, extra);
            }
            if (widgetListener != null) {
                widgetListener.onWidgetDrag(MGSVPlayingWidget.this, what, extra);
            }
            return false;
        }

        @Override
        public void handlePlayPercent(IMGPlayer iMGPlayer, int percent) {
        }

        @Override
        public void handleSeekComplete(IMGPlayer iMGPlayer) {
        }

        @Override
        public void handleTimedText(IMGPlayer iMGPlayer, MGTimedText text) {
        }

        @Override
        public void handleVideoSizeChanged(IMGPlayer iMGPlayer, int width, int height, int sarNum, int sarDen) {
        }

        @Override
        public void handlePreCompletion(IMGPlayer iMGPlayer) {
        }

        @Override
        public void handlePrepared(IMGPlayer iMGPlayer) {
            if (player != null) {
                player.setPlayerState(2);
            }
            if (controllerView != null) {
                controllerView.onPlayerStateChanged(iMGPlayer, 2);
            }
            if (widgetListener != null) {
                widgetListener.onWidgetCreated(MGSVPlayingWidget.this);
            }
        }
    };

    public MGSVPlayingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerContainer = (FrameLayout) findView(R.id.fl_player_container);
        freeAlertLayout = (RelativeLayout) findView(R.id.free_alert);
        findViewAndSetClick(R.id.tv_icon_ok, this);
        LogoBuilder.loadPlayerConfig(appContext, true);
        playerConfig = LogoBuilder.getDefaultPlayerConfig();
    }

    @Override
    public int getResLayoutId() {
        return R.layout.mgsv_video_playing_view;
    }

    /**
     * Must come before the other calls. key is the player licence the host app was given
     * (CONFIG_KEY), version its config version.
     */
    public void initPlayer(Activity activity, MGSVBaseIxveVik.VideoType videoType, String key, String version,
                           MGSVPlayingWidgetListener listener, ViewClickListener viewClickListener) {
        MgsvConfig.defaultPcId = key;
        MgsvConfig.pseudoCode = version;
        if (!initialized) {
            initialized = MGMediaFactory.initLibrary(key, appContext);
            MGMediaFactory.initSDK(appContext);
        }
        this.widgetListener = listener;
        this.clickListener = viewClickListener;
        if (videoType == MGSVBaseIxveVik.VideoType.VR) {
            player = new MGVRVideoPlayer(activity, playerContainer);
        } else {
            player = new MGVideoPlayer(activity, playerContainer);
        }
        player.registerListener(playerEventRelay);
        controllerView = new MGSVVideoControllerView(activity, player, playerContainer);
        controllerView.setId(R.id.mgsv_video_control_text);
        controllerView.setEventListener(this);
    }

    @Override
    public void onViewClickEvent(MGSVViewClickEvents event, Map<String, Object> params) {
        if (clickListener != null) {
            clickListener.onViewClick(event, params);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_icon_ok) {
            freeAlertLayout.setVisibility(GONE);
            load();
        }
    }

    /** Kept even without a network, so the alert's OK button can load it later. */
    public void setVideoPath(String path) {
        this.videoPath = path;
        if (NetworkUtils.isNetworkAvailable(appContext)) {
            freeAlertLayout.setVisibility(GONE);
            load();
        } else {
            freeAlertLayout.setVisibility(VISIBLE);
        }
    }

    private void load() {
        if (player == null || videoPath == null) {
            return;
        }
        if (player.getPlayerState() != 0) {
            player.stopPlayer();
        }
        if (playerConfig != null) {
            player.configurePlayer(playerConfig);
        }
        player.setScaleMode(MGVideoView.MGScaleMode.MG_SCALE_MODE_FIT);
        if (controllerView != null) {
            controllerView.resetProgressDisplay();
        }
        player.loadVideo(videoPath);
    }

    public void setVideoTitle(String title) {
        if (controllerView != null) {
            controllerView.setVideoTitle(title);
        }
    }

    public void setFullScreen(boolean fullScreen) {
        if (controllerView != null) {
            controllerView.setIsFullScreen(fullScreen);
        }
    }

    public void setIsScreenLocked(boolean locked) {
        if (controllerView != null) {
            controllerView.setIsScreenLocked(locked);
        }
    }

    /**
     * Shows the quality mark of the playing stream: rate is its rate type (1 480p to 6 4k),
     * orientation 6 portrait or 7 landscape.
     */
    public void setBufferRange(int rate, int orientation) {
        if (player != null) {
            player.configureQualityLogo(rate, orientation);
        }
    }

    public void pausePlayback() {
        if (player != null) {
            player.pausePlayback();
            setKeepScreenOn(false);
        }
    }

    public void resumePlayback() {
        if (player != null) {
            player.startPlayback();
            setKeepScreenOn(true);
        }
    }

    public void stopPlayer() {
        if (player != null) {
            player.stopPlayer();
            setKeepScreenOn(false);
        }
    }

    /** Stops and returns to the idle state, with the progress display back at 0. */
    public void resetPlayer() {
        if (player != null) {
            player.stopPlayer();
            player.setPlayerState(0);
        }
        if (controllerView != null) {
            controllerView.resetProgressDisplay();
        }
        setKeepScreenOn(false);
    }

    public int getPlayerState() {
        return player != null ? player.getPlayerState() : 0;
    }
}
