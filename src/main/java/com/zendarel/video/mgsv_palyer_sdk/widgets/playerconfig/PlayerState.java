/*
 * Mutable holder for one snapshot of playback values, made only of plain getters and setters.
 * Nothing is validated or synchronized, so units and ranges are whatever the caller stores.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets.playerconfig;

public class PlayerState {
    private int position;
    private int duration;
    private String title;
    private int volume;
    private boolean paused;
    private String streamUrl;
    /**
     * Stored as given. Nothing here limits the value to the 0 to 100 range.
     */
    private int bufferPercent;
    private boolean muted;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public int getBufferPercent() {
        return bufferPercent;
    }

    public void setBufferPercent(int bufferPercent) {
        this.bufferPercent = bufferPercent;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
