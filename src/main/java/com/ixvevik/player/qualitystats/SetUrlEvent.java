/*
 * Marks when a URL is set on the player and reports it as a map of the type code, Begin, timestamp
 * and IDs.
 */
package com.ixvevik.player.qualitystats;

import java.util.HashMap;
import java.util.Map;

/**
 * SetURL capture event.
 */
public class SetUrlEvent extends TimedEvent {
    /**
     * Only the start time is sent; no End or Duration keys are put in this map.
     */
    @Override
    public Map<String, String> buildMap(String playerId, String sourceId) {
        Map<String, String> msg = new HashMap<String, String>();
        msg.put(getEventType().getKey(), String.valueOf(getEventType()
                .getCode()));
        msg.put("Begin", String.valueOf(getStartTime()));
        msg.put(TIME_KEY, String.valueOf(getTimestamp()));
        msg.put(PLAYER_ID_KEY, playerId);
        msg.put(SOURCE_ID_KEY, sourceId);
        return msg;
    }

    @Override
    public EventType getEventType() {
        return EventType.MGEVENT_PLAYER_SETURL;
    }
}
