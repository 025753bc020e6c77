/*
 * Times opening a TCP connection and reports the URL, domain and address family with the IDs in a
 * String map.
 */
package com.ixvevik.player.qualitystats;

import java.util.HashMap;
import java.util.Map;

/**
 * Tcp open event. Capture tcp open info.
 */
public class TcpOpenEvent extends TimedEvent {
    public static final String URL_KEY = "URL";
    public static final String DOMAIN_KEY = "Domain";
    public static final String ADDR_FAMILY_KEY = "addrFamily";

    /**
     * All three start null and appear as the text "null" in the map until set.
     */
    private String url;
    private String domain;
    private String addrFamily;

    /**
     * fillMap fills the map first; the URL, Domain, addrFamily and ID entries follow and overwrite
     * any matching keys. The address family is passed through as text without checking.
     */
    @Override
    public Map<String, String> buildMap(String playerId, String sourceId) {
        Map<String, String> msg = new HashMap<String, String>();
        fillMap(msg);
        msg.put(URL_KEY, String.valueOf(getUrl()));
        msg.put(DOMAIN_KEY, String.valueOf(getDomain()));
        msg.put(ADDR_FAMILY_KEY, String.valueOf(getAddrFamily()));
        msg.put(PLAYER_ID_KEY, playerId);
        msg.put(SOURCE_ID_KEY, sourceId);
        return msg;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setAddrFamily(String addrFamily) {
        this.addrFamily = addrFamily;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDomain() {
        return domain;
    }

    public String getAddrFamily() {
        return addrFamily;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public EventType getEventType() {
        return EventType.MGEVENT_PLAYER_TCPOPEN;
    }
}
