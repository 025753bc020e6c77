/*
 * Times a GSLB request and reports its URL and result text, with timing and IDs, in a String map.
 */
package com.ixvevik.player.qualitystats;

import java.util.HashMap;
import java.util.Map;

public class GslbRequestEvent extends TimedEvent {
    public static final String URL_KEY = "URL";

    /**
     * Both start null; if unset, String.valueOf writes the text "null" into the map rather than
     * leaving the key out.
     */
    private String url = null;
    private String result = null;

    /**
     * Builds a fresh map each call from the getters, so later setter calls affect only maps built
     * afterwards.
     */
    @Override
    public Map<String, String> buildMap(String playerId, String sourceId) {
        Map<String, String> msg = new HashMap<String, String>();
        msg.put(getEventType().getKey(), String.valueOf(getEventType().getCode()));
        msg.put("Begin", String.valueOf(getStartTime()));
        msg.put("Result", String.valueOf(getResultText()));
        msg.put("End", String.valueOf(getEndTime()));
        msg.put("Duration", String.valueOf(getDuration()));
        msg.put(URL_KEY, String.valueOf(getUrl()));
        msg.put(TIME_KEY, String.valueOf(getTimestamp()));
        msg.put(PLAYER_ID_KEY, playerId);
        msg.put(SOURCE_ID_KEY, sourceId);
        return msg;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getUrl() {
        return url;
    }

    public String getResultText() {
        return result;
    }

    @Override
    public EventType getEventType() {
        return EventType.MGEVENT_PLAYER_GSLBREQ;
    }
}
