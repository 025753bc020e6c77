/*
 * Declares the operations a video view offers its callers: loading a path or live URL and
 * starting, pausing, seeking and stopping playback; querying position, duration, buffering and
 * video size; adjusting picture levels, scale, rotation, subtitles, audio tracks and volume;
 * recording; and taking snapshots. Callers register an IMGPlayerListener to hear about state
 * changes.
 */
package com.ixvevik.player.view;

import android.graphics.Bitmap;

import com.ixvevik.player.IMGPlayer;
import com.ixvevik.player.IMGPlayerListener;
import com.ixvevik.player.MGEnum.MGEnumCollection;
import com.ixvevik.player.MGException.MGIllegalArgumentException;
import com.ixvevik.player.playerConfig.MGPlayerConfig;

import java.util.List;
import java.util.Map;

public interface IMGVideoView
{

    public void setVideoPictureScale(float scale, boolean topAlign);

    public void setVideoRotation(int degree);

    public void setVideoPath(String path);

    /**
     * Register a callback to be invoked when a state changes.
     * 
     * @param l
     *            The callback that will be run
     */
    public void registerListener(IMGPlayerListener l);


    public void showSubtitle(boolean show);

    public boolean selectSubtitle(int position);

    public int getSaturationLevel();

    /**
     * The level setters return a boolean while the getters return an int, so a caller can detect a
     * level the implementation rejected.
     */
    public boolean setSaturationLevel(int level);

    public int getContrastLevel();

    public boolean setContrastLevel(int contrastLevel);

    public int getViewBrightnessLevel();

    public boolean setViewBrightnessLevel(int viewBrightnessLevel);

    public boolean setSharpnessLevel(int SharpnessLevel);

    public boolean setViewDisplayStyle(MGEnumCollection.EMGViewDisplayStyle displayMode);

    public void setSeekAtStart(int millisecond);

    public void playQuality(String path, IMGPlayer.MGChangeQualityMode dropCurrent);

    public void onDestroy();

    public void addSQMParameter(Map<String, String> escapedMap);

    public int startRecording(String filePath);

    public void stopRecording();

    /**
     * Marked deprecated, so calls compile with a warning, but every implementation must still
     * provide it.
     */
    @Deprecated
    public void initADPlayerPresenter();

    public void start();

    public void startCyclePlay(List<String> mgLinkedvideoIdList, List<MGPlayerConfig> mgPlayerConfigList);

    public void startLivePlay(String url);
    public boolean isCyclePlaying();
    public void playLiveSeek(int playTime);

    public void setSubtitleFontSize(float fontSize);

    public void pause();
    public void stopPlayback();

    public long getCurrentPTS();

    public int getDuration();
    public int getVideoWidth();
    public int getVideoHeight();
    public int getCurrentPosition();
    public void seekTo(int msec);
    public boolean isPlaying();
    public int getBufferPercentage();
    public int getBufferingPercentage();
    /**
     * Declared without public, but interface members are implicitly public, so implementations
     * must still declare these public.
     */
    boolean canPause();
    boolean canSeekBackward();
    boolean canSeekForward();
    public int getAudioSessionId();
    public void setScaleMode(MGVideoView.MGScaleMode scaleMode);


    public boolean selectAudio(int position);
    /**
     * Unlike selectAudio, which returns a boolean, this throws a checked exception that callers
     * must catch or declare.
     */
    public void switchAudio(int address) throws MGIllegalArgumentException;
    public void setVolume(float volume);
    public void setPlaybackVolume(float volume);

    public String getCurContType();
    Bitmap getCurrentSnapshot(int playTime, int drmScrambleMode);

    void setBrightness(float brightness);
    float getWatchedDur();

    public void setBandWidthCaclFreq(int switchInterval, int windowSize);

    boolean canPlaybackState();

}
