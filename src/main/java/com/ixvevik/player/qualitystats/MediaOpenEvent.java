/*
 * Times the opening of the media; the map gets fillMap's entries, then the player and source IDs
 * put over any same-named keys.
 */
package com.ixvevik.player.qualitystats;

import java.util.HashMap;
import java.util.Map;

/**
 * Media open captured event.
 */
public class MediaOpenEvent extends TimedEvent {
    @Override
    public Map<String, String> buildMap(String playerId, String sourceId) {
        Map<String, String> msg = new HashMap<String, String>();
        fillMap(msg);
        msg.put(PLAYER_ID_KEY, playerId);
        msg.put(SOURCE_ID_KEY, sourceId);
        return msg;
    }

    @Override
    public EventType getEventType() {
        return EventType.MGEVENT_PLAYER_MEDIAOPEN;
    }
}
