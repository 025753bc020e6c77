/*
 * Times the parsing of an M3U8 playlist and reports its URL, byte count and quick-start value
 * alongside timing, timestamp and IDs in a String map.
 */
package com.ixvevik.player.qualitystats;

import java.util.HashMap;
import java.util.Map;

/**
 * M3u8 parsed event. Capture m3u8 parse info.
 */
public class M3u8ParseEvent extends TimedEvent {
    public static final String URL_KEY = "URL";
    public static final String PARSED_BYTES_KEY = "ParsedBytes";
    public static final String QUICK_START_KEY = "QuickStart";

    /**
     * Defaults give "null" for URL and "0" for ParsedBytes and QuickStart in the map when the
     * setters are never called.
     */
    private String url = null;
    private int parsedBytes = 0;
    private int quickStart = 0;

    /**
     * Reads every value through the getters at call time, so a map built before setParsedBytes
     * shows the old count, e.g. "0".
     */
    @Override
    public Map<String, String> buildMap(String playerId, String sourceId) {
        Map<String, String> msg = new HashMap<String, String>();
        msg.put(getEventType().getKey(), String.valueOf(getEventType().getCode()));
        msg.put("Begin", String.valueOf(getStartTime()));
        msg.put("End", String.valueOf(getEndTime()));
        msg.put("Duration", String.valueOf(getDuration()));
        msg.put(URL_KEY, String.valueOf(getUrl()));
        msg.put(PARSED_BYTES_KEY, String.valueOf(getParsedBytes()));
        msg.put(QUICK_START_KEY, String.valueOf(getQuickStart()));
        msg.put(TIME_KEY, String.valueOf(getTimestamp()));
        msg.put(PLAYER_ID_KEY, playerId);
        msg.put(SOURCE_ID_KEY, sourceId);
        return msg;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Stored as an int, so a count above Integer.MAX_VALUE cannot be held; the caller must pass it
     * already narrowed.
     */
    public void setParsedBytes(int parsedBytes) {
        this.parsedBytes = parsedBytes;
    }

    public void setQuickStart(int quickStart) {
        this.quickStart = quickStart;
    }

    public int getParsedBytes() {
        return parsedBytes;
    }

    public String getUrl() {
        return url;
    }

    public int getQuickStart() {
        return quickStart;
    }

    @Override
    public EventType getEventType() {
        return EventType.MGEVENT_PLAYER_M3U8PARSE;
    }
}
