/*
 * Holds media properties of a program (its URL, type, and the video and audio stream details) as a
 * plain value object with getters and setters. Text fields start as empty strings and the two
 * audio counts as 0, so a fresh object never returns null. MediaInfoKey lists message key names,
 * each equal to its constant's name, for code that writes these properties into a map.
 */
package com.ixvevik.player.qualitystats;

public class MediaInfo {

    public static final String MEDIA_INFO_TAG = "MGMediaInfo";

    /**
     * Protected, so only this package and subclasses can use these names.
     */
    protected static enum MediaInfoKey {
        MG_MSG_PROGRAM_URL("MG_MSG_PROGRAM_URL"),
        MG_MSG_MEDIA_INFO_TYPE("MG_MSG_MEDIA_INFO_TYPE"),
        MG_MSG_MEDIA_INFO_VIDEO_CODEC("MG_MSG_MEDIA_INFO_VIDEO_CODEC"),
        MG_MSG_MEDIA_INFO_VIDEO_RESOLUTION("MG_MSG_MEDIA_INFO_VIDEO_RESOLUTION"),
        MG_MSG_MEDIA_INFO_VIDEO_FRAMERATE("MG_MSG_MEDIA_INFO_VIDEO_FRAMERATE"),
        MG_MSG_MEDIA_INFO_VIDEO_BITRATE("MG_MSG_MEDIA_INFO_VIDEO_BITRATE"),
        MG_MSG_MEDIA_INFO_AUDIO_CODEC("MG_MSG_MEDIA_INFO_AUDIO_CODEC"),
        MG_MSG_MEDIA_INFO_AUDIO_CHANNELS("MG_MSG_MEDIA_INFO_AUDIO_CHANNELS"),
        MG_MSG_MEDIA_INFO_AUDIO_SAMPLERATE("MG_MSG_MEDIA_INFO_AUDIO_SAMPLERATE");

        private String key;

        MediaInfoKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return this.key;
        }

    }

    /**
     * Video frame rate, bitrate and resolution are kept as text, while audio channels and sample
     * rate are ints; callers convert before setting.
     */
    private String programUrl = "";
    private String mediaType = "";
    private String videoCodec = "";
    private String videoResolution = "";
    private String videoFrameRate = "";
    private String videoBitrate = "";
    private String audioCodec = "";
    private int audioChannels = 0;
    private int audioSampleRate = 0;

    public String getProgramUrl() {
        return programUrl;
    }
    /**
     * Takes the channel count as given, with no range check; 0 remains until this is called.
     */
    public void setAudioChannels(int audio_channels)
    {
        audioChannels = audio_channels;
    }
    /**
     * Package-private, unlike the other setters, so only classes in this package can change the
     * program URL.
     */
    void setProgramUrl(String name) {
        this.programUrl = name;
    }

    public String getMediaType() {
        return mediaType;
    }
    public void setAudioSampleRate(int audio_sample_rate)
    {
        audioSampleRate = audio_sample_rate;
    }
    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getVideoCodec() {
        return videoCodec;
    }

    public void setVideoCodec(String videoCodec) {
        this.videoCodec = videoCodec;
    }

    public String getVideoResolution() {
        return videoResolution;
    }

    public void setVideoResolution(String videoResolution) {
        this.videoResolution = videoResolution;
    }

    public String getVideoFrameRate() {
        return videoFrameRate;
    }

    public void setVideoFrameRate(String videoFrameRate) {
        this.videoFrameRate = videoFrameRate;
    }

    public String getVideoBitrate() {
        return videoBitrate;
    }

    public void setVideoBitrate(String videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public String getAudioCodec() {
        return audioCodec;
    }

    public void setAudioCodec(String audioCodec) {
        this.audioCodec = audioCodec;
    }

    public int getAudioChannels() {
        return audioChannels;
    }

    public int getAudioSampleRate() {
        return audioSampleRate;
    }
}
