package com.ixvevik.player;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the media metadata bundle the native player gives (_getMediaMeta): a "streams" list of
 * one bundle per stream, with its type ("video", "audio", "timedtext"), codec and format fields.
 */
public class MediaMetaParser {
    private final List<TrackEntry> streams = new ArrayList<>();

    /** One stream of the media. */
    public static class TrackEntry {
        public int index;
        public String type = "";
        public String codecName = "";
        public String language = "";
        public long bitrate;
        public int width;
        public int height;
        public int fpsNum;
        public int fpsDen;
        public int sampleRate;
        public int channels;
        public int audioType;
    }

    /** Null when the bundle holds no stream list. */
    public static MediaMetaParser parse(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        ArrayList<Bundle> list = bundle.getParcelableArrayList("streams");
        if (list == null) {
            return null;
        }
        MediaMetaParser parser = new MediaMetaParser();
        for (int i = 0; i < list.size(); i++) {
            Bundle b = list.get(i);
            if (b == null) {
                continue;
            }
            TrackEntry entry = new TrackEntry();
            entry.index = i;
            entry.type = b.getString("type", "");
            entry.codecName = b.getString("codec_name", "");
            entry.language = b.getString("language", "");
            entry.bitrate = b.getLong("bitrate");
            entry.width = b.getInt("width");
            entry.height = b.getInt("height");
            entry.fpsNum = b.getInt("fps_num");
            entry.fpsDen = b.getInt("fps_den");
            entry.sampleRate = b.getInt("sample_rate");
            entry.channels = b.getInt("channels");
            entry.audioType = b.getInt("audio_type");
            parser.streams.add(entry);
        }
        return parser;
    }

    public List<TrackEntry> getStreams() {
        return streams;
    }
}
