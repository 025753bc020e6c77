/*
 * Abstract FrameLayout-based video view that drives an IMGPlayer and layers ads, logos, a
 * frame-switching overlay, an audio spectrum and frame-by-frame recording on top of it.
 * setVideoPath stores the URL, resets currentState and targetState and calls openVideo, which
 * creates or reuses a player, applies the config, any pending seek and the data source, then calls
 * prepareAsync and marks the view PREPARING. Restarts for instant quality switches,
 * software-decode fallback, audio switching and live seek all follow the same order: read the
 * position into seekWhenPrepared, release(false), startSwitching (overlay plus openVideo), then
 * start. While an ad is active, most queries answer from adPresenter instead of the player. During
 * recording, ViewHandler polls every 1000/FEED_FPS ms, snapshots the scaled frame into pixelBuffer
 * and pushes it to the player.
 */
package com.ixvevik.player.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;

import cn.valrerex.xlncz.javadish.MGLogUtil.DataUtil;
import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.ixvevik.player.IMGPlayer;
import com.ixvevik.player.IMGPlayerListener;
import com.ixvevik.player.MGEnum.MGEnumCollection;
import com.ixvevik.player.MGException.MGIllegalArgumentException;
import com.ixvevik.player.MGMediaFactory;
import com.ixvevik.player.MGMediaPlayer;
import com.ixvevik.player.MGVersion;
import com.ixvevik.player.drm.DrmKeyHelper;
import com.ixvevik.player.misc.ITrackInfo;
import com.ixvevik.player.playerConfig.MGPlayerConfig;
import com.ixvevik.player.playerConfig.MGSequenceConfig;
import com.ixvevik.player.qualitystats.MGSqm;
import com.ixvevik.player.qualitystats.UserOperationEvent;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the render surface through initRenderView, and the ad presenter through
 * initADPlayerPresenter. All transport calls from MediaController.MediaPlayerControl are routed
 * through the state checks in canPlaybackState.
 */
public abstract class MGBaseVideoView extends FrameLayout implements IMGVideoView, MediaController.MediaPlayerControl {
    // settable by the client
    protected String videoUrl;
    /**
     * Replaced by configure. openVideo creates a default MGPlayerConfig if this is still null, and
     * applies it to every new player it opens.
     */
    protected MGPlayerConfig playerConfig;

    // message codes of the encoder feeding handler
    private static final int MSG_FEED_ENCODER = 1;
    /**
     * MSG_FEED_ENCODER reposts itself in ViewHandler, so one message keeps the feed loop running.
     * MSG_STOP_FEED empties the handler's queue, which ends the loop.
     */
    private static final int MSG_STOP_FEED = 0;

    // pendingOpenReason values
    private static final int SEEK_NONE = 0;
    /**
     * Set by setSeekAtStart (SEEK_PENDING), playQuality (SEEK_LIVE) and playLiveSeek
     * (SEEK_PREMIERE). openVideo hands the value to setSqmSequenceNo once and then resets it to
     * SEEK_NONE.
     */
    private static final int SEEK_PENDING = 1;
    private static final int SEEK_LIVE = 2;
    private static final int SEEK_PREMIERE = 3;

    private static final String TAG = "MGBaseVideoView";

    /**
     * Caps for the frame size used when recording. computeVideoSize limits the width to
     * MAX_VIDEO_WIDTH. MAX_VIDEO_HEIGHT only decides whether scaling happens at all.
     */
    private static int MAX_VIDEO_WIDTH = 640;
    private static int MAX_VIDEO_HEIGHT = 480;
    /**
     * Outputs of computeVideoSize, read right after it runs by startRecording and
     * feedVideoToEncoder.
     */
    private int scaledWidth, scaledHeight;

    /**
     * Defaults for the 0–100 picture levels; their setters reject any value outside that range.
     */
    protected static final int DEFAULT_BRIGHTNESS = 50;
    protected static final int DEFAULT_CONTRAST = 25;
    protected static final int DEFAULT_SATURATION = 50;

    // currentState is the view's current state.
    // targetState is the state that a method caller intends to reach.
    // states: -1 error, 0 idle, 1 preparing, 3 playing, 4 paused
    protected IMGPlayer player = null;

    /**
     * release puts currentState back to IDLE and openVideo sets it to PREPARING. In this class,
     * start sets PLAYING only when there is no logo controller.
     */
    protected int currentState = IMGPlayer.STATE_IDLE;
    protected int targetState = IMGPlayer.STATE_IDLE;

    /**
     * When true, openVideo opens liveSeekUrl instead of videoUrl and marks the player as
     * live-seekable.
     */
    protected boolean liveSeekEnabled = false;
    /**
     * Milliseconds to start from on the next openVideo. openVideo passes it to setSeekAtStart and
     * then zeroes it. seekTo stores a value here only when the player cannot seek right away.
     */
    protected int seekWhenPrepared;
    /**
     * Cleared by every release. While true, start skips ads and getCurrentSnapshot refuses.
     */
    protected boolean audioOnly = false;

    protected AdPlayer adPresenter = null;
    /**
     * Snapshot shown in the switching overlay. It is recycled whenever the overlay is removed.
     */
    protected Bitmap lastFrame = null;
    protected ImageView switchingView = null;
    /**
     * Set by startSwitching and cleared by endSwitching, which only acts while this is true.
     */
    protected boolean switching = false;
    /**
     * URL with a playseek parameter built by playLiveSeek, or the plain videoUrl when returning to
     * live.
     */
    private String liveSeekUrl;

    protected VideoViewApi renderView;
    protected int videoWidth;
    protected int videoHeight;
    protected int videoSarNum;
    protected int videoSarDen;
    protected int videoNum;
    protected int videoDen;
    private Context appContext;
    protected int videoRotation;
    /**
     * Reset to 0 on every openVideo.
     */
    protected int seekOffset;
    protected IMediaController mediaController;
    protected PlayerListenerAdapter listenerDispatcher;

    /**
     * Returned by getCurContType whenever no ad is active.
     */
    protected String contentType = "NORMAL";

    protected int viewBrightnessLevel = DEFAULT_BRIGHTNESS;

    protected int contrastLevel = DEFAULT_CONTRAST;

    protected int saturationLevel = DEFAULT_SATURATION;

    /**
     * Static, so one path set by saveDolbyFile is shared by every instance and passed to each
     * player in openVideo.
     */
    private static String dolbyFilePath;

    private Visualizer visualizer = null;
    private AudioSpectrumView audioSpectrumView = null;
    private AudioManager audioManager;
    /**
     * Read once in initVideoView and used by setVolume to turn a fraction into a stream index.
     */
    private int maxVolume;
    /**
     * These three start out true, are private, and are only read in this class.
     */
    private boolean canPauseFlag = true;
    private boolean canSeekBackwardFlag = true;
    private boolean canSeekForwardFlag = true;
    /**
     * True only while playLiveSeek reopens the player; openVideo passes it to setLiveSeek.
     */
    private boolean liveSeekActive = false;
    /**
     * Seconds used by the last playLiveSeek. playQuality adds it again as a playseek offset so a
     * quality change keeps the time-shift.
     */
    private int liveSeekTime = 0;

    /**
     * Kept so that each new player gets the values in openVideo, which applies them only when both
     * are positive.
     */
    private int bandWidthFreq = 0;
    private int bandWidthInterval = 0;

    private int pendingOpenReason = SEEK_NONE;

    protected float playbackRate = -1;
    protected String playbackTag = "";

    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that builds the view.
     */
    ViewHandler viewHandler = new ViewHandler(this);
    /**
     * 10 frames per second gives a feed period of 1000/10 = 100 ms.
     */
    private static int FEED_FPS = 10;
    /**
     * Allocated as width*height ints in startRecording and only ever grown in feedVideoToEncoder.
     */
    private int[] pixelBuffer;

    protected LinearLayout subtitleLayout = null;

    protected MediaSequenceController logoController = null;

    protected boolean logoUpdatePending = false;
    /**
     * Cleared and dropped by stopPlayback.
     */
    protected List<String> pendingList = null;
    /**
     * Stored by reference in addSQMParameter and handed to each new player in openVideo.
     */
    private Map<String, String> sqmParameters = null;

    /**
     * None of the constructors sets up the context or the audio state. initVideoView must run
     * first, because openVideo passes appContext to the factory and setVolume dereferences
     * audioManager.
     */
    public MGBaseVideoView(Context context) {
        super(context);
    }

    public MGBaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MGBaseVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, hence the TargetApi.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MGBaseVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Keeps the application context rather than the one passed in, so the player factory and the
     * audio service never hold a short-lived Activity context. The music stream's maximum volume
     * is read once here.
     */
    public void initVideoView(Context context) {
        setBackgroundColor(Color.BLACK);
        appContext = context.getApplicationContext();
        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

    }

    protected abstract void initRenderView();

    /**
     * 绑定surface。
     *
     * @param mp 准备好的player
     * @param s  Surface holderView
     */
    protected void bindSurface(IMGPlayer mp, Surface s) {
        // Does nothing without a player. A null surface detaches the video output.
        MGLog.i(TAG, "bindSurface, mp: " + mp + " surface: " + s);
        if (mp == null) {
            return;
        }

        // The cast pins the null to the Surface parameter type of setSurface.
        if (s == null) {
            mp.setSurface((Surface) null);
        } else {
            mp.setSurface(s);
        }
    }

    /**
     * Stops the player and detaches its listener so that late events do not reach
     * listenerDispatcher. targetState is kept when cleartargetstate is false, which lets the
     * restart paths resume toward the old target. On the TV flavor reset and release run
     * synchronously; otherwise they run on a PlayerCleanupThread so the calling thread does not
     * block.
     */
    protected void release(boolean cleartargetstate) {
        MGLog.i(TAG, "release clear:" + cleartargetstate);
        if (player != null) {
            player.stop();
            player.setPlayerEventLisenter(null);
            currentState = IMGPlayer.STATE_IDLE;
            if (cleartargetstate) {
                targetState = IMGPlayer.STATE_IDLE;
            }
            if (MGVersion.SdkFlavor.MGSDK_TV == MGVersion.getSdkFlavor()) {
                player.reset();
                player.release();
            } else {
                PlayerCleanupThread cleanupThread = new PlayerCleanupThread(player);

                cleanupThread.start();
            }
            // Clearing the field makes the next openVideo or getPlayer create a fresh player.
            player = null;
        }
        audioOnly = false;
    }

    @Override
    public void addSQMParameter(Map<String, String> map) {
        MGLog.d(TAG, "addSQMParameter:" + map);
        // Affects only the next player that openVideo creates; a running player does not receive
        // the map.
        sqmParameters = map;

    }

    /**
     * Hook for subclasses. It is called after prepareAsync, from setMediaController, and from
     * start when an ad is about to play.
     */
    protected void onOpened() {
    }

    /**
     * No-op without a controller; otherwise it flips the controller between shown and hidden.
     */
    protected void toggleMediaControls() {
        if (mediaController != null) {
            if (mediaController.isShowing()) {
                mediaController.hide();
                MGLog.i(TAG, "toggleMediaControlsVisiblity hide");
            } else {
                mediaController.show();
                MGLog.i(TAG, "toggleMediaControlsVisiblity show");
            }
        }
    }

    @Override
    public boolean canPause() {
        return canPauseFlag;
    }

    /**
     * Most queries and transport calls check this first. A released view (player null) or a player
     * that is still preparing reports false.
     */
    @Override
    public boolean canPlaybackState() {
        // not error, idle or preparing
        return player != null
                && (currentState != IMGPlayer.STATE_ERROR
                && currentState != IMGPlayer.STATE_IDLE
                && currentState != IMGPlayer.STATE_PREPARING);
    }

    @Override
    public boolean canSeekBackward() {
        return canSeekBackwardFlag;
    }

    @Override
    public boolean canSeekForward() {
        return canSeekForwardFlag;
    }

    /**
     * Seconds are formatted by DataUtil.stringForTime and joined with '&', so the URL is expected
     * to carry a query string already. Zero or negative seconds return the URL unchanged.
     */
    private String appendPlaySeek(String url, int seekInSeconds) {
        if (seekInSeconds > 0) {
            String seekTime = DataUtil.stringForTime(seekInSeconds);
            return url + "&playseek=" + seekTime;
        }
        return url;
    }

    /**
     * Sent only when SQM is enabled globally and a player exists. The bundle carries the numeric
     * result and the operation's type code.
     */
    private void sendSqmResult(int resultCode, UserOperationEvent.OperationType operationType) {
        if (MGSqm.getEnableSQM()) {
            Bundle bundle = new Bundle();
            bundle.putInt("result", resultCode);
            bundle.putInt("type_index", operationType.getCode());
            if (player != null) {
                ((MGMediaPlayer) player).sendSqmMessage(20000004, 0, bundle);
            }
        }
    }

    /**
     * Counterpart of sendSqmResult that reports whether the operation runs sync or async, using
     * the type label and sync value strings.
     */
    private void sendSqmSync(UserOperationEvent.OperationSync operationSync, UserOperationEvent.OperationType operationType) {
        if (MGSqm.getEnableSQM()) {
            Bundle bundle = new Bundle();
            bundle.putString("type", operationType.getLabel());
            bundle.putString("sync", operationSync.getValue());
            if (player != null) {
                ((MGMediaPlayer) player).sendSqmMessage(20000004, 0, bundle);
            }
        }
    }

    /**
     * 统计主音轨个数
     *
     * @return main_index 个数，音轨列表为空返回-1
     */
    private int getMainIndexSize() {
        // Counts the audio tracks whose audio type is 0. It returns -1 when the player reports no
        // track array and 0 when there is no player. Example: types [0, 0, 1] give 2, so
        // switchAudio accepts keys 0 and 1.
        int index = 0;
        if (player != null) {
            ITrackInfo[] tracks = player.getAudioTracks();
            if (tracks == null) {
                return -1;
            }
            for (ITrackInfo track : tracks) {
                if (track.getAudioType() == 0) {
                    index += 1;
                }
            }


        }
        MGLog.i(TAG, "getMainIndexSize main_index =" + index);
        return index;

    }

    /**
     * Needs the player's audio session, so it returns early when there is no player. Any previous
     * Visualizer is disabled and released before a new one replaces it. The new one starts
     * disabled until setEnableAudioSpectrum turns it on.
     */
    private void setupVisualizer() {
        if (player == null) {
            return;
        }

        MGLog.v(TAG, "setupVisualizerFxAndUI");

        int rate = Visualizer.getMaxCaptureRate();

        if (visualizer != null) {
            visualizer.setEnabled(false);
            visualizer.release();
        }

        visualizer = new Visualizer(player.getAudioSession());
        visualizer.setEnabled(false);
        visualizer.setCaptureSize(1024);
        // The arguments request capture at half the maximum rate, with waveform off and FFT on, so
        // only onFftDataCapture is expected to fire. Both callbacks forward the bytes the same
        // way.
        visualizer.setDataCaptureListener(
                new Visualizer.OnDataCaptureListener() {
                    public void onWaveFormDataCapture(Visualizer v, byte[] bytes,
                                                      int samplingRate) {
                        if (audioSpectrumView != null)
                            audioSpectrumView.updateVisualizer(bytes);

                    }

                    public void onFftDataCapture(Visualizer v, byte[] bytes,
                                                 int samplingRate) {
                        if (audioSpectrumView != null)
                            audioSpectrumView.updateVisualizer(bytes);
                    }
                }, rate / 2, false, true
        );

        // A default full-size, centred spectrum view is added only when setAudioSpectrumView has
        // not supplied one.
        if (audioSpectrumView == null) {
            audioSpectrumView = new AudioSpectrumView(this.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, Gravity.CENTER);
            audioSpectrumView.setLayoutParams(layoutParams);
            this.addView(audioSpectrumView);
        }

    }

    /**
     * Without a logo controller this does nothing. Banner logos are reattached first; the new
     * sequence is stored and rebuilt only when a player config exists.
     */
    public void configLogo(MGSequenceConfig mgSequenceConfig) {
        if (logoController == null) {
            return;
        }
        logoController.attachBannerLogos();
        if (playerConfig != null) {
            playerConfig.setLogoConfig(mgSequenceConfig);
            logoController.rebuildLogos(mgSequenceConfig);
        }
    }

    /**
     * Synchronized on the view. The stored config takes effect at the next openVideo, and
     * recreateLogoController uses it when setVideoPath runs.
     */
    public synchronized void configure(MGPlayerConfig mgPlayerConfig) {
        playerConfig = mgPlayerConfig;
        mgPlayerConfig.setLogoConfig(mgPlayerConfig.getLogoConfig());
    }

    /**
     * Full restart used for instant quality switches. startSwitching reopens the player with the
     * captured position, start resumes playback, and then listeners receive an info event carrying
     * the new player.
     */
    private void restartWithSeek() {
        // The position must be read before release, since getCurrentPosition returns 0 once
        // player is null.
        seekWhenPrepared = getCurrentPosition();
        // false keeps targetState, so the restart keeps the caller's intent.
        release(false);
        if (logoController != null) {
            logoController.attachBannerLogos();
            // Banner logos are reattached and the controller is told about the restart before the
            // new player opens.
            logoController.onPlayerRestart();
        }
        // add switch view
        startSwitching();

        // start play
        start();
        if (listenerDispatcher != null) {
            listenerDispatcher.onInfo(player, 10301, 0);
        }
    }

    /**
     * The old controller reattaches all its logos before it is dropped. Without a player config no
     * new controller is built, so the old one stays in place.
     */
    private void recreateLogoController() {
        if (logoController != null) {
            logoController.attachAllLogos();
        }
        if (playerConfig != null) {
            logoController = new MediaSequenceController(this, playerConfig);
        }
    }


    /**
     * Factory exceptions are printed and swallowed, and null is returned; openVideo and getPlayer
     * rely on the null to detect failure.
     */
    private IMGPlayer createPlayer() {
        IMGPlayer resultMP = null;
        try {
            resultMP = MGMediaFactory.getPlayer(appContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultMP;
    }

    @TargetApi(Build.VERSION_CODES.M)
    protected void openVideo() {
        // A missing URL returns before any player or state is touched.
        if (videoUrl == null) {
            MGLog.e(TAG, "openVideo: url is null");
            return;
        }

        MGLog.i(TAG, "openVideo: mMediaPlayer = " + player + ", mIsPremiere = " + pendingOpenReason + ", mIsLiveSeek = " + liveSeekActive + ", mLiveSeek = " + liveSeekEnabled + ", mSeekWhenPrepared = " + seekWhenPrepared);
        try {
            // Reuses a player created earlier, for example by getPlayer, instead of building a
            // second one.
            if (player == null) {
                player = createPlayer();
            }
            if (player == null) {
                MGLog.e(TAG, "openVideo: player object is null returned by createPlayer");
                return;
            }

            if (sqmParameters != null) {
                player.addSQMParameter(sqmParameters);
            }
            MGLog.i(TAG, "openVideo: mConfig = " + playerConfig);
            if (playerConfig == null) {
                playerConfig = new MGPlayerConfig();
            }
            ((MGMediaPlayer) player).applyConfig(playerConfig);
            player.setLiveSeek(liveSeekActive);
            ((MGMediaPlayer) player).setSqmSequenceNo(pendingOpenReason);
            pendingOpenReason = SEEK_NONE;

            player.setDolbyOutputWave(dolbyFilePath);
            player.setPlayerEventLisenter(listenerDispatcher);

            // The pending position goes to the player before prepare and is then zeroed, so the
            // next open starts from the beginning unless a new seek is set.
            if (seekWhenPrepared > 0) {
                if (logoController != null) {
                    logoController.onPlayerRestart();
                }
                player.setSeekAtStart(seekWhenPrepared);
                seekWhenPrepared = 0;
            }

            seekOffset = 0;

            // Live-seek opens use the playseek URL built by playLiveSeek; all other opens use
            // videoUrl.
            if (liveSeekEnabled) {
                player.setDataSource(liveSeekUrl);
                player.setLivePlaySeekable(liveSeekEnabled);
            } else {
                player.setDataSource(videoUrl);
            }

            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            if (bandWidthFreq > 0 && bandWidthInterval > 0) {
                player.setBandWidthCaclFreq(bandWidthFreq, bandWidthInterval);
            }
            player.setDrmKeyPath(DrmKeyHelper.getDrmKeyPath(appContext), videoUrl.startsWith
                    ("http://") ? 0 : 1);

            // Preparation finishes asynchronously, so the view stays PREPARING and
            // canPlaybackState reports false until something moves currentState on.
            player.prepareAsync();

            // we don't set the target state here either, but preserve the
            // target state that was there before.
            currentState = IMGPlayer.STATE_PREPARING;
            onOpened();

        } catch (IllegalStateException ex) {
            MGLog.e(TAG, "openVideo: exception when open " + videoUrl);
            currentState = IMGPlayer.STATE_ERROR;
            targetState = IMGPlayer.STATE_ERROR;
        } catch (IllegalArgumentException ex) {
            MGLog.e(TAG, "openVideo: exception when open " + videoUrl);
            currentState = IMGPlayer.STATE_ERROR;
            targetState = IMGPlayer.STATE_ERROR;
        }
    }

    /**
     * Turns off hardware decoding in the config, which the next openVideo applies, then reopens at
     * the current position. The position is read before release because getCurrentPosition returns
     * 0 once the player is gone.
     */
    protected void fallbackToSoftwareDecode() {
        MGLog.i(TAG, "fallbackSWPlay");
        if (playerConfig != null) {
            playerConfig.getPlayerPropertyConfig().isHwDecoder = false;
        }
        seekWhenPrepared = getCurrentPosition();
        release(false);
        // add switch view
        startSwitching();

        // start play
        start();
    }

    /**
     * Needs both a snapshot and an overlay; otherwise the overlay is left blank.
     */
    protected void showLastFrame() {
        if (lastFrame != null && switchingView != null) {
            switchingView.setImageBitmap(lastFrame);
        }
    }

    /**
     * Only one overlay exists at a time. If one is already attached, removing it also recycles
     * lastFrame, so the new overlay shows no image. It is added last, and FrameLayout draws later
     * children on top, so it covers the render view.
     */
    protected void addSwitchingView() {
        MGLog.i(TAG, "addSwitchingView");
        // remove existed view
        removeSwitchingView();

        switchingView = new ImageView(getContext());

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        switchingView.setLayoutParams(lp);

        // show the snapshot
        showLastFrame();

        addView(switchingView);
    }

    @Deprecated
    public AdPlayer getADPlayerPresenter() {
        return adPresenter;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public int getBufferPercentage() {
        if (adPresenter != null && adPresenter.hasActiveAd()) {
            return 0;
        }
        if (player != null) {
        }
        return 0;
    }

    /**
     * Ad progress takes priority. With no player at all the view reports 100.
     */
    @Override
    public int getBufferingPercentage() {
        if (adPresenter != null && adPresenter.hasActiveAd()) {
            return adPresenter.getBufferingPercentage();
        }
        if (player != null) {
            return player.getBufferingPercentage();
        }
        return 100;
    }

    @Override
    public int getContrastLevel() {
        return contrastLevel;
    }

    /**
     * Returns 0 when no ad is active.
     */
    public int getCurAdIndex() {
        if (adPresenter != null && adPresenter.hasActiveAd()) {
            return adPresenter.getCurAdNum();
        }
        return 0;
    }

    @Override
    public String getCurContType() {
        if (adPresenter != null && adPresenter.hasActiveAd()) {
            return "AD";
        }
        return contentType;
    }

    /**
     * Returns 0 during ads and outside the playing and paused states.
     */
    @Override
    public long getCurrentPTS() {
        if (adPresenter != null && adPresenter.hasActiveAd()) {
            // 如果广告正在播放，返回0
            return 0;
        }

        if (currentState == IMGPlayer.STATE_PLAYING || currentState == IMGPlayer.STATE_PAUSED) {
            if (player != null) {
                return player.getCurrentPTS();
            }
        }

        return 0;

    }

    /**
     * Also answers in the error state, so the restart paths can still read a position after a
     * failure. The player's long value is narrowed to int milliseconds.
     */
    @Override
    public int getCurrentPosition() {
        if (adPresenter != null && adPresenter.hasActiveAd()) {
            return adPresenter.getCurrentPosition();
        }

        if (canPlaybackState()
                || currentState == IMGPlayer.STATE_ERROR) {
            if (player != null) {
                return (int) player.getCurrentPosition();
            }
        }
        return 0;
    }

    /**
     * Returns null until playback is possible, for audio-only content and while an ad is active.
     */
    @Override
    public Bitmap getCurrentSnapshot(int width, int height) {
        if (!canPlaybackState()) {
            MGLog.i(TAG, "Player not prepared, do not snapshot");
            return null;
        }
        if (audioOnly) {
            MGLog.i(TAG, "audio only, do not snapshot");
            return null;
        }
        if (adPresenter != null && adPresenter.hasActiveAd()) {
            return null;
        }
        MGLog.i(TAG, "getSnapshot");
        return player.getCurrentSnapshot(width, height);
    }

    /**
     * -1 means no duration is known yet; while an ad is active the ad's duration is returned
     * instead.
     */
    @Override
    public int getDuration() {
        if (adPresenter != null && adPresenter.hasActiveAd()) {
            return adPresenter.getDuration();
        }

        MGLog.i(TAG, "getDuration: mCurrentState =  " + currentState + "，canPlaybackState() = " + canPlaybackState());

        if (canPlaybackState()) {
            return (int) player.getDuration();
        }

        return -1;
    }

    /**
     * Creates a player on demand but does not attach the config, listener or data source; only
     * openVideo does that.
     */
    public IMGPlayer getPlayer() {
        if (player == null) {
            player = createPlayer();
            MGLog.d(TAG, "getPlayer mMediaPlayer==" + player);
        }
        return player;
    }

    public View getRenderView() {
        return renderView != null ? renderView.getView() : null;
    }

    @Override
    public int getSaturationLevel() {
        return saturationLevel;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getViewBrightnessLevel() {
        return viewBrightnessLevel;
    }

    /**
     * Returns 0 when there is no player.
     */
    @Override
    public float getWatchedDur() {
        // 已观看时长
        if (player != null) {
            return player.getWatchedDur();
        }

        return 0.0f;
    }

    /**
     * For a null or detached overlay indexOfChild returns -1, so this call does nothing then.
     * Removing the overlay also recycles lastFrame.
     */
    protected void removeSwitchingView() {
        if (indexOfChild(switchingView) >= 0) {
            MGLog.i(TAG, "removeSwitchingView");
            removeView(switchingView);
            recycleLastFrame();
        }
    }

    /**
     * The flag and the overlay stay until endSwitching clears them. openVideo runs last, so the
     * overlay is in place before the new player starts preparing.
     */
    protected void startSwitching() {
        MGLog.i(TAG, "startSwitching");
        switching = true;

        addSwitchingView();

        openVideo();
    }

    @Override
    @Deprecated
    public abstract void initADPlayerPresenter();

    /**
     * Ads answer first, and a showing logo counts as not playing. Because canPlaybackState is
     * false in the error state, only STATE_PLAYING makes the last test true.
     */
    @Override
    public boolean isPlaying() {
        if (adPresenter != null && adPresenter.hasActiveAd()) {
            return adPresenter.isAdPlaying();
        }
        if (logoController != null && logoController.isLogoShowing()) {
            return false;
        }
        return canPlaybackState() && (currentState == IMGPlayer.STATE_PLAYING || currentState == IMGPlayer.STATE_ERROR);
    }

    protected void endSwitching() {
        if (switching) {
            MGLog.i(TAG, "endSwitching");
            removeSwitchingView();
            switching = false;
        }
    }

    protected void notifyCompletion() {
        if (listenerDispatcher != null) {
            listenerDispatcher.onCompletion(player, 0);
        }
    }

    /**
     * Logo controller states 2 and 4 count as switching; playQuality ignores requests while this
     * is true.
     */
    protected boolean isLogoSwitching() {
        boolean result = false;
        if (logoController != null) {
            int state = logoController.state;
            result = (2 == state || 4 == state);
        }
        return result;
    }

    /**
     * Checks isRecycled so that repeated calls never recycle the same bitmap twice.
     */
    protected void recycleLastFrame() {
        if (lastFrame != null && !lastFrame.isRecycled()) {
            MGLog.d(TAG, "recycleLastFrame" + lastFrame);
            lastFrame.recycle();
            lastFrame = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Back, volume, menu and call keys are never consumed here, so the system still handles them.
     * Other keys are handled only when playback is possible and a controller is set. Play/pause
     * toggles based on the player's own state and shows the controller on pause. Unhandled keys
     * toggle the controls and still reach super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean needDeal = keyCode != KeyEvent.KEYCODE_BACK
                && keyCode != KeyEvent.KEYCODE_VOLUME_UP
                && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN
                && keyCode != KeyEvent.KEYCODE_VOLUME_MUTE
                && keyCode != KeyEvent.KEYCODE_MENU
                && keyCode != KeyEvent.KEYCODE_CALL
                && keyCode != KeyEvent.KEYCODE_ENDCALL;

        MGLog.i(TAG, "onKeyDown keyCode:" + keyCode);

        if (canPlaybackState() && needDeal && mediaController != null) {

            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                    || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                if (player.isPlaying()) {
                    pause();
                    mediaController.show();
                } else {
                    start();
                    mediaController.hide();
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                MGLog.i(TAG, "onKeyDown KEYCODE_MEDIA_PLAY");
                if (!player.isPlaying()) {
                    start();
                    mediaController.hide();
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                    || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                // 暂停
                if (player.isPlaying()) {
                    pause();
                    mediaController.show();
                }
                return true;
            } else {
                toggleMediaControls();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Touches are consumed while an ad plays. Otherwise the controls toggle and false is returned,
     * so Android sends no further events of that gesture to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MGLog.i(TAG, "onTouchEvent");
        if (adPresenter != null && adPresenter.isAdPlaying()) {
            return true;
        }

        toggleMediaControls();
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        MGLog.i(TAG, "onTrackballEvent");
        toggleMediaControls();
        return false;
    }

    /**
     * targetState becomes PAUSED even when the player cannot pause yet. The ad and the logos are
     * paused whatever state the player is in.
     */
    @Override
    public void pause() {
        if (canPlaybackState()) {
            if (player.isPlaying()) {
                MGLog.i(TAG, "pause: video pause");
                player.pause();
                currentState = IMGPlayer.STATE_PAUSED;
            }
        }
        targetState = IMGPlayer.STATE_PAUSED;

        if (adPresenter != null) {
            MGLog.i(TAG, "pause: ad pause");
            adPresenter.pause();
        }

        if (logoController != null) {
            logoController.pauseLogos();
        }
    }

    /**
     * A positive seekSeconds builds a time-shifted URL; 0 or less returns to the live videoUrl.
     * Example: playLiveSeek(0) leaves liveSeekEnabled false, so openVideo opens videoUrl with
     * liveSeekActive true.
     */
    @Override
    public void playLiveSeek(int seekSeconds) {
        pendingOpenReason = SEEK_PREMIERE;
        if (seekSeconds > 0) {
            liveSeekEnabled = true;
            liveSeekUrl = appendPlaySeek(videoUrl, seekSeconds);
            MGLog.i(TAG, "playLiveSeek:" + liveSeekUrl);
        } else {
            MGLog.i(TAG, "playLiveSeek to live:" + liveSeekUrl);
            liveSeekEnabled = false;
            liveSeekUrl = videoUrl;
        }
        liveSeekTime = seekSeconds;

        // Must be set before startSwitching, because the openVideo inside it reads this flag.
        liveSeekActive = true;

        if (logoController != null) {
            logoController.onPlayerRestart();
        }
        release(false);

        // add switch view
        startSwitching();

        // start play
        liveSeekActive = false;
        // Both flags are cleared only after startSwitching's openVideo has used them, so later
        // reopens open videoUrl again.
        liveSeekEnabled = false;
        start();
    }

    /**
     * Requests are ignored while an ad plays. pendingOpenReason is set before the early returns,
     * so a rejected request still leaves SEEK_LIVE for the next open.
     */
    @Override
    public void playQuality(String url, IMGPlayer.MGChangeQualityMode mode) {
        if (adPresenter != null && adPresenter.isAdPlaying()) {
            return;
        }
        pendingOpenReason = SEEK_LIVE;

        // 同一个码率播放
        if (videoUrl.equals(url) || mode == null) {
            MGLog.i(TAG, "quality path equals current playing path");
            return;
        }

        // logo切换阶段，不处理码率切换
        if (isLogoSwitching()) {
            return;
        }

        // videoUrl briefly carries the live-seek offset so that the reopen or the player's
        // playQuality keeps it; the bare URL is restored afterwards. Example: liveSeekTime 0
        // leaves url unchanged, while a positive value adds "&playseek=".
        videoUrl = appendPlaySeek(url, liveSeekTime);
        MGLog.i(TAG, "playQuality:" + videoUrl);

        // An instant switch reopens the whole player. Any other mode lets the existing player
        // switch in place, and nothing happens when there is no player.
        if (mode == IMGPlayer.MGChangeQualityMode.MG_SWITCH_INSTANT) {
            restartWithSeek();
        } else {
            if (player != null) {
                ((MGMediaPlayer) player).setSqmSequenceNo(pendingOpenReason);
                player.playQuality(videoUrl, mode);
                pendingOpenReason = SEEK_NONE;
            }
        }
        videoUrl = url;
    }

    /**
     * The stored logo list is cleared before delegating and refilled with the new sequence's
     * entries. This happens even if the delegated call then returns early.
     */
    public void playQuality(String url, IMGPlayer.MGChangeQualityMode mode, MGSequenceConfig mgSequenceConfig) {
        //  如果原logo不为空，删除原来指定logo.
        if (playerConfig != null) {
            playerConfig.getLogoConfig().logoInfos.clear();
        }
        if (mgSequenceConfig != null) {
            playerConfig.getLogoConfig().logoInfos.addAll(mgSequenceConfig.logoInfos);
        }
        logoUpdatePending = true;
        playQuality(url, mode);
    }

    /**
     * Without a dispatcher the listener is dropped.
     */
    @Override
    public void registerListener(IMGPlayerListener listener) {
        if (listenerDispatcher != null) {
            listenerDispatcher.setDelegate(listener);
        }

    }

    /**
     * Writes a static field, so the path applies to the next open in every instance.
     */
    public String saveDolbyFile(String filePath) {
        dolbyFilePath = filePath;
        return filePath;
    }

    /**
     * The logo controller always hears the seek. A playable player seeks at once and msec is
     * zeroed. Otherwise the value waits for the next openVideo. Example: seekTo(5000) during
     * PREPARING stores 5000, but the open already under way has taken its start seek.
     */
    @Override
    public void seekTo(int msec) {
        MGLog.i(TAG, "seekTo");

        if (logoController != null) {
            logoController.onSeekTo(msec);
        }

        if (canPlaybackState()) {
            player.seekTo(msec);
            msec = 0;
        }
        seekWhenPrepared = msec;

    }

    /**
     * getPlayer may create a player here. The index must match a reported track index and the
     * player must be playing. A result is sent only for failures or when the track is already
     * selected. Example: indexes {1,2} with 1 selected give true for 1, selectTrack for 2, and
     * false for 5.
     */
    @Override
    public boolean selectAudio(int index) {
        MGLog.i(TAG, "selectAudio:" + index);
        sendSqmSync(UserOperationEvent.OperationSync.SYNC, UserOperationEvent.OperationType.AUDIO_SWITCH);
        UserOperationEvent.OperationResult retCode = null;
        boolean retBoolean = false;
        IMGPlayer mediaPlayer = getPlayer();
        if (mediaPlayer == null) {
            retCode = UserOperationEvent.OperationResult.PLAYER_IS_NULL;
        } else if (!mediaPlayer.isPlaying()) {
            retCode = UserOperationEvent.OperationResult.PLAYER_NOT_PLAYING;
        } else {
            ITrackInfo[] trackInfos = mediaPlayer.getAudioTracks();
            boolean valid = false;
            if (trackInfos != null) {
                for (ITrackInfo info : trackInfos) {
                    int trackIndex = info.getTrackIndex();
                    if (index == trackIndex) {
                        valid = true;
                        break;
                    }
                }
            }
            if (valid) {
                // track type 1: audio
                int curIndex = mediaPlayer.getSelectedTrack(1);
                if (index == curIndex) {
                    retCode = UserOperationEvent.OperationResult.INDEX_ALREADY_PLAYING;
                    retBoolean = true;
                } else {
                    retBoolean = mediaPlayer.selectTrack(index, 1);
                }
            } else {
                retCode = UserOperationEvent.OperationResult.INDEX_INVALID;
            }
        }
        if (retCode != null) {
            sendSqmResult(retCode.getCode(), UserOperationEvent.OperationType.AUDIO_SWITCH);
        }
        return retBoolean;
    }

    /**
     * Same validation as selectAudio, without the playing check, and with track type 2 instead of
     * 1.
     */
    @Override
    public boolean selectSubtitle(int index) {
        MGLog.i(TAG, "switchSubtitle:" + index);
        sendSqmSync(UserOperationEvent.OperationSync.ASYNC, UserOperationEvent.OperationType.SUBTITLE_SWITCH);
        UserOperationEvent.OperationResult retCode = null;
        boolean retBoolean = false;
        IMGPlayer mediaPlayer = getPlayer();
        if (mediaPlayer == null) {
            retCode = UserOperationEvent.OperationResult.PLAYER_IS_NULL;
        } else {
            ITrackInfo[] trackInfos = mediaPlayer.getSubtitleTracks();
            boolean valid = false;
            if (trackInfos != null) {
                for (ITrackInfo info : trackInfos) {
                    int trackIndex = info.getTrackIndex();
                    if (index == trackIndex) {
                        valid = true;
                        break;
                    }
                }
            }
            if (valid) {
                // track type 2: subtitle
                int curIndex = mediaPlayer.getSelectedTrack(2);
                if (index == curIndex) {
                    retCode = UserOperationEvent.OperationResult.INDEX_ALREADY_PLAYING;
                    retBoolean = true;
                } else {
                    retBoolean = mediaPlayer.selectTrack(index, 2);
                }
            } else {
                retCode = UserOperationEvent.OperationResult.INDEX_INVALID;
            }
        }
        if (retCode != null) {
            sendSqmResult(retCode.getCode(), UserOperationEvent.OperationType.SUBTITLE_SWITCH);
        }
        return retBoolean;
    }

    /**
     * 设置音频渲染数据回调是否使能
     *
     * @param enableDataCallback true，启用
     */
    public void setAudioRenderDataCallbackEnable(boolean enableDataCallback) {
        // Applies only to the current player; the setting is not stored for later players.
        if (player != null) {
            player.setAudioRenderDataCallbackEnable(enableDataCallback);
        }
    }

    /**
     * The previous view is hidden, not removed. setupVisualizer then rebuilds the capture; without
     * a player the new view is kept but gets no data.
     */
    public void setAudioSpectrumView(AudioSpectrumView spectrumView) {
        if (audioSpectrumView != null) {
            audioSpectrumView.setVisibility(View.GONE);
            audioSpectrumView.requestLayout();
        }
        audioSpectrumView = spectrumView;
        this.setupVisualizer();
    }

    /**
     * Stored for players that openVideo creates later and applied at once to the current one.
     */
    @Override
    public void setBandWidthCaclFreq(int freq, int interval) {
        bandWidthFreq = freq;
        bandWidthInterval = interval;

        if (player != null) {
            player.setBandWidthCaclFreq(freq, interval);
        }
    }

    /**
     * Forwarded to the player with the view's context; it does not change viewBrightnessLevel.
     */
    @Override
    public void setBrightness(float brightness) {
        if (player != null) {
            player.setBrightness(getContext(), brightness);
        }
    }

    /**
     * Accepts 0 to 100 inclusive. The value is only stored here.
     */
    @Override
    public boolean setContrastLevel(int level) {
        if (level < 0 || level > 100) {
            return false;
        }

        contrastLevel = level;

        return true;
    }

    public void setEnableAudioSpectrum(boolean enable) {
        MGLog.v(TAG, "setEnableAudioSpectrum " + enable);
        if (visualizer != null)
            visualizer.setEnabled(enable);
    }

    /**
     * The old controller is hidden before it is replaced. onOpened lets subclasses attach the new
     * one.
     */
    public void setMediaController(IMediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        onOpened();
    }

    public void setMutePlay(boolean isEnable) {
        if (player != null) {
            player.setMutePlay(isEnable);
        }
    }

    /**
     * Returns false without a player; the rate is not kept for later players.
     */
    public boolean setPlaybackRate(float rate) {
        if (player != null) {
            return player.setPlaybackRate(rate);
        }
        return false;
    }

    /**
     * Clamped into 0–1 and applied to both channels. Example: 1.5 becomes 1.0 and -0.2 becomes
     * 0.0.
     */
    @Override
    public void setPlaybackVolume(float volume) {
        if (volume > 1.0f) {
            volume = 1.0f;
        } else if (volume < 0.0f) {
            volume = 0.0f;
        }
        if (player != null) {
            player.setVolume(volume, volume);
        }

    }

    @Override
    public boolean setSaturationLevel(int level) {
        if (level < 0 || level > 100) {
            return false;
        }

        saturationLevel = level;

        return true;
    }

    @Override
    public void setScaleMode(MGVideoView.MGScaleMode mode) {
    }

    /**
     * Takes effect at the next openVideo, which also reports SEEK_PENDING as the open reason.
     */
    @Override
    public void setSeekAtStart(int msec) {
        pendingOpenReason = SEEK_PENDING;
        seekWhenPrepared = msec;
    }

    @Override
    public boolean setSharpnessLevel(int level) {
        return false;
    }

    /**
     * Each new path restarts the log file. The view takes focus so key events reach onKeyDown,
     * then it resets sizes and states, rebuilds the logo controller from the current config and
     * opens the video.
     */
    @Override
    public void setVideoPath(String path) {
        MGLog.closeFile();
        MGLog.openFileToWrite();

        videoUrl = path;
        videoWidth = 0;
        videoHeight = 0;
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();

        currentState = IMGPlayer.STATE_IDLE;
        targetState = IMGPlayer.STATE_IDLE;

        recreateLogoController();

        openVideo();

        requestLayout();
        invalidate();
    }

    /**
     * In surface-view mode the whole container is scaled; otherwise only the render view's own
     * View is scaled.
     */
    @Override
    public void setVideoPictureScale(float videoScale, boolean isusesurfaceview) {
        if (isusesurfaceview) {
            setScaleX(videoScale);
            setScaleY(videoScale);
            return;
        }
        if (renderView != null && renderView.getView() != null) {
            View view = renderView.getView();
            view.setScaleX(videoScale);
            view.setScaleY(videoScale);
        }
    }

    @Override
    public void setVideoRotation(int degree) {

    }

    @Override
    public boolean setViewBrightnessLevel(int level) {
        if (level < 0 || level > 100) {
            return false;
        }
        viewBrightnessLevel = level;

        return true;
    }

    /**
     * 设置画面显示模式
     *
     * @param viewDisplayStyle 画面显示模式
     * @return ture 表示设置成功， false表示设置不成功
     */
    @Override
    public boolean setViewDisplayStyle(MGEnumCollection.EMGViewDisplayStyle viewDisplayStyle) {
        // The three presets differ only in saturation, and all values lie within 0–100, so the
        // setters accept them. Any other style changes nothing and returns false.
        boolean ret = false;
        int brightness = 0;
        int contrast = 0;
        int saturation = 0;
        switch (viewDisplayStyle) {
            case MGViewDisplayStyleSoft:
                MGLog.i(TAG, "MGViewDisplayStyleSoft");
                ret = true;
                brightness = 50;
                saturation = 30;
                contrast = 25;
                break;
            case MGViewDisplayStyleGorgeous:
                MGLog.i(TAG, "MGViewDisplayStyleGorgeous");
                ret = true;
                brightness = 50;
                saturation = 100;
                contrast = 25;
                break;
            case MGViewDisplayStyleDefault:
                MGLog.i(TAG, "MGViewDisplayStyleDefault");
                ret = true;
                brightness = 50;
                saturation = 50;
                contrast = 25;
                break;

            default:
                break;
        }

        if (ret == true) {
            MGLog.i(TAG, "ret==" + ret);
            setViewBrightnessLevel(brightness);
            setSaturationLevel(saturation);
            setContrastLevel(contrast);
        }

        return ret;
    }

    /**
     * Changes the system music stream, not the player's gain. Flags 0 shows no volume UI. Example:
     * 0.5 with a maximum of 15 truncates to index 7.
     */
    @Override
    public void setVolume(float volume) {
        int mvolume = (int) (volume * maxVolume);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mvolume, 0);
    }

    @Override
    public void showSubtitle(boolean isShow) {
        if (subtitleLayout != null) {
            subtitleLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Audio-only content skips ads. With an active ad, the ad plays instead. Otherwise, once
     * playback is possible, a logo controller decides through onPlayerStart and currentState is
     * left unchanged here. targetState becomes PLAYING even before the player is prepared.
     */
    @Override
    public void start() {
        if (audioOnly && adPresenter != null) {
            adPresenter.skipAd();
        }
        if (adPresenter != null && adPresenter.hasActiveAd() && !audioOnly) {
            onOpened();
            MGLog.i(TAG, "start: ad play");
            adPresenter.start();
        } else {
            if (logoController != null) {
                logoController.resumeLogos();
            }

            if (canPlaybackState()) {
                MGLog.i(TAG, "start: video play");
                if (logoController != null) {
                    logoController.onPlayerStart();
                } else if (player != null) {
                    player.start();
                    currentState = IMGPlayer.STATE_PLAYING;
                }
            }
            targetState = IMGPlayer.STATE_PLAYING;
        }
    }

    /**
     * The first banner-logo entry, if any, goes to the logo controller for the recording. On
     * success the scaled size is computed, pixelBuffer is allocated and the feed loop starts. A
     * non-positive scaled size or a missing player returns -1.
     */
    @Override
    public int startRecording(String path) {
        MGLog.i(TAG, "start recording: " + path);
        if (player != null) {

            MGSequenceConfig config = playerConfig.getLogoConfig();
            MGSequenceConfig.SeqInfo seqInfo = null;
            for (MGSequenceConfig.SeqInfo info : config.logoInfos) {
                if (MGSequenceConfig.SeqType.BANNER_LOGO == info.type) {
                    seqInfo = info;
                    break;
                }
            }

            if (logoController != null) {
                logoController.configTvLogo(((MGMediaPlayer) player), seqInfo);
            }

            int width = 0, height = 0;
            int ret = player.startRecording(path);
            if (ret >= 0) {
                computeVideoSize();
                width = scaledWidth;
                height = scaledHeight;
                if (width <= 0 || height <= 0) {
                    return -1;
                }
                pixelBuffer = new int[width * height];
                if (viewHandler != null) {
                    viewHandler.sendEmptyMessage(MSG_FEED_ENCODER);
                }
            }
            return ret;
        }
        return -1;
    }

    /**
     * Tears down the ad, reattaches logos and clears the SQM map. The map was stored by reference,
     * so the caller's map is emptied as well. release(true) also resets targetState, and dropping
     * all handler messages stops any feed loop.
     */
    @Override
    public void stopPlayback() {
        if (adPresenter != null) {
            adPresenter.deInitAd();
        }
        if (pendingList != null) {
            pendingList.clear();
            pendingList = null;
        }
        if (logoController != null) {
            logoController.attachAllLogos();
        }
        if (sqmParameters != null) {
            sqmParameters.clear();
            sqmParameters = null;
        }

        release(true);
        liveSeekEnabled = false;
        liveSeekActive = false;
        if (viewHandler != null) {
            viewHandler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * The stop message empties the handler queue, including the self-reposted feed message, so no
     * further frames are sent.
     */
    @Override
    public void stopRecording() {
        MGLog.i(TAG, "stop recording");

        // stop consuming bmp buffer.
        if (viewHandler != null) {
            viewHandler.sendEmptyMessage(MSG_STOP_FEED);
        }

        if (player != null) {
            player.stopRecording();
        }
    }

    /**
     * key must lie in [0, number of main audio tracks), so a -1 or 0 count rejects every key.
     * Example: 2 main tracks accept 0 and 1, and 2 throws. The main index goes to the new player
     * after startSwitching has already called prepareAsync.
     */
    @Override
    public void switchAudio(int key) throws MGIllegalArgumentException {
        if (key < 0 || key >= getMainIndexSize()) {
            throw new MGIllegalArgumentException("setDolbyMainIndex main_index index is invalid");
        }

        MGLog.i(TAG, "switchAudio:" + key);
        // Read before release for the same reason as in restartWithSeek.
        seekWhenPrepared = getCurrentPosition();
        release(false);

        // add switch view
        startSwitching();
        if (player != null) {
            player.setDolbyMainIndex(key);
        }
        // start play
        start();
    }

    /**
     * Holds the view weakly so that queued messages do not keep a detached view alive; messages
     * are dropped once it is collected.
     */
    private static class ViewHandler extends Handler {
        private WeakReference<MGBaseVideoView> viewRef = null;

        private ViewHandler(MGBaseVideoView v) {
            viewRef = new WeakReference<>(v);
        }

        @Override
        public void handleMessage(Message msg) {
            MGBaseVideoView view = viewRef.get();
            if (view == null) {
                return;
            }
            switch (msg.what) {
                case MSG_STOP_FEED:
                    removeCallbacksAndMessages(null);
                    break;
                case MSG_FEED_ENCODER:
                    // A frame is sent only in state 3 with the buffer at 100%. The next tick is
                    // always scheduled, so the loop keeps polling every 100 ms while buffering or
                    // paused.
                    if (3 == view.currentState && view.player.getBufferingPercentage() >= 100) {
                        view.feedVideoToEncoder();
                    }
                    sendEmptyMessageDelayed(MSG_FEED_ENCODER, 1000 / FEED_FPS);
                    break;
            }
        }
    }


    private void computeVideoSize() {
        // Scale the video size down so that the width stays within MAX_VIDEO_WIDTH,
        // keeping an even height.
        int width = videoWidth;
        int height = videoHeight;
        if ((videoDen > 0) && (videoNum > 0) && (width > MAX_VIDEO_WIDTH || height > MAX_VIDEO_HEIGHT || videoDen != videoNum)) {
            width = (width > MAX_VIDEO_WIDTH) ? MAX_VIDEO_WIDTH : videoWidth;
            // Height keeps the ratio from videoDen and videoNum, and the multiply by width is done
            // in long. Example: 720x576 with num 16 and den 15 gives width 640 and height
            // 576*15*640/(720*16) = 480. Only the width is capped, so 480x800 with num = den stays
            // 480x800.
            height = (int) ((long) (videoHeight * videoDen) * width / (videoWidth * videoNum));

            MGLog.i(TAG, "height=" + height + " width=" + width);
            // Rounds an odd height up, so 361 becomes 362.
            if (height % 2 != 0)
                height += 1;
        }

        scaledWidth = width;
        scaledHeight = height;
    }

    /**
     * The size is recomputed for every frame, so changes in the video size are picked up. The
     * buffer only grows, and getPixels uses the scaled width as its stride.
     */
    private void  feedVideoToEncoder() {
        int width, height;
        computeVideoSize();
        width = scaledWidth;
        height = scaledHeight;

        MGLog.v(TAG, "feedVideoToEncoder video: " + videoWidth + " : " + videoHeight + " num:den " + videoNum + " : " + videoDen
                + "bmpsize: " + width + " : " + height);
        Bitmap bmp = player.getCurrentSnapshot(width, height);
        if (bmp != null && pixelBuffer != null && pixelBuffer.length < width * height) {
            pixelBuffer = new int[width * height];
        }
        if (bmp != null && pixelBuffer != null) {
            bmp.getPixels(pixelBuffer, 0, width, 0, 0, width, height);
            player.sendBmpDataToNative(width, height, pixelBuffer);
        }
    }

    /**
     * Runs reset and release away from the caller's thread. If the player has already been
     * collected when run executes, cleanup is skipped.
     */
    private static class PlayerCleanupThread extends Thread {
        WeakReference<IMGPlayer> playerRef = null;

        public PlayerCleanupThread(IMGPlayer p) {
            playerRef = new WeakReference<>(p);
        }

        @Override
        public void run() {

            if (playerRef == null || playerRef.get() == null) {
                return;
            }
            MGLog.i(TAG, "PlayerCleanupThread cleanup begin, " + playerRef);
            playerRef.get().reset();
            playerRef.get().release();
            MGLog.i(TAG, "PlayerCleanupThread cleanup end");
        }
    }

}
