/*
 * Times the media-info step of playback; its map holds whatever fillMap writes plus the player and
 * source IDs, which replace same-named keys from fillMap.
 */
package com.ixvevik.player.qualitystats;

import java.util.HashMap;
import java.util.Map;

/**
 * Media information event. Capture media info related.
 */
public class MediaInfoEvent extends TimedEvent {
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
        return EventType.MGEVENT_PLAYER_MEDIAINFO;
    }
}
