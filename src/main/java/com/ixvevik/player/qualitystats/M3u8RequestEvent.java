/*
 * Times an M3U8 playlist download and reports its URL and quick-start value with the IDs in a
 * String map.
 */
package com.ixvevik.player.qualitystats;

import java.util.HashMap;
import java.util.Map;

/**
 * M3u8 request download event. Capture m3u8 download info.
 */
public class M3u8RequestEvent extends TimedEvent {
    public static final String URL_KEY = "URL";
    public static final String QUICK_START_KEY = "QuickStart";

    /**
     * An unset URL is written as "null" and an unset quickStart as "0".
     */
    private String url;
    private int quickStart;

    /**
     * fillMap runs first and writes into the same map, so the URL, QuickStart and ID entries put
     * afterwards replace any same-named keys it wrote.
     */
    @Override
    public Map<String, String> buildMap(String playerId, String sourceId) {
        Map<String, String> msg = new HashMap<String, String>();
        fillMap(msg);
        msg.put(URL_KEY, String.valueOf(getUrl()));
        msg.put(QUICK_START_KEY, String.valueOf(getQuickStart()));
        msg.put(PLAYER_ID_KEY, playerId);
        msg.put(SOURCE_ID_KEY, sourceId);
        return msg;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setQuickStart(int quickStart) {
        this.quickStart = quickStart;
    }

    public String getUrl() {
        return url;
    }

    public int getQuickStart() {
        return quickStart;
    }

    @Override
    public EventType getEventType() {
        return EventType.MGEVENT_PLAYER_M3U8REQ;
    }
}
