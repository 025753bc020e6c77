/*
 * Timed event for decoder initialization. buildMap adds the hwDecoder value as a decimal string,
 * plus the player and source ids, on top of the common timed fields.
 */
package com.ixvevik.player.qualitystats;

import java.util.HashMap;
import java.util.Map;

public class DecoderInitEvent extends TimedEvent {
	public static final String KEY_HW_DECODER = "HWDecoder";
	/**
	 * Stays 0 until setHwDecoder is called, and buildMap reports it as "0".
	 */
	private int hwDecoder = 0;

	@Override
	public EventType getEventType() {return EventType.MGEVENT_PLAYER_DECODERINIT; }
	
	@Override
	public Map<String, String> buildMap(String playerId, String sourceId) {
		Map<String, String> out = new HashMap<String, String>();
		fillMap(out);
		out.put(KEY_HW_DECODER, String.valueOf(this.getHwDecoder()));
		out.put(PLAYER_ID_KEY, playerId);
		out.put(SOURCE_ID_KEY, sourceId);

		return out;
	}
	
	public void setHwDecoder(int mHwDecoder) {
		this.hwDecoder = mHwDecoder;
	}
	
	public int getHwDecoder() {
		return this.hwDecoder;
	}

}
