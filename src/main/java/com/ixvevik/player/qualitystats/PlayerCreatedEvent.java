/*
 * Timed event marking player creation. buildMap adds only the player id to the common timed fields
 * and ignores sourceId.
 */
package com.ixvevik.player.qualitystats;

import java.util.HashMap;
import java.util.Map;

public class PlayerCreatedEvent extends TimedEvent {
	public static final String KEY_PLAYER_ID = "PlayerID";
	@Override
	public EventType getEventType() {return EventType.MGEVENT_PLAYER_CREATED; }
	@Override
	public Map<String, String> buildMap(String playerId, String sourceId) {
		Map<String, String> out = new HashMap<String, String>();
		fillMap(out);
		out.put(PLAYER_ID_KEY, playerId);
		return out;
	}
}
