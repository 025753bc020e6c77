/*
 * Timed event for a seek. buildMap writes the common timed fields plus the player and source ids,
 * with no extra data.
 */
package com.ixvevik.player.qualitystats;

import java.util.HashMap;
import java.util.Map;

public class SeekEvent extends TimedEvent {
	@Override
	public EventType getEventType() { return EventType.MGEVENT_PLAYER_CONTISEEK; }
	
	@Override
	public Map<String, String> buildMap(String playerId, String sourceId) {
		Map<String, String> out = new HashMap<String, String>();
		fillMap(out);
		out.put(PLAYER_ID_KEY, playerId);
		out.put(SOURCE_ID_KEY, sourceId);
		return out;
	}
}
