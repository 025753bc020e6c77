/*
 * Hosts a video player inside a view group: it builds a texture- or surface-based render view,
 * hands its surface to the player, and drives playback state from surface callbacks and player
 * events. surfaceCallback tracks the surface lifecycle, lazily creating a GlEffectsEngine for
 * texture views and starting playback once a surface exists and the target state is playing.
 * PlayerEventListener updates currentState and targetState and reacts to preparation, size
 * changes, errors, stream reconnects and subtitles. Subtitle TextViews live in subtitleLayout and
 * are rebuilt only through MSG_UPDATE_LAYOUT on messageHandler, one per eye in 3D mode. Logo
 * drawing is delegated to logoController, and cycle play hands a URL list to an AdPlayer presenter
 * until the main player's first rendered frame ends it. start() may run before a surface exists;
 * it then only records the target state for the surface callbacks to act on.
 */
package com.ixvevik.player.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.ixvevik.player.IMGPlayer;
import com.ixvevik.player.MGMediaPlayer;
import com.ixvevik.player.playerConfig.MGPlayerConfig;
import com.ixvevik.player.playerConfig.MGSequenceConfig;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class MGVideoView extends MGBaseVideoView {
    /**************************************************************************
     * constants
     **************************************************************************/
    private static final String TAG = "MGVideoView";
    /**
     * The only message messageHandler handles; each send tears down and rebuilds the subtitle
     * views for the current size and 3D mode.
     */
    private static final int MSG_UPDATE_LAYOUT = 1;
    /**
     * Font size used when the per-eye view is wider than 640 pixels and no explicit size has been
     * set.
     */
    private static final int DEFAULT_SUBTITLE_FONT_SIZE = 18;
    private static final int MAX_SUBTITLE_FONT_SIZE = 36;

    /**************************************************************************
     *members
     **************************************************************************/
    private Context appContext;
    /**
     * Integer form of MGScaleMode; 0 is MG_SCALE_MODE_FIT. It is kept so that a render view
     * created later gets the same aspect setting in setRenderView.
     */
    private int scaleMode = 0;
    /**
     * Read by initRenderView when the next render view is built; changing it does not replace an
     * existing view.
     */
    private MGRenderMode renderMode = MGRenderMode.MG_TEXTURE_VIEW;

    // 视频渲染的surface，在有surface的状态下assign，onSurfaceDestroyed时候clear
    private VideoViewApi.SurfaceHost surfaceHolder = null;
    // 视频渲染的surface是否已销毁
    private boolean surfaceDestroyed = false;

    /**
     * In 3D mode subtitles are drawn twice at half width and logos are enabled; it is set only
     * through switchTo3DMode.
     */
    private boolean is3DMode = false;
    /**
     * Effects renderer for texture views, created on the first sized surface and cleared by
     * release(). The picture-level setters and the 3D switch do nothing while it is null.
     */
    private LogoHost renderer;

    /**
     * Every callback first compares the host's view with renderView and ignores events from a
     * render view that has since been replaced. onSurfaceReady marks the surface gone,
     * onSurfaceResized installs a surface and may start playback, and onSurfaceFormatChanged
     * records the surface size and refreshes subtitles and logos.
     */
    private VideoViewApi.RenderCallback surfaceCallback = new VideoViewApi.RenderCallback() {
        @Override
        @TargetApi(16)
        public void onSurfaceReady(VideoViewApi.SurfaceHost sh) {
            MGLog.i(TAG, "onSurfaceDestroyed " + sh.getSurfaceTexture());
            if (sh.getVideoView() != renderView) {
                MGLog.e(TAG, "onSurfaceDestroyed: unmatched render callback\n");
                return;
            }

            // Setting the flag makes the next createPlayer rebuild the render view; clearing
            // surfaceHolder makes start() and startMediaPlayer wait for a new surface.
            surfaceDestroyed = true;
            surfaceHolder = null;
            if (logoController!=null) logoController.onRenderViewDestroy();
        }

        @Override
        public void onSurfaceResized(VideoViewApi.SurfaceHost sh, int width, int height) {
            MGLog.i(TAG, "onSurfaceCreated:"+width+" x "+height+", st " + sh.getSurfaceTexture() + ", strender: " + renderer);
            if (sh.getVideoView() != renderView) {
                MGLog.e(TAG, "onSurfaceCreated: unmatched render callback");
                return;
            }

            // surfaceDestroyed is left as it is here; createPlayer clears it only after rebuilding
            // the render view.
            surfaceHolder = sh;

            // 播放暂停的过程中rebuild了渲染surface的临界场景
            if (surfaceDestroyed && logoController != null) {
                MGLog.i(TAG, "onSurfaceCreated: surface created after destoryed while playing");
                logoController.detachView(MGVideoView.this);
            }

            //如果底层播放已经建立，把最新的surface传到底层
            try {
                if (renderView instanceof TextureRenderView) {
                    // The renderer is created once and reused until release() clears it. The
                    // latch blocks here until the engine counts it down, so setViewSize never
                    // reaches an engine that is not initialised. An InterruptedException falls to
                    // the catch below and is only logged.
                    if (renderer == null) {
                        // 等待renderer初始化完成
                        CountDownLatch latch = new CountDownLatch(1);
                        renderer = new GlEffectsEngine(surfaceHolder.getSurfaceTexture(), latch);
                        latch.await();
                    }

                    renderer.setViewSize(width, height);
                }

                // 播放器已释放，需要再次创建
                if (null == player) {
                    // openVideo recreates the player after a release, so the bind below has a
                    // player to attach to.
                    openVideo();
                }

                // Binding is skipped while player is still null.
                bindSurfaceHolder(player, sh);

                MGLog.i(TAG, "onSurfaceCreated: mCurrentState = " + currentState + ", mTargetState = " + targetState);

                // 2: prepared, 4: paused, 3: playing
                if ((IMGPlayer.STATE_PREPARED == currentState || currentState == IMGPlayer.STATE_PAUSED) && IMGPlayer.STATE_PLAYING == targetState) {
                    // During cycle play a prepared player starts directly through
                    // startMediaPlayer; otherwise the pending seek is applied and start() runs its
                    // normal checks. Example: currentState PAUSED, targetState PLAYING, no cycle
                    // play: seek if seekWhenPrepared is non-zero, then start().
                    if (IMGPlayer.STATE_PREPARED == currentState && isCyclePlaying()) {
                        startMediaPlayer();
                    } else {
                        MGLog.i(TAG, "onSurfaceCreated: start to play when current state is prepared or paused and target state is playing");
                        if (0 != seekWhenPrepared) player.seekTo(seekWhenPrepared);
                        start();
                    }
                }
            } catch (Exception e) {
                // Any failure while creating the engine, opening or binding is logged and
                // swallowed, leaving the view without a started player.
                MGLog.e(TAG, "create video render exception: ", e);
            }
        }

        @Override
        public void onSurfaceFormatChanged(VideoViewApi.SurfaceHost sh, int format, int width, int height) {
            MGLog.i(TAG, "onSurfaceChanged " + sh.getSurfaceTexture() + ", w = " + width + ", h = " + height);
            if (sh.getVideoView() != renderView) {
                MGLog.e(TAG, "onSurfaceChanged: unmatched render callback");
                return;
            }

            // The surface size is stored in videoSarNum and videoSarDen; setupVisualizer later
            // compares them with the video size to decide whether it may start playback.
            videoSarNum = width;
            videoSarDen = height;

            if (renderer != null) renderer.setViewSize(width, height);

            if (messageHandler != null){
                messageHandler.sendEmptyMessage(MSG_UPDATE_LAYOUT);
            }

            MGLog.i(TAG, "onSurfaceChanged: mCurrentState = " + currentState + ", mTargetState = " + targetState);
            // player is not playing but should be, wake up player
            boolean wasStopped = (IMGPlayer.STATE_PLAYING != currentState) && (IMGPlayer.STATE_PLAYING == targetState);

            // surface size must match the video size when there is a surface
            boolean hasValidSize = !renderView.hasSurface() || (videoWidth == width && videoHeight == height);
            // Example: a 1280x720 video on a surface reported as 1280x720 starts playback, while
            // the same video on a 1920x1080 surface leaves the player waiting. Without a surface
            // the size check passes.
            if (null != player && wasStopped && hasValidSize) {
                MGLog.i(TAG, "onSurfaceChanged: start to play when current state is not playing and target state is playing");
                if (0 != seekWhenPrepared) player.seekTo(seekWhenPrepared);
                start();
            }

            // Logos that are not already showing are enabled only in 3D mode.
            if (null != logoController && !logoController.isLogoShowing()) {
                logoController.setLogosEnabled(is3DMode);
            }

            // In 2D the logo view is detached from this view; in 3D the banner logos are attached
            // and redrawn.
            if (!is3DMode) {
                if (logoController != null)
                    logoController.detachView(MGVideoView.this);
            } else {
                redrawMediaSequence();
            }
        }
    };

    /** Message handler for mMessageHandler messages *. */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The old subtitle layout is removed only when it has children, and its visibility is
            // carried over to the new one; otherwise the rebuilt layout is visible. Returning
            // false lets the Handler's own handleMessage run as well.
            if (msg.what == MSG_UPDATE_LAYOUT) {
                int visibility=View.VISIBLE;
                if (null != subtitleLayout && subtitleLayout.getChildCount() > 0) {
                    visibility = subtitleLayout.getVisibility();
                    subtitleLayout.removeAllViewsInLayout();
                    removeView(subtitleLayout);
                    subtitleLayout = null;
                }
                addSubtitleViews(visibility);
            }
            return false;
        }
    });

    /**************************************************************************
     * internal class
     **************************************************************************/
    private class PlayerEventListener extends PlayerListenerAdapter {
        /**
         * PlayerEventListener is installed as listenerDispatcher in initVideoView. Callbacks that
         * only call super keep the base behaviour; dataCallback always returns false after the
         * base call.
         */
        @Override
        public boolean dataCallback(IMGPlayer ilp, int type, int length, byte[] data) {
            super.dataCallback(ilp, type, length, data);
            return false;
        }
        @Override
        public void onAIInfo(IMGPlayer ilp, int type, String info) { super.onAIInfo(ilp, type, info); }
        @Override
        public void onAudioRenderDataCallback(IMGPlayer mp, byte[] audioBuffer) {
            super.onAudioRenderDataCallback(mp, audioBuffer);
        }
        @Override
        public boolean onBitrateChangeReq(IMGPlayer mp, int width, int height) {
            super.onBitrateChangeReq(mp, width, height);
            return false;
        }
        @Override
        public void onBufferingUpdate(IMGPlayer mp, int percent) {
            super.onBufferingUpdate(mp, percent);
            // The buffering percentage is stored in seekOffset.
            seekOffset = percent;
        }
        @Override
        public void onCompletion(IMGPlayer mp, int extra) {
            MGLog.i(TAG, "onCompletion: extra = " + extra);
            super.onCompletion(mp, extra);
            // Only extra 0 moves both states to completed; any other value leaves them unchanged.
            if (0 == extra) {
                //start normal complete procedure
                currentState = IMGPlayer.STATE_PLAYBACK_COMPLETED;
                targetState = IMGPlayer.STATE_PLAYBACK_COMPLETED;
            }
        }
        @Override
        public boolean onError(IMGPlayer mp, int what, int extra) {
            MGLog.i(TAG, "onError: " + what + "," + extra + ", datasource:" + mp.getDataSource());

            // Example: MG_MEDIA_ERROR_HTTP_CDN_FORBIDDEN returns true with the state unchanged,
            // while any unlisted code sets both states to STATE_ERROR and returns whatever the
            // base listener returns.
            switch (what) {
                // These three codes are reported as handled and keep the current state.
                // MG_MEDIA_ERROR_AMEDIACODEC also switches to software decoding first.
                case IMGPlayer.MG_MEDIA_ERROR_AMEDIACODEC:
                    fallbackToSoftwareDecode();
                    return true;
                case IMGPlayer.MG_MEDIA_ERROR_HTTP_CDN_FORBIDDEN:
                    // ignore this error
                    return true;
                case IMGPlayer.MG_MEDIA_ERROR_CDRM_DETAIL:
                    return true;
                default:
                    break;
            }

            currentState = IMGPlayer.STATE_ERROR;
            targetState = IMGPlayer.STATE_ERROR;

            return super.onError(mp, what, extra);
        }
        @Override
        public boolean onInfo(IMGPlayer mp, int what, int extra) {
            super.onInfo(mp, what, extra);

            switch (what) {
                case IMGPlayer.MG_MEDIA_INFO_REQ_RECONNECT:
                    // stream switched
                    release(false);
                    startSwitching();
                    if (null != player)
                        ((MGMediaPlayer) player).setSqmSkipFlag(true);
                    start();
                    break;
                case IMGPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    // The first rendered frame calls endSwitching and redraws logos. When a
                    // cycle-play list is pending, feedVideoToEncoder then tears down the ad
                    // presenter and the list.
                    endSwitching();
                    MGLog.i(TAG, "MEDIA_INFO_VIDEO_RENDERING_START utc sec: " + extra);
                    redrawMediaSequence();
                    if (isCyclePlaying()) feedVideoToEncoder();
                    break;
                case IMGPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                    videoRotation = extra;
                    MGLog.i(TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
                    break;
            }

            // onInfo returns false whichever code arrived.
            return false;
        }
        @Override
        public void onPlayPercent(IMGPlayer mp, int percent) { super.onPlayPercent(mp, percent); }
        @Override
        public void onPreCompletion(IMGPlayer mp) {
            // With a logo controller, completion is left to it; only without one does this view
            // notify completion and mark both states completed.
            if (logoController != null) {
                logoController.onPlayerPreComplete();
            } else {
                MGLog.i(TAG, "onPreCompletion");
                notifyCompletion();
                // transfer to completed state
                currentState = IMGPlayer.STATE_PLAYBACK_COMPLETED;
                targetState = IMGPlayer.STATE_PLAYBACK_COMPLETED;
            }
        }
        @Override
        public void onPrepared(IMGPlayer mp) {
            MGLog.i(TAG, "onPrepared: " + mp.getVideoWidth() + " x " + mp.getVideoHeight() + ", cached: " + mp.getVideoCachedDuration());

            // currentState is set before super.onPrepared so the base listener sees the prepared
            // state.
            currentState = IMGPlayer.STATE_PREPARED;

            super.onPrepared(mp);

            // A zero width or height is treated as audio-only: pending ads are skipped and logos
            // are told to restart.
            if (0 == mp.getVideoWidth() || 0 == mp.getVideoHeight()) {
                audioOnly = true;

                if (adPresenter != null) adPresenter.skipAd();
                if (logoController != null) logoController.onPlayerRestart();
            }

            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();

            if (messageHandler != null){
                messageHandler.sendEmptyMessage(MSG_UPDATE_LAYOUT);
            }

            // Video playback either starts at once during cycle play or goes through
            // setupVisualizer, which may wait for a matching surface; audio-only playback starts
            // without a surface.
            if (!audioOnly) {
                if (isCyclePlaying()) {
                    startMediaPlayer();
                } else {
                    setupVisualizer();
                }
            } else {
                // 无视频创建无View方式播放音乐
                startAudioPlay();
            }
        }
        @Override
        public void onSeekComplete(IMGPlayer mp) {
            super.onSeekComplete(mp);
        }
        @Override
        public void onTimedText(IMGPlayer mp, MGTimedText text) {
            super.onTimedText(mp, text);
            // Nothing is stored when no subtitle layout exists, so a line that arrives before the
            // layout is built is dropped.
            if (null == text || null == subtitleLayout) return;

            for (int i = 0; i < subtitleLayout.getChildCount(); i++) {
                // Spaces become &nbsp; and newlines become <br /> because Html.fromHtml collapses
                // whitespace and ignores plain newlines. The HTML is kept in playbackTag so
                // subtitle views created later show the current line.
                String tmpStr = text.getText().replace(" ", "&nbsp;").replace("\n", "<br />");
                playbackTag = tmpStr;
                ((TextView) subtitleLayout.getChildAt(i)).setText(Html.fromHtml(tmpStr));
            }
        }
        @Override
        public void onVideoSizeChanged(IMGPlayer mp, int width, int height, int sar_num, int sar_den) {
            MGLog.i(TAG, "onVideoSizeChanged");
            super.onVideoSizeChanged(mp, width, height, sar_num, sar_den);
            if (videoWidth != width || videoHeight != height ||
                    videoNum != sar_num || videoDen != sar_den) {
                // Without a render view the new size is not stored, so a later call with the same
                // values will still apply them.
                if (renderView == null) return;

                videoWidth = width;
                videoHeight = height;
                videoNum = sar_num;
                videoDen = sar_den;

                MGLog.i(TAG, "setVideoSize " + width + "x" + height + " sar: " + sar_num + ":" + sar_den);
                // The last frame is shown before the render view is resized. After the resize the
                // media controller is reattached and the layout and subtitles are refreshed.
                showLastFrame();

                renderView.setVideoSize(videoWidth, videoHeight);
                renderView.setDisplaySize(videoNum, videoDen);

                onOpened();
                requestLayout();

                if (messageHandler != null){
                    messageHandler.sendEmptyMessage(MSG_UPDATE_LAYOUT);
                }
            }
        }
    }

    /**
     * The string value is what initRenderView and setVideoVisual compare against to choose between
     * texture and surface rendering.
     */
    public enum  MGRenderMode {
        MG_TEXTURE_VIEW("TEXTUREVIEW"),
        MG_SURFACE_VIEW("SURFACEVIEW");

        private String value;

        MGRenderMode(String aValue) {
            this.value = aValue;
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * value is the integer handed to setAspectRatio on the render view and on the ad presenter.
     */
    public enum  MGScaleMode {
        MG_SCALE_MODE_FIT(0),
        MG_SCALE_MODE_FIT_16_9(1),
        MG_SCALE_MODE_FIT_4_3(2),
        MG_SCALE_MODE_FILL(3),
        MG_SCALE_MODE_ASPECT_FILL(4),
        MG_SCALE_MODE_ASPECT_FILL_HORIZONTAL(5),
        MG_SCALE_MODE_ASPECT_FILL_VERTICAL(6),
        MG_SCALE_MODE_ASPECT_FILL_HORIZONTAL_CUT_BOTTOM(7),
        MG_SCALE_MODE_ASPECT_FILL_HORIZONTAL_CUT_TOP(8),
        MG_SCALE_MODE_ASPECT_FILL_VERTICAL_CUT_RIGHT(9),
        MG_SCALE_MODE_ASPECT_FILL_VERTICAL_CUT_LEFT(10);

        private final  int value;

        MGScaleMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** 创建字幕TextView */
    private TextView createSubtitleView(float fontSize){
        // Each view starts with the stored playbackTag, so a view rebuilt after a layout change
        // shows the current subtitle line.
        TextView tmpView = new TextView(appContext);
        tmpView.setSingleLine(false);
        tmpView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        tmpView.setText(Html.fromHtml(playbackTag));
        tmpView.setTextSize(fontSize);
        return tmpView;
    }

    /** 添加字幕，双目模式下左右各一个 */
    private void addSubtitleViews(int visibility){
        // Nothing is built until the render view exists. Width and height come from its current
        // layout, so they may be 0 before the first layout pass.
        if (null == renderView || null == renderView.getView()) return;

        int containerWidth = renderView.getView().getWidth();
        int containerHeight = renderView.getView().getHeight();
        // Example: a 1920x1080 render view in 3D mode gives two 960x1080 cells, each with font 18;
        // in 2D it gives one 1920x1080 cell.
        int singleViewWidth = is3DMode ? (containerWidth/2) : containerWidth;

        float curSubtitleFontSize = calcSubtitleFontSize(singleViewWidth);

        // An existing layout is reused, so the visibility argument is applied only to a newly
        // created one.
        if (null == subtitleLayout) {
            subtitleLayout = new LinearLayout(appContext);
            subtitleLayout.setVisibility(visibility);
            subtitleLayout.setGravity(Gravity.CENTER);
            subtitleLayout.setOrientation(LinearLayout.HORIZONTAL);
        }

        FrameLayout.LayoutParams singleCellLp= null;
        // In 3D the extra view added here, plus the one added after the branch, gives a left and a
        // right cell in the horizontal layout.
        if (is3DMode) {
            singleCellLp = new FrameLayout.LayoutParams(singleViewWidth, containerHeight, Gravity.CENTER);
            subtitleLayout.addView(createSubtitleView(curSubtitleFontSize), singleCellLp);
        } else {
            singleCellLp = new FrameLayout.LayoutParams(singleViewWidth, containerHeight, Gravity.CENTER);
        }
        subtitleLayout.addView(createSubtitleView(curSubtitleFontSize), singleCellLp);
        // The subtitle layout covers the whole render view, centred, and is added on top of it.
        FrameLayout.LayoutParams rootLp = new FrameLayout.LayoutParams(containerWidth, containerHeight, Gravity.CENTER);
        addView(subtitleLayout, rootLp);
    }
    /** bind surfaceholder to player */
    private void bindSurfaceHolder(IMGPlayer aMediaPlayer, VideoViewApi.SurfaceHost sh) {
        MGLog.i(TAG, "bindSurfaceHolder, mp: " + aMediaPlayer + " holder: " + sh);

        // When either argument is null nothing is bound; whenever a renderer exists it is bound
        // before the player.
        if (null != aMediaPlayer && null != sh) {
            if (null != renderer) {
                sh.bindLogoHost(renderer);
            }
            sh.setPlayer(aMediaPlayer);
        }
    }
    /** 自适应字幕字体的尺寸 */
    private float calcSubtitleFontSize(int singleViewWidth){
        // An explicit size from setSubtitleFontSize wins. computeVideoSize resets playbackRate to
        // -1 so that widths decide again.
        if (playbackRate > 0) {
            return playbackRate;
        }

        // Each band is 40 to 80 pixels wide, with inclusive upper bounds. Example: 500 falls in
        // (480, 560] and gives 13; 640 gives 14; 641 and above keep 18; 200 or less gives 4.
        float tmpFontSize = DEFAULT_SUBTITLE_FONT_SIZE;
        if (singleViewWidth <= 640 && singleViewWidth > 560) {
            tmpFontSize = 14;
        } else if (singleViewWidth <= 560 && singleViewWidth > 480) {
            tmpFontSize = 13;
        } else if (singleViewWidth <= 480 && singleViewWidth > 440) {
            tmpFontSize = 12;
        } else if (singleViewWidth <= 440 && singleViewWidth > 400) {
            tmpFontSize = 11;
        } else if (singleViewWidth <= 400 && singleViewWidth > 360) {
            tmpFontSize = 10;
        } else if (singleViewWidth <= 360 && singleViewWidth > 320) {
            tmpFontSize = 9;
        } else if (singleViewWidth <= 320 && singleViewWidth > 280) {
            tmpFontSize = 8;
        } else if (singleViewWidth <= 280 && singleViewWidth > 240) {
            tmpFontSize = 7;
        } else if (singleViewWidth <= 240 && singleViewWidth > 200) {
            tmpFontSize = 6;
        } else if (singleViewWidth <= 200) {
            tmpFontSize = 4;
        }
        return tmpFontSize;
    }

    /**************************************************************************
     *constructors
     **************************************************************************/
    public MGVideoView(Context context) {
        // Every constructor runs initVideoView after the base constructor, so the event listener
        // and application context are set up whichever inflation path is used.
        super(context);
        initVideoView(context);
    }

    public MGVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    public MGVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MGVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initVideoView(context);
    }

    /**************************************************************************
     * init helper functions
     **************************************************************************/

    private void recreateLogoController(){
        // 移除当前的渲染view及其回调
        if (renderView != null) {
            // The callback is unregistered and renderView cleared before the view is removed. The
            // identity checks in surfaceCallback reject any event that still carries the old view.
            View renderUIView = renderView.getView();
            renderView.removeRenderCallback(surfaceCallback);
            renderView = null;
            removeView(renderUIView);
        }
    }

    private void createPlayer() {
        MGLog.i(TAG, "drawRender: mAudioOnly = " + audioOnly + ", isSurfaceDestroy = " + surfaceDestroyed);
        // Runs only for video playback after onSurfaceReady marked the surface destroyed. It
        // builds a fresh render view and rebinds the surface holder when a player and renderer
        // exist and the view is a TextureRenderView. It then clears the flag and reattaches the
        // media controller.
        if (!audioOnly && surfaceDestroyed) {
            initRenderView();
            if (player != null && renderer != null && renderView.getView() instanceof TextureRenderView) {
                surfaceHolder = ((TextureRenderView) renderView.getView()).getSurfaceHolder();
                bindSurfaceHolder(player, surfaceHolder);
            }
            surfaceDestroyed = false;
            onOpened();
        }
    }

    private void computeVideoSize() {
        if (messageHandler != null){
            // All pending messages, including queued subtitle rebuilds, are dropped so that none
            // runs after the layout is removed.
            messageHandler.removeCallbacksAndMessages(null);
        }

        if (null != subtitleLayout) {
            if (subtitleLayout.getChildCount() > 0) {
                subtitleLayout.removeAllViewsInLayout();
            }

            removeView(subtitleLayout);
            subtitleLayout = null;
        }

        // -1 returns subtitle sizing to the width table, and the stored subtitle text is cleared.
        playbackRate = -1;
        playbackTag = "";
    }

    private void setRenderView(VideoViewApi renderView) {
        // A null argument removes the current render view instead of installing one.
        if (renderView == null)  {
            recreateLogoController();
            return;
        }

        // Size and display ratio are applied only when already known; otherwise onVideoSizeChanged
        // or setupVisualizer sizes the view later.
        renderView.setAspectRatio(scaleMode);
        if (videoWidth > 0 && videoHeight > 0)
            renderView.setVideoSize(videoWidth, videoHeight);
        if (videoNum > 0 && videoDen > 0)
            renderView.setDisplaySize(videoNum, videoDen);

        View rv = renderView.getView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        rv.setLayoutParams(lp);
        addView(rv);
        // The surface callback is registered once the view is in place; its events then update
        // surfaceHolder and can start playback.
        renderView.addRenderCallback(surfaceCallback);
    }

    private void feedVideoToEncoder() {
        MGLog.d(TAG, "stopCyclePlay");
        // Ends cycle play. The ad presenter is skipped, deinitialised and dropped, and pendingList
        // is emptied and nulled so isCyclePlaying returns false. pendingList is the same list
        // object passed to startCyclePlay, so the caller's list is emptied too.
        if (adPresenter != null){
            adPresenter.skipAd();
            adPresenter.deInitAd();
            adPresenter = null ;
        }
        if (pendingList != null) {
            pendingList.clear();
            pendingList = null;
        }
    }

    private void startMediaPlayer() {
        MGLog.i(TAG, "startMediaPlayer: mMediaPlayer = " + player + ", mSurfaceHolder = " + surfaceHolder);
        // Needs both a player and a surface; otherwise nothing happens and the states stay as they
        // are.
        if (null != player && null != surfaceHolder) {
            if (0 != seekWhenPrepared) player.seekTo(seekWhenPrepared);
            player.start();
            currentState = IMGPlayer.STATE_PLAYING;
            targetState = IMGPlayer.STATE_PLAYING;
        }
    }

    private void startAudioPlay() {
        MGLog.d(TAG, "startAudioPlay");
        // Unlike startMediaPlayer, no surface is needed, because audio-only playback has no
        // picture.
        if (null != player) {
            player.start();
            currentState = IMGPlayer.STATE_PLAYING;
            targetState = IMGPlayer.STATE_PLAYING;
        }
    }

    private void redrawMediaSequence(){
        MGLog.d(TAG, "redrawMediaSequence");

        // Banner logos are attached first, rebuilt from the config when requested, rendered, and
        // enabled only in 3D.
        if (null != logoController) logoController.attachBannerLogos();

        // logoUpdatePending requests a one-time rebuild from the logo config. It is reset after use.
        if (logoUpdatePending) {
            if (null != logoController) logoController.rebuildLogos(playerConfig.getLogoConfig());
            logoUpdatePending = false;
        }

        if (null != logoController) {
            logoController.renderBannerLogos();

            if (is3DMode) logoController.setLogosEnabled(true);
        }
    }

    /**************************************************************************
     * superclass emulate functions
     **************************************************************************/
    @Override
    protected void initRenderView() {
        // Any existing render view is removed first, so each call replaces it. Example:
        // MG_SURFACE_VIEW, or an SDK below ICE_CREAM_SANDWICH, gives a SurfaceRenderView.
        recreateLogoController();
        if (renderMode.getValue().equals("TEXTUREVIEW") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            MGLog.i(TAG, "use TextureRenderView");
            renderView = new TextureRenderView(appContext);
        } else {
            MGLog.i(TAG, "use SurfaceRenderView");
            renderView = new SurfaceRenderView(appContext);
        }
        setRenderView(renderView);
    }

    @Override
    protected void release(boolean cleartargetstate) {
        // Only a GlEffectsEngine is released and cleared here, so the next sized texture surface
        // creates a new one.
        if (renderer != null && renderer instanceof GlEffectsEngine) {
            renderer.release();
            renderer = null;
        }
        super.release(cleartargetstate);
    }

    @Override
    protected void onOpened() {
        // The controller is attached only once this view has a non-zero size, and its enabled
        // state follows canPlaybackState().
        if (null != player && null != mediaController && getWidth()>0 && getHeight()>0) {
            MGLog.i(TAG, "attachMediaController: "+getWidth()+", "+getHeight());
            mediaController.setMediaPlayer(this);
            mediaController.setAnchorView(this);
            mediaController.setEnabled(canPlaybackState());
        }
    }

    @Override
    public void configLogo(MGSequenceConfig config) {
        super.configLogo(config);
        // After the base stores the config, logos that are not already showing are drawn, and
        // enabled only in 3D mode.
        if (config != null && null != logoController && !logoController.isLogoShowing()) {
            logoController.renderBannerLogos();
            logoController.setLogosEnabled(is3DMode);
        }
    }

    @Override
    protected void addSwitchingView() {
        MGLog.i(TAG, "addSwitchingView");
        // Any earlier overlay is removed first. The new ImageView copies the render view's layout
        // params so it covers the same area, and it is added only when a render view exists.
        removeSwitchingView();
        switchingView = new ImageView(getContext());
        if (null != renderView) {
            View rv = renderView.getView();
            switchingView.setLayoutParams(rv.getLayoutParams());
            showLastFrame();
            addView(switchingView);
        }
    }

    @Override
    protected void startSwitching() {
        MGLog.i(TAG, "startSwitching");
        // Order matters here. restartWithSeek grabs the last frame from the current texture view
        // before initRenderView replaces that view, then the video is reopened and the overlay is
        // shown.
        switching = true;
        restartWithSeek();
        initRenderView();
        openVideo();
        addSwitchingView();
    }

    protected void setupVisualizer() {
        MGLog.d(TAG, "playerListenerPrepared: mTargetState = " + targetState);
        // Returns without starting when no render view exists.
        if (null == renderView) return;

        renderView.setVideoSize(videoWidth, videoHeight);
        renderView.setDisplaySize(videoNum, videoDen);

        // surface or window is not ready
        // onSurfaceChanged will start the player otherwise
        if (!renderView.hasSurface() || videoSarNum == videoWidth && videoSarDen == videoHeight) {
            if (targetState == IMGPlayer.STATE_PLAYING) {
                start();
                if (null!=mediaController) mediaController.show();
            } else if (!isPlaying() && (seekWhenPrepared != 0 || getCurrentPosition() > 0)) {
                // 在暂停情况下都直接show
                if (null!=mediaController) mediaController.show(0);
            }
        }
    }

    @Override
    public void startCyclePlay(List<String> vurls, List<MGPlayerConfig> configs) {
        MGLog.d(TAG, "startCyclePlay");

        // Example: three URLs with two configs are rejected; three URLs with null configs are
        // accepted.
        if (vurls == null || vurls.size() == 0) {
            MGLog.d(TAG, "startCyclePlay: list is null or size is 0");
            return;
        } else if (configs != null && vurls.size() != configs.size()) {
            MGLog.d(TAG, "startCyclePlay: path list size " + vurls.size() + " is not equal to config list size " + configs.size());
            return;
        }

        // Storing the list makes isCyclePlaying true, which changes how onPrepared and
        // onSurfaceResized start playback.
        pendingList = vurls;
        initADPlayerPresenter();
        if (adPresenter != null) {
            adPresenter.setRenderMode(renderMode);
            adPresenter.initAd();
            adPresenter.setLoop(true);
            adPresenter.setAdList(vurls, configs);
        }
    }

    @Override
    @Deprecated
    public void initADPlayerPresenter() {
        MGLog.i(TAG, "initADPlayerPresenter");

        // The presenter gets this view and a second MGVideoView built from the application
        // context; the second view shares this view's media controller.
        MGBaseVideoView aView = new MGVideoView(appContext);
        adPresenter = new AdPlayer(appContext, MGVideoView.this, aView);
        aView.setMediaController(mediaController);
    }

    @Override
    public void initVideoView(Context context) {
        // The context and listener are set before super.initVideoView runs. An existing
        // listenerDispatcher is kept.
        appContext = context.getApplicationContext();
        contentType = "NORMAL";

        if (null == listenerDispatcher) {
            listenerDispatcher = new PlayerEventListener();
        }

        super.initVideoView(context);
    }

    @Override
    public boolean isCyclePlaying() {
        // True from startCyclePlay until feedVideoToEncoder nulls the list.
        return pendingList!=null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This runs on every measure pass, not only when the size changes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //大小变化触发了 view_detach
        if (logoController !=null) logoController.detachView(this);
    }

    @TargetApi(14)
    protected void restartWithSeek() {
        // switching的时候，拿到renderview尝试获取最后一帧
        // 必须使用 TextureRenderView 否则LastFrame永远为空
        if (null != renderView && (renderView instanceof TextureRenderView)) {
            TextureView tv = (TextureRenderView) renderView;
            // A frame is grabbed only when the video size is known, and the previous bitmap is
            // recycled before it is replaced.
            if (videoWidth > 0 && videoHeight > 0) {
                recycleLastFrame();
                lastFrame = tv.getBitmap(tv.getWidth(), tv.getHeight());
                MGLog.d(TAG, "snapLastFrame" + lastFrame);
            }
        }
    }

    /**************************************************************************
     * public setters
     **************************************************************************/
    @Override
    public boolean setContrastLevel(int percent) {
        // Accepts 0 to 100 inclusive and needs a renderer. The stored level is updated even when
        // the renderer returns false. Example: 150 returns false and stores nothing.
        if (0 <= percent && 100 >= percent && renderer != null) {
            contrastLevel = percent;
            return renderer.setContrast(percent);
        }

        return false;
    }

    @Override
    public boolean setSaturationLevel(int percent) {
        // Same range and renderer rule as setContrastLevel.
        if (0 <= percent && 100 >= percent && renderer != null) {
            saturationLevel = percent;
            return renderer.setSaturation(percent);
        }

        return false;
    }

    @Override
    public void setScaleMode(MGScaleMode mode) {
        MGLog.i(TAG, "setScaleMode:"+mode.name());
        // The mode is stored even without a render view, so setRenderView applies it to the next
        // one.
        scaleMode = mode.getValue();
        if (null != renderView) {
            renderView.setAspectRatio(scaleMode);
        }
        if (null != adPresenter) {
            adPresenter.setAspectRatio(scaleMode);
        }
    }

    @Override
    public boolean setSharpnessLevel(int percent) {
        // Same range check as the other levels, but no sharpness value is stored here.
        if (0 <= percent && 100 >= percent && null != renderer) {
            return renderer.setSharpness(percent);
        }

        return false;
    }

    @Override
    public void setSubtitleFontSize(float rate) {
        // Zero or negative sizes are ignored. A positive size updates the existing subtitle views
        // and is kept in playbackRate, overriding the width table until computeVideoSize resets
        // it.
        if (rate <= 0) return;

        if (null != subtitleLayout) {
            for (int i = 0; i < subtitleLayout.getChildCount(); i++) {
                ((TextView) subtitleLayout.getChildAt(i)).setTextSize(rate);
            }
        }

        playbackRate = rate;
    }

    @Override
    public void setVideoPath(String url) {
        MGLog.i(TAG, "setVideoPath mRenderView null, initRender");
        // Each new path builds a fresh render view before the base class opens it.
        initRenderView();

        super.setVideoPath(url);
    }

    public void setVideoRenderType(MGRenderMode mode) {
        // Takes effect at the next initRenderView; the current render view is left in place.
        renderMode  = mode;
        if (adPresenter != null) {
            adPresenter.setRenderMode(mode);
        }
    }

    @Override
    public void setVideoRotation(int degree) {
        // The rotation is stored even when no render view exists, and it is forwarded to the ad
        // presenter.
        videoRotation = degree;
        if (null != renderView) {
            renderView.setVideoRotation(degree);
        }
        if (null != adPresenter) {
            adPresenter.setVideoRotation(degree);
        }
    }

    protected void setVideoVisual(boolean visual) {
        // In texture mode only this container's visibility changes. In surface mode createPlayer
        // first rebuilds a destroyed surface, then both the render view and this container are
        // toggled.
        if (renderMode.getValue().equals("TEXTUREVIEW")) {
            if (visual) {
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.INVISIBLE);
            }
        } else {
            if (renderView == null)
                return;

            createPlayer();
            if (visual) {
                View tmpView = renderView.getView();
                tmpView.setVisibility(View.VISIBLE);
                setVisibility(View.VISIBLE);
            } else {
                View tmpView = renderView.getView();
                tmpView.setVisibility(View.INVISIBLE);
                setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public boolean setViewBrightnessLevel(int percent) {
        // Same range and renderer rule as setContrastLevel; the level is stored only when the call
        // is accepted.
        if (0 <= percent && 100 >= percent && renderer != null) {
            viewBrightnessLevel = percent;
            return renderer.setBrightness(percent);
        }

        return false;
    }

    @Override
    public void start() {
        MGLog.i(TAG, "start()");

        // createPlayer rebuilds the render view if its surface was destroyed.
        createPlayer();
        // With no surface and no ad presenter, only the target state is recorded. onSurfaceResized
        // or onSurfaceFormatChanged then starts playback when a surface arrives.
        if (null == adPresenter && null == surfaceHolder) {
            MGLog.i(TAG, "start return directly because surface has not been created.");
            targetState = IMGPlayer.STATE_PLAYING;
            return;
        }

        MGLog.i(TAG, "start: mCurrentState =  " + currentState + "，canPlaybackState() = " + canPlaybackState());
        super.start();
    }

    @Override
    public void startLivePlay(String url) {
        MGLog.d(TAG, "startLivePlay: url = " + url);
        // Live streams go through the same path as setVideoPath, including a fresh render view.
        setVideoPath(url);
    }

    @Override
    public void stopPlayback() {
        // Recording stops first. Subtitles and pending messages are then cleared and the render
        // view removed, before the base class stops the player.
        stopRecording();

        computeVideoSize();
        setRenderView(null);
        super.stopPlayback();
    }

    public void switchTo3DMode(boolean is3D) {
        // Without a renderer the call is ignored and is3DMode stays as it was.
        if (renderer == null) {
            return;
        }

        renderer.set3DMode(is3D);
        is3DMode = is3D;

        // The subtitle rebuild splits the subtitle area into two cells for 3D or merges it back
        // into one.
        if (null != messageHandler) {
            messageHandler.sendEmptyMessage(MSG_UPDATE_LAYOUT);
        }

        if (logoController!= null) logoController.setLogosEnabled(is3D);
    }

}
