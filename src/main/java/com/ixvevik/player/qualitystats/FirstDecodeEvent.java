/*
 * Records the first decode step of playback as a timed event and builds a String map of its
 * timing, the HWDecoder value, and the player and source IDs.
 */
package com.ixvevik.player.qualitystats;

import java.util.HashMap;
import java.util.Map;

/**
 * First decode capture event.
 */
public class FirstDecodeEvent extends TimedEvent {
    public static final String DECODER_KEY = "HWDecoder";

    /**
     * Stays 0 until setHwDecoder is called, so the map then carries "HWDecoder" → "0".
     */
    private int hwDecoder = 0;

    /**
     * Builds a new map on each call; numbers become text via String.valueOf, and playerId and
     * sourceId are put as given.
     */
    @Override
    public Map<String, String> buildMap(String playerId, String sourceId) {
        Map<String, String> msg = new HashMap<String, String>();
        msg.put(getEventType().getKey(), String.valueOf(getEventType().getCode()));
        msg.put("Begin", String.valueOf(getStartTime()));
        msg.put("End", String.valueOf(getEndTime()));
        msg.put("Duration", String.valueOf(getDuration()));
        msg.put(DECODER_KEY, String.valueOf(getHwDecoder()));
        msg.put(TIME_KEY, String.valueOf(getTimestamp()));
        msg.put(PLAYER_ID_KEY, playerId);
        msg.put(SOURCE_ID_KEY, sourceId);
        return msg;
    }

    public void setHwDecoder(int hwDecoder) {
        this.hwDecoder = hwDecoder;
    }

    public int getHwDecoder() {
        return hwDecoder;
    }

    @Override
    public EventType getEventType() {
        return EventType.MGEVENT_PLAYER_FIRSTDECODE;
    }
}
