/*
 * Timed event for a DNS lookup. buildMap writes the common timed fields first, then the textual
 * result, the domain and the address family, and finally the player and source ids.
 */
package com.ixvevik.player.qualitystats;

import java.util.HashMap;
import java.util.Map;

public class DnsParseEvent extends TimedEvent {
	public static final String KEY_DOMAIN = "Domain";
	public static final String KEY_ADDR_FAMILY = "addrFamily";
	public static final String KEY_IP_ADDRESS = "ip_address";

	public static final int DEFAULT_RESULT_CODE = 0;

	private String dnsResult;
	private String domain;
	private String addrFamily;

	@Override
	public EventType getEventType() {return EventType.MGEVENT_PLAYER_DNSPARSE; }
	@Override
	public Map<String, String> buildMap(String playerId, String sourceId) {
		Map<String, String> out = new HashMap<String, String>();
		fillMap(out);
		// the textual DNS result replaces the numeric one written by fillMap
		out.put(KEY_RESULT, String.valueOf(this.getDnsResult()));
		// String.valueOf turns a null domain or family into the text "null", so both keys are
		// always present.
		out.put(KEY_DOMAIN, String.valueOf(this.getDomain()));
		out.put(KEY_ADDR_FAMILY, String.valueOf(this.getAddrFamily()));
		out.put(PLAYER_ID_KEY, playerId);
		out.put(SOURCE_ID_KEY, sourceId);
		
		return out;
	}
	
	public void setDomain(String mDomain) {
		this.domain = mDomain;
	}
	
	public void setAddrFamily(String mAddrFamily) { this.addrFamily = mAddrFamily;}
	
	/**
	 * Separate from TimedEvent.setResult(int): fillMap writes that int under the same "Result"
	 * key, and buildMap then replaces it with this string.
	 */
	public void setResult(String mResult) {
		this.dnsResult = mResult;
	}

	public String getDomain() {
		return domain;
	}
	
	public String getAddrFamily() {
		return  addrFamily;
	}

	public String getDnsResult() {
		return dnsResult;
	}
}
