package com.ixvevik.player.misc;

import com.ixvevik.player.MediaMetaParser;

import java.util.Locale;

/** A stream from the media metadata; its type is 0 video, 1 audio, 2 timed text, -1 unknown. */
public class TrackInfo implements ITrackInfo {
    private final MediaMetaParser.TrackEntry entry;
    private int trackType = -1;

    public TrackInfo(MediaMetaParser.TrackEntry entry) {
        this.entry = entry;
    }

    public void setTrackType(int trackType) {
        this.trackType = trackType;
    }

    @Override
    public int getTrackType() {
        return trackType;
    }

    @Override
    public int getTrackIndex() {
        return entry.index;
    }

    @Override
    public String getCodecName() {
        return entry.codecName;
    }

    @Override
    public int getAudioType() {
        return entry.audioType;
    }

    @Override
    public String getVideoResolution() {
        return entry.width + "x" + entry.height;
    }

    @Override
    public String getVideoFrameRate() {
        if (entry.fpsDen <= 0) {
            return "0";
        }
        return String.format(Locale.US, "%.2f", entry.fpsNum / (float) entry.fpsDen);
    }

    @Override
    public int getAudioChannels() {
        return entry.channels;
    }

    @Override
    public int getAudioSampleRate() {
        return entry.sampleRate;
    }

    @Override
    public String toString() {
        return "TrackInfo{index=" + entry.index + ", type=" + entry.type + ", codec=" + entry.codecName + "}";
    }
}
