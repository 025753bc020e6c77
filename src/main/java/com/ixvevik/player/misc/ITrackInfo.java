package com.ixvevik.player.misc;

/** One stream of the media as the player and its views see it. */
public interface ITrackInfo {
    int getTrackIndex();

    int getTrackType();

    String getCodecName();

    /** 0 for a main audio track, other values for associated (e.g. description) tracks. */
    int getAudioType();

    String getVideoResolution();

    String getVideoFrameRate();

    int getAudioChannels();

    int getAudioSampleRate();
}
