/*
 * Wraps a player video view that subclasses create, together with the Android context and the
 * FrameLayout the view is added to. Nearly every public method first checks that videoView exists
 * and otherwise does nothing, or returns -1, null or false. The setters for rate, sharpness,
 * display style, scale mode and 3D mode store their value only when the view accepted it, so the
 * getters report the last value applied or the field's default, never a value read back from the
 * view. Ad features work through the view's ad presenter, which initAd has to create before setAd,
 * setAdVolume or the ad queries have any effect.
 */
package com.zendarel.video.mgsv_palyer_sdk.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.LogoBuilder;
import com.zendarel.video.mgsv_palyer_sdk.tools.Logger;
import com.zendarel.video.mgsv_palyer_sdk.tools.MGSVClothTools;
import com.ixvevik.player.IMGPlayer;
import com.ixvevik.player.IMGPlayerListener;
import com.ixvevik.player.MGEnum.MGEnumCollection;
import com.ixvevik.player.playerConfig.MGPlayerConfig;
import com.ixvevik.player.view.MGBaseVideoView;
import com.ixvevik.player.view.MGVideoView;

public abstract class MGSVBaseIxveVik {

    protected Context context;
    /**
     * The view is added to this layout, which attachViewToContainer fills completely.
     */
    protected FrameLayout container;
    /**
     * Stays null until a subclass assigns it, which both shown subclasses do in their constructor
     * through createVideoView.
     */
    protected MGBaseVideoView videoView;

    public enum VideoType{
        NORMAL,VR,
    }

    /**
     * A plain int code written by subclasses: 1 on load, 3 on start, 4 on pause and 7 on stop in
     * the shown players, and 0 before any of these.
     */
    protected int playerState = 0;

    /**
     * Set by startRecording and cleared by stopRecording; nothing here checks it against the
     * view's actual recording result.
     */
    private boolean recording;
    private float playbackRate = 1.0f;
    private MGEnumCollection.EMGViewDisplayStyle viewDisplayStyle = MGEnumCollection.EMGViewDisplayStyle.MGViewDisplayStyleDefault;
    private int sharpnessLevel = 0;
    private MGVideoView.MGScaleMode scaleMode = MGVideoView.MGScaleMode.MG_SCALE_MODE_FIT;
    private boolean is3DMode = false;

    /**
     * Only stores its arguments; no view exists yet, so subclasses must create one after calling
     * this.
     */
    public MGSVBaseIxveVik(Context context, FrameLayout container){
        this.context = context;
        this.container = container;
    }

    public abstract void loadVideo(String path);
    public abstract void configurePlayer(MGPlayerConfig playerConfig);

    /**
     * If the presenter is missing the listener is simply not attached, with nothing logged or
     * returned.
     */
    private void registerAdListener(IMGPlayerListener playerListener) {
        if(videoView!=null && videoView.getADPlayerPresenter()!=null){
            videoView.getADPlayerPresenter().setPlayerListener(playerListener);
        }
    }

    public void setPlaybackVolume(float volume) {
        if(videoView!=null){
            videoView.setPlaybackVolume(volume);
        }
    }

    /**
     * Every change is logged, which makes the sequence of state codes visible in the log.
     */
    public void setPlayerState(int playerState) {
        Logger.logInfo("VIDEO_PLAYING", "setPlayerState playerState=="+playerState);
        this.playerState = playerState;
    }

    public void setScaleMode(MGVideoView.MGScaleMode scaleMode) {
        // Only the non-VR view has a scale mode; on any other view the call is ignored and
        // getScaleMode keeps its previous value.
        if(videoView!=null && videoView instanceof MGVideoView){
            this.scaleMode = scaleMode;
            ((MGVideoView)videoView).setScaleMode(scaleMode);
        }
    }

    public void setSeekAtStart(int position) {
        if(videoView!=null){
            videoView.setSeekAtStart(position);
        }
    }

    public void setSharpnessLevel(int sharpnessLevel) {
        if(videoView!=null){
            this.sharpnessLevel = sharpnessLevel;
            videoView.setSharpnessLevel(sharpnessLevel);
        }
    }

    public void setViewDisplayStyle(MGEnumCollection.EMGViewDisplayStyle viewDisplayStyle) {
        if(videoView!=null){
            this.viewDisplayStyle = viewDisplayStyle;
            videoView.setViewDisplayStyle(viewDisplayStyle);
        }
    }

    /**
     * A call made while already recording clears the flag first, so with no view the flag ends up
     * false and -1 is returned. With a view, the flag is set to true before the view's result is
     * known, whatever code it returns.
     */
    public int startRecording(String recordname) {
        if(this.recording){
            this.recording = false;
        }
        if (videoView != null) {
            this.recording = true;
            return videoView.startRecording(recordname);
        }
        return -1;
    }

    public void stopRecording() {
        if(videoView!=null){
            videoView.stopRecording();
            this.recording = false;
        }
    }

    /**
     * Like setScaleMode, this applies only to MGVideoView, and on the VR view is3DMode stays
     * unchanged.
     */
    public void switch3DMode(boolean enabled) {
        if(videoView instanceof MGVideoView){
            this.is3DMode = enabled;
            ((MGVideoView)videoView).switchTo3DMode(enabled);
        }
    }

    /**
     * Adds the view sized to match the parent and centred. It must run after videoView is
     * assigned, and it does nothing if either the container or the view is null.
     */
    protected void attachViewToContainer() {
        if (this.container != null && videoView != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            videoView.setLayoutParams(params);
            this.container.addView(videoView);
        }
    }

    /**
     * Maps rate 1 to 6 onto 480p, 540p, 720p, 1080p, 2k and 4k, and any other rate leaves q null,
     * which is still passed on. isVertical 6 passes true and 7 passes false as the last argument
     * of computeScale; any other value yields no config, so the logo is left as it was. For
     * example, rate 3 with isVertical 6 computes a 720p config with true and then builds the logo
     * from its right, top and scale values.
     */
    public void  configureQualityLogo(int rate,int isVertical) {
        if(videoView !=null) {
            MGSVClothTools.Quality q = null;
            if (rate == 1) {
                q = MGSVClothTools.Quality._480p;
            } else if (rate == 2) {
                //540P
                q = MGSVClothTools.Quality._540p;
            } else if (rate == 3) {
            //720P
            q = MGSVClothTools.Quality._720p;
            } else if (rate == 4) {
            //1080P
            q = MGSVClothTools.Quality._1080p;
            } else if (rate == 5) {
            //2k
            q = MGSVClothTools.Quality._2k;
            } else if (rate == 6) {
            //4k
            q = MGSVClothTools.Quality._4k;
            }
        MGSVClothTools.QualityConfig config=null;
        if (isVertical==7) {
            config = MGSVClothTools.getInstance().computeScale(videoView.getRenderView(), q, false);
        }else  if (isVertical==6){
            config = MGSVClothTools.getInstance().computeScale(videoView.getRenderView(), q, true);
        }
        // The logo is replaced only when computeScale produced a config.
        if(config!=null) {
            MGLog.d("VIDEO_CONFIG","rate="+rate+"isVertical=="+isVertical+"config="+config.toString());
            videoView.configLogo(LogoBuilder.createLogoConfig(context, config.getScaleRight(), config.getScaleTop(), config.getScale()));
        }
        }
    }

    /**
     * Passing null to configLogo is how the logo is removed.
     */
    public void clearLogo() {
        if(videoView !=null) {
            videoView.configLogo(null);
        }
    }

    /**
     * -1 here and in getDuration means that no view exists, not a real position or length.
     */
    public int getCurrentPosition() {
        return videoView != null ? videoView.getCurrentPosition() : -1;
    }

    public int getDuration() {
        return videoView != null ? videoView.getDuration() : -1;
    }

    /**
     * Returns the cached rate, which is 1.0 until setPlaybackRate has succeeded.
     */
    public float getPlaybackRate() {
        return playbackRate;
    }

    public int getPlayerState() {
        return playerState;
    }

    public boolean isRecording() {
        return recording;
    }

    public abstract void startPlayback();
    public abstract void pausePlayback();
    public abstract void stopPlayer();

    public MGVideoView.MGScaleMode getScaleMode() {
        return scaleMode;
    }

    /**
     * Captures the snapshot at the video's own width and height rather than at the size of the
     * on-screen view.
     */
    public Bitmap getSnapshot() {
        if (videoView != null) {
            return videoView.getCurrentSnapshot(videoView.getVideoWidth(), videoView.getVideoHeight());
        }

        return null;
    }

    public int getSharpnessLevel() {
        return sharpnessLevel;
    }

    public boolean is3DMode() {
        return is3DMode;
    }

    public MGEnumCollection.EMGViewDisplayStyle getViewDisplayStyle() {
        return viewDisplayStyle;
    }

    /**
     * Order matters: the presenter must be created before it can be initialised, and before the
     * listener is attached. registerAdListener checks the presenter again, so the listener is
     * dropped if the presenter is still null.
     */
    public void initAd(IMGPlayerListener playerListener) {
        if (videoView != null) {
            videoView.initADPlayerPresenter();
            if (videoView.getADPlayerPresenter() != null) {
                videoView.getADPlayerPresenter().initAd();
            }
            registerAdListener(playerListener);
        }
    }

    /**
     * Returns false when there is no view or presenter. MGVideoPlayer.stopPlayer uses this result
     * to choose its stop path.
     */
    public boolean isAdActive() {
        if (videoView != null && videoView.getADPlayerPresenter() != null
                ) {
            boolean isAdActive = videoView.getADPlayerPresenter().hasActiveAd();
            Logger.logInfo("VIDEO_PLAYING", "isAdActive ="+isAdActive);
            return isAdActive;
        }

        return false;
    }

    public boolean isAdPlaying() {
        if (videoView != null && videoView.getADPlayerPresenter() != null) {
            boolean isadplaying = videoView.getADPlayerPresenter().isAdPlaying();
            Logger.logInfo("VIDEO_PLAYING", "isAdPlaying ="+isadplaying);
            return isadplaying;
        }

        return false;
    }

    public void seekLive(int seekTime) {
        if (videoView != null) {
            videoView.playLiveSeek(seekTime);
        }
    }

    /**
     * The URL goes through appendJidParam first, as in setAd and MGVideoPlayer.loadVideo.
     */
    public void playQuality(String audioUrl, IMGPlayer.MGChangeQualityMode mgChangeQualityMode) {
        if (videoView!=null) {
            String percentencode = CommonUtils.appendJidParam(audioUrl, context.getApplicationContext());
            videoView.playQuality(percentencode, mgChangeQualityMode);
        }
    }

    /**
     * Attaches the listener to the main player; the ad listener is attached separately through
     * initAd.
     */
    public void registerListener(IMGPlayerListener listener) {
        if (videoView!=null) {

            videoView.registerListener(listener);
        }
    }

    public void seekTo(int seek) {
        if (videoView!=null) {
            videoView.seekTo(seek);
        }
    }

    /**
     * Does nothing unless initAd has produced a presenter.
     */
    public void setAd(String adUrl, MGPlayerConfig playerConfig) {
        if (videoView!=null && videoView.getADPlayerPresenter()!=null) {
            String percentencode = CommonUtils.appendJidParam(adUrl, context.getApplicationContext());
            videoView.getADPlayerPresenter().setAd(percentencode, playerConfig);
        }
    }

    /**
     * Sets the volume of the ad player only, with setPlaybackVolume covering the main video.
     */
    public void setAdVolume(float volum) {
        if (videoView!=null && videoView.getADPlayerPresenter()!=null) {

            videoView.getADPlayerPresenter().setVolume(volum);
        }
    }

    public void setBrightness(float brightVal) {
        if (videoView!=null) {

            videoView.setBrightness(brightVal);
        }
    }

    /**
     * The rate is cached only once the view exists, so getPlaybackRate reflects only calls that
     * reached the view.
     */
    public void setPlaybackRate(float playRate) {
        if (videoView!=null) {
            this.playbackRate = playRate;
            videoView.setPlaybackRate(playRate);
        }
    }
}
