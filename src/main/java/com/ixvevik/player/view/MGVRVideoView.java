/*
 * Plays video on a GL surface owned by an MDVRLibrary instance and exposes its panorama controls.
 * setVideoPath calls initRenderView, which adds a GLRenderView and builds the library around it;
 * when the library reports its Surface, the view stores it and start() binds the player to it.
 * Player events reach the inner VideoListener, which updates the inherited state fields and starts
 * playback on prepare, or sets pendingStart when no surface exists yet. Detaching from the window
 * tears down the render view and library, and reattaching rebuilds them, with playback restarting
 * once the new surface is ready.
 */
package com.ixvevik.player.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.asha.vrlib.MDVRLibrary;
import com.ixvevik.player.IMGPlayer;
import com.ixvevik.player.playerConfig.MGPlayerConfig;
import com.ixvevik.player.playerConfig.MGSequenceConfig;

import java.util.List;

public final class MGVRVideoView extends MGBaseVideoView {
    private static final String TAG = "MGVRVideoView";
    /**
     * Null until setupVisualizer runs and again after detach or onDestroy, so every method that
     * forwards to it checks for null first.
     */
    private MDVRLibrary library;

    /**
     * Each constructor ends in initVideoView, which fixes the content type and listener before the
     * base initialisation runs.
     */
    public MGVRVideoView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initVideoView(context);
    }

    public MGVRVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initVideoView(context);
    }

    public MGVRVideoView(Context context) {
        super(context);

        initVideoView(context);
    }

    /**
     * Reapplies the stored anti-distortion flag so a value set before the library existed still
     * takes effect, then resumes the library.
     */
    private void setupVisualizer() {
        MGLog.d(TAG, "initVR");

        library = restartWithSeek();

        if (library != null) {
            library.setAntiDistortionEnabled(antiModeEnabled);
            library.onResume(getContext());
        }
    }

    /**
     * Casts the context to Activity and renderView to GLSurfaceView, so the view must live in an
     * Activity and renderView must be the GLRenderView created in initRenderView.
     */
    private MDVRLibrary restartWithSeek() {
        MGLog.d(TAG, "createVRLibrary");
        return MDVRLibrary.getMGDefaultVRLib((Activity) getContext(),
                (GLSurfaceView)renderView,
                new MDVRLibrary.IOnSurfaceReadyCallback() {
                    @Override
                    public void onSurfaceReady(Surface surface) {
                        MGLog.d(TAG, "onSurfaceReady");
                        // Stored for start() and setVideoVisual, which bind the player to it.
                        MGVRVideoView.this.surface = surface;
                        // After a detach and reattach the new surface restarts playback; the flag
                        // is cleared first so later surface callbacks skip this branch.
                        if (detached) {
                            detached = false;
                            start();
                        }
                        // Set by onPrepared when the player became ready before any surface
                        // existed.
                        if (pendingStart) {
                            start();
                        }
                    }
                }, new MDVRLibrary.INotSupportCallback() {
                    @Override
                    public void onNotSupport(int mode) {
                        String tip = mode == 1 ?
                                "onNotSupport:MOTION" : "onNotSupport:" + String.valueOf(mode);
                        MGLog.d(TAG, tip);
                    }
                }, new MDVRLibrary.IGestureListener() {
                    @Override
                    public void onClick(MotionEvent e) {

                    }
                });
    }

    /**
     * Runs only while renderView is null, so repeated setVideoPath calls add no further views; the
     * GL view joins the layout before the library is built around it.
     */
    @Override protected void initRenderView() {
        if (renderView == null) {
            renderView = new GLRenderView(getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            ((View)renderView).setLayoutParams(layoutParams);
            addView((View)renderView);
            setupVisualizer();
        }
    }

    /**
     * Null until the library reports a surface; start() skips binding while it is null.
     */
    private Surface surface = null;
    /**
     * Set on detach so teardown runs once per detach, and read by onAttachedToWindow and the
     * surface callback to rebuild and restart.
     */
    private boolean detached = false;

    /**
     * Wires the media controller only when both a player and a controller exist, anchoring it to
     * the render view when there is one.
     */
    @Override protected void onOpened() {
        if (player != null && mediaController != null) {
            mediaController.setMediaPlayer(this);
            if (renderView != null) {
                mediaController.setAnchorView((View)renderView);
            }
            mediaController.setEnabled(canPlaybackState());
        }
    }

    @Override public void initADPlayerPresenter() {
    }

    /**
     * The VideoListener is installed only when no dispatcher was set yet, and both fields are set
     * before delegating to the base initialisation.
     */
    @Override public void initVideoView(Context context) {
        contentType = "VR";
        if (listenerDispatcher == null) {
            listenerDispatcher = new VideoListener();
        }
        super.initVideoView(context);
    }

    /**
     * Tears down once per detach: removes the GL view, runs onDestroy to pause and release the
     * library, and clears renderView so a later initRenderView builds a fresh one.
     */
    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (!detached) {

            if (renderView != null) {
                removeView((View)renderView);
                onDestroy();
                renderView = null;
                library = null;
            }

            detached = true;
        }
    }

    /**
     * Rebuilds the view and library only after a teardown; playback resumes when the new surface
     * callback sees the detached flag.
     */
    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (detached) {
            initRenderView();
        }
    }

    /**
     * Forwards orientation changes only when a library exists and the context is an Activity,
     * which the library call takes.
     */
    @Override protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (library != null && getContext() instanceof Activity) {
            library.onOrientationChanged((Activity) getContext());
        }
    }

    /**
     * The numeric values are what setProjectionMode passes to the library.
     */
    public enum MGVRProjectionMode {
        MGVR_PROJECTION_SPHERE (201),
        MGVR_PROJECTION_PLANE (207);

        private int value;

        private MGVRProjectionMode(int val) {
            value = val;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * @param event View传入的 MotionEvent
     * @return 如果反回false，需要开发者用户自行处理手势操作
     */
    @SuppressWarnings("WeakerAccess")
    public boolean handleTouchEvent(MotionEvent event) {
        // Returns false whenever no library exists, leaving the gesture to the caller.
        return library != null && library.handleTouchEvent(event);
    }

    /**
     * 设置防畸模式
     * @param enabled true 开启
     */
    public void setAntiModeEnable(boolean enabled) {
        if (library != null) {
            library.setAntiDistortionEnabled(enabled);
        }
        // Stored whether or not a library exists, so setupVisualizer applies it to a library built
        // later.
        antiModeEnabled = enabled;
    }

    /**
     * Values are sent to the library as they stand; getInteractiveMode maps the library's codes
     * back, with -1 used only as the fallback for unknown codes.
     */
    public enum MGVRInteractiveMode {
        MGVR_MOTION(1),
        MGVR_TOUCH(2),
        MGVR_MOTION_WITH_TOUCH(3),
        MGVR_CARDBORAD_MOTION(4),
        MGVR_CARDBORAD_MOTION_WITH_TOUCH(5),
        MGVR_INTERACTIVE_INVALID(-1);

        private int value;

        private MGVRInteractiveMode(int val) {
            value = val;
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * 设置模式，传入 {@link MGVRInteractiveMode}
     * @param mode 模式
     * @param enableTouchTrack boolean enable touch track in motion mode
     */
    @SuppressWarnings("WeakerAccess")
    public void switchInteractiveMode(MGVRInteractiveMode mode, boolean enableTouchTrack) {
        // Without a rotation vector sensor every mode change except touch-only is ignored.
        if (!isMotionModeSupportted() && mode != MGVRInteractiveMode.MGVR_TOUCH) {
            return;
        }
        // Casts the context to Activity, as the display and projection switches do.
        if (library != null) {
            library.switchInteractiveMode((Activity) getContext(), mode.getValue(), enableTouchTrack);
        }
    }

    /**
     * 获取当前交互模式
     * @return 参考 {@link MGVRInteractiveMode}
     */
    public MGVRVideoView.MGVRInteractiveMode getInteractiveMode(){
        // Returns null when no library exists and MGVR_INTERACTIVE_INVALID for any code outside 1
        // to 5, e.g. 4 maps to MGVR_CARDBORAD_MOTION and 7 to invalid.
        MGVRInteractiveMode mode = null;
        if (library != null) {
            int interactiveMode = library.getInteractiveMode();
            switch (interactiveMode){
                case 2:{
                    mode = MGVRInteractiveMode.MGVR_TOUCH;
                    break;
                }
                case 1:{
                    mode = MGVRInteractiveMode.MGVR_MOTION;
                    break;
                }
                case 3:{
                    mode = MGVRInteractiveMode.MGVR_MOTION_WITH_TOUCH;
                    break;
                }
                case 4:{
                    mode = MGVRInteractiveMode.MGVR_CARDBORAD_MOTION;
                    break;
                }
                case 5:{
                    mode = MGVRInteractiveMode.MGVR_CARDBORAD_MOTION_WITH_TOUCH;
                    break;
                }
                default:{
                    mode = MGVRInteractiveMode.MGVR_INTERACTIVE_INVALID;
                    break;
                }
            }
        }
        return mode;
    }

    public enum MGVRDisplayMode {
        MGVR_NORMAL(101),
        MGVR_GLASS(102),
        MGVR_INVALID(-1);
        private int value;

        private MGVRDisplayMode(int val) {
            value = val;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Logos are hidden for MGVR_GLASS and shown for any other mode, and this happens even when no
     * library exists to switch.
     */
    public void switchDisplayMode(MGVRDisplayMode displayMode) {
        if (library != null) {
            library.switchDisplayMode((Activity) getContext(), displayMode.getValue());
        }
        if (logoController != null) {
            logoController.setLogosHidden(MGVRDisplayMode.MGVR_GLASS == displayMode);
        }
    }

    /**
     * Null without a library; codes other than 101 and 102 yield MGVR_INVALID.
     */
    public MGVRDisplayMode getDisplayMode(){
        MGVRDisplayMode mode = null;
        if (library != null) {
            int displayMode = library.getDisplayMode();
            switch (displayMode){
                case 101:{
                    mode = MGVRDisplayMode.MGVR_NORMAL;
                    break;
                }
                case 102:{
                    mode = MGVRDisplayMode.MGVR_GLASS;
                    break;
                }
                default:{
                    mode = MGVRDisplayMode.MGVR_INVALID;
                    break;
                }
            }
        }
        return  mode;
    }

    /**
     * Queries the sensor service on every call; without a rotation vector sensor, motion modes are
     * reported unsupported.
     */
    public boolean isMotionModeSupportted() {
        SensorManager sm = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sm.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) == null) {
            MGLog.d(TAG, "Rotation Vector Sensor not found");
            return false;
        }
        return true;
    }


    /**
     * Does nothing until the library exists, and the mode is not kept for later.
     */
    @SuppressWarnings("WeakerAccess")
    public void setProjectionMode(MGVRProjectionMode mode) {
        if (library != null) {
            library.switchProjectionMode((Activity) getContext(), mode.getValue());
        }
    }

    boolean antiModeEnabled = false;

    /**
     * Accepts 0 to 100 inclusive, and the level is recorded only when a library exists: 101
     * returns false, and with no library 50 also returns false and leaves contrastLevel unchanged.
     */
    @Override public boolean setContrastLevel(int level) {

        if (level < 0 || level > 100) {
            return false;
        }

        if (library != null) {
            contrastLevel = level;
            return library.setContrastLevel(level);
        }
        return false;
    }

    /**
     * Same range and library rules as setContrastLevel, updating saturationLevel.
     */
    @Override public boolean setSaturationLevel(int level) {

        if (level < 0 || level > 100) {
            return false;
        }
        if (library != null) {
            saturationLevel = level;
            return library.setSaturationLevel(level);
        }
        return false;
    }

    @Override public boolean setViewBrightnessLevel(int level) {

        if (level < 0 || level > 100) {
            return false;
        }
        if (library != null) {
            viewBrightnessLevel = level;
            return library.setViewBrightnessLevel(level);
        }
        return false;
    }

    /**
     * Checks the same range but keeps no copy of the level; the result comes straight from the
     * library.
     */
    @Override public boolean setSharpnessLevel(int level) {

        if (level < 0 || level > 100) {
            return false;
        }

        if (library != null) {

            return library.setSharpnessLevel(level);
        }
        return false;
    }

    /**
     * Subtitle sizing is ignored in this view.
     */
    @Override public void setSubtitleFontSize(float size) {
    }

    /**
     * The render view and library are created before the path reaches the base view.
     */
    @Override public void setVideoPath(String path) {

        MGLog.d(TAG, "setVideoPath GLLayout null, initView");
        initRenderView();
        super.setVideoPath(path);
    }

    /**
     * Cycle and live playback are not handled here: the two start methods do nothing and this
     * always reports false.
     */
    @Override public boolean isCyclePlaying() {
        return false;
    }

    @Override public void startLivePlay(String url) {
    }

    @Override public void startCyclePlay(List<String> mgLinkedvideoIdList,
            List<MGPlayerConfig> mgPlayerConfigList) {
    }

    /**
     * Binds the player to the surface only when both the GL view and surface exist, then starts
     * the base player and resumes the library; here it is reached from the surface callback,
     * onResume and onPrepared.
     */
    @Override public void start() {
        MGLog.i(TAG, "start()");
        if (renderView != null && surface != null) {
            bindSurface(player, surface);
        }
        super.start();
        if (library != null) {
            library.onResume(getContext());
        }
    }

    /**
     * Set when preparation finishes before a surface exists, so onSurfaceReady starts playback
     * then.
     */
    private boolean pendingStart = false;

    /**
     * Resuming goes through start(), which rebinds the surface and resumes the library.
     */
    public void onResume() {
        start();
    }

    /**
     * Pauses playback before pausing the library.
     */
    public void onPause() {
        pause();
        if (library != null) {
            library.onPause(getContext());
        }
    }

    /**
     * 销毁时同时暂停并销毁VR库
     */
    @Override public void onDestroy() {
        // Base teardown runs first; the library is then paused, destroyed and cleared so later
        // calls see null.
        super.onDestroy();
        if (library != null) {
            MGLog.i(TAG, "onDestroy");
            library.onPause(getContext());
            library.onDestroy();
            library = null;
        }
    }

    /**
     * Banner logos are rendered only when none are showing, and are hidden at once if the library
     * is in MGVR_GLASS mode.
     */
    @Override public void configLogo(MGSequenceConfig sequenceConfig) {
        super.configLogo(sequenceConfig);

        if (sequenceConfig != null && logoController != null) {
            if (!logoController.isLogoShowing()) {
                logoController.renderBannerLogos();

                logoController.setLogosHidden(MGVRDisplayMode.MGVR_GLASS.equals(getDisplayMode()));
            }
        }
    }

    /**
     * The player is the same in both branches; only the surface changes, with false passing a null
     * surface.
     */
    public void setVideoVisual(boolean visual) {
        bindSurface(visual ? player : player, visual ? surface : null);
    }

    /**
     * Receives player callbacks and updates the inherited state fields that start(), the
     * controller and the logos depend on.
     */
    private class VideoListener extends PlayerListenerAdapter {

        @Override public void onBufferingUpdate(IMGPlayer iplayer, int percent) {
            super.onBufferingUpdate(iplayer, percent);
            // Each buffering update overwrites seekOffset with the latest percentage.
            seekOffset = percent;
        }

        @Override public void onPrepared(IMGPlayer mediaPlayer) {
            MGLog.i(TAG, "onPrepared() " + mediaPlayer.getVideoWidth() + "x" + mediaPlayer.getVideoHeight() + "cached:"+mediaPlayer.getVideoCachedDuration());

            super.onPrepared(mediaPlayer);

            // A zero width or height marks the stream audio-only, e.g. 1920x0; the ad is skipped
            // and the logo controller gets onPlayerRestart.
            if (mediaPlayer.getVideoWidth() == 0 || mediaPlayer.getVideoHeight() == 0) {
                audioOnly = true;
                if (null != adPresenter){
                    adPresenter.skipAd();
                }
                if (logoController != null) {
                    logoController.onPlayerRestart();
                }
            }

            currentState = IMGPlayer.STATE_PREPARED;
            videoWidth = mediaPlayer.getVideoWidth();
            videoHeight = mediaPlayer.getVideoHeight();

            // For video, playback starts only if a surface exists, otherwise pendingStart lets
            // onSurfaceReady start it later; audio-only streams start without waiting for a
            // surface when the target state is playing.
            if (!audioOnly) {
                MGLog.i(TAG, "video size: " + videoWidth + "/" + videoHeight);
                if (surface != null) {
                    if (targetState == IMGPlayer.STATE_PLAYING) {
                        start();

                        if (mediaController != null) {
                            mediaController.show();
                        }
                    } else if (!isPlaying() && getCurrentPosition() > 0) {
                        if (mediaController != null) {
                            // Show the media controls when we're paused into a video and make 'em stick.
                            mediaController.show(0);
                        }
                    }
                } else {
                    pendingStart = true;
                }
            } else {
                //音频播放
                if (targetState == IMGPlayer.STATE_PLAYING) {
                    start();
                }
            }

        }

        @Override public boolean onError(IMGPlayer mp, int what, int extra) {
            MGLog.i(TAG, "Error: " + what + "," + extra +
                    ", datasource:" + mp.getDataSource());
            super.onError(mp, what, extra);

            // This code and the CDN-forbidden and CDRM-detail codes return before the state fields
            // change, so only other errors move current and target state to STATE_ERROR; every
            // branch returns true.
            if (IMGPlayer.MG_MEDIA_ERROR_AMEDIACODEC == what) {
                // vout错误自动切换到软解
                fallbackToSoftwareDecode();
                return true;
            } else if (IMGPlayer.MG_MEDIA_ERROR_HTTP_CDN_FORBIDDEN == what) {
                return true;
            } else if (IMGPlayer.MG_MEDIA_ERROR_CDRM_DETAIL == what) {
                return true;
            }
            currentState = IMGPlayer.STATE_ERROR;
            targetState = IMGPlayer.STATE_ERROR;
            return true;
        }

        @Override public boolean onInfo(IMGPlayer iplayer, int what, int extra) {
            super.onInfo(iplayer, what, extra);
            switch (what) {

            // On the first rendered frame endSwitching runs, banner logos attach, any pending logo
            // config is rebuilt, and the logos render but stay hidden in MGVR_GLASS mode.
            case IMGPlayer.MEDIA_INFO_VIDEO_RENDERING_START: {
                endSwitching();
                MGLog.i(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");

                if (logoController != null) {
                    logoController.attachBannerLogos();
                }
                if (logoUpdatePending) {
                    if (logoController != null) {
                        logoController.rebuildLogos(playerConfig.getLogoConfig());
                    }
                    logoUpdatePending = false;
                }

                if (logoController != null) {
                    logoController.renderBannerLogos();
                    if (MGVRDisplayMode.MGVR_GLASS.equals(getDisplayMode())) {
                        logoController.setLogosHidden(true);
                    }
                }
                break;
            }

            case IMGPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED: {
                // The rotation arrives in extra and is only stored here.
                videoRotation = extra;

                MGLog.i(TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
                break;
            }
            default:
                break;
            }

            return false;
        }

        @Override public void onVideoSizeChanged(IMGPlayer mp, int width, int height,
                int videoSarNum, int videoSarDen) {
            MGLog.i(TAG, "onVideoSizeChanged");
            super.onVideoSizeChanged(mp, width, height, videoSarNum, videoSarDen);

            // Changes apply only when some size or aspect value differs and a surface exists;
            // without a surface the fields keep their old values.
            if (videoWidth != width || videoHeight != height || videoNum != videoSarNum
                    || videoDen != videoSarDen) {
                if (surface != null) {
                    videoWidth = width;
                    videoHeight = height;
                    videoNum = videoSarNum;
                    videoDen = videoSarDen;
                    MGLog.i(TAG, "setVideoSize " + width + "x" + height);
                    showLastFrame();
                    if (mediaController != null) {
                        mediaController.setAnchorView(MGVRVideoView.this);
                    }
                    requestLayout();
                }
            }
        }

        @Override public void onCompletion(IMGPlayer mPlayer, int what) {
            MGLog.i(TAG, "onCompletion");
            super.onCompletion(mPlayer, what);

            currentState = IMGPlayer.STATE_PLAYBACK_COMPLETED;
            targetState = IMGPlayer.STATE_PLAYBACK_COMPLETED;
        }

        /**
         * These overrides only call the adapter; the bitrate and data callbacks always return
         * false.
         */
        @Override public void onPlayPercent(IMGPlayer iplayer, int what) {
            super.onPlayPercent(iplayer, what);
        }

        @Override public void onSeekComplete(IMGPlayer iplayer) {
            super.onSeekComplete(iplayer);
        }

        @Override public boolean onBitrateChangeReq(IMGPlayer iplayer, int arg1, int arg2) {
            super.onBitrateChangeReq(iplayer, arg1, arg2);
            return false;
        }

        @Override
        public void onAudioRenderDataCallback(IMGPlayer iplayer, byte[] audioRenderDataCallback) {
            super.onAudioRenderDataCallback(iplayer, audioRenderDataCallback);
        }

        @Override public boolean dataCallback(IMGPlayer iplayer, int arg1, int bitrate,
                byte[] dataCallback) {
            super.dataCallback(iplayer, arg1, bitrate, dataCallback);
            return false;
        }

        @Override public void onTimedText(IMGPlayer iplayer, final MGTimedText text) {
            super.onTimedText(iplayer, text);
        }

        /**
         * Does not call the adapter: with a logo controller, onPlayerPreComplete is called instead
         * of notifyCompletion, which runs directly only when there is no controller.
         */
        @Override public void onPreCompletion(IMGPlayer iplayer) {
            if (logoController != null) {
                logoController.onPlayerPreComplete();
            } else {
                notifyCompletion();
            }
        }
    }
}
