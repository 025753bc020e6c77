/*
 * Times a TS segment request and reports its URL and downloaded byte count with the IDs in a
 * String map.
 */
package com.ixvevik.player.qualitystats;

import java.util.HashMap;
import java.util.Map;

/**
 * Ts request event. Capture ts load info.
 */
public class TsRequestEvent extends TimedEvent {
    public static final String URL_KEY = "URL";
    public static final String DOWNLOAD_BYTES_KEY = "DownloadBytes";

    private String url = null;
    /**
     * An int byte count; when unset it is sent as "0", and an unset URL as "null".
     */
    private int downloadBytes = 0;

    /**
     * fillMap writes first, then the URL, DownloadBytes and IDs, which overwrite same-named keys.
     */
    @Override
    public Map<String, String> buildMap(String playerId, String sourceId) {
        Map<String, String> msg = new HashMap<String, String>();
        fillMap(msg);
        msg.put(URL_KEY, String.valueOf(getUrl()));
        msg.put(DOWNLOAD_BYTES_KEY, String.valueOf(getDownloadBytes()));
        msg.put(PLAYER_ID_KEY, playerId);
        msg.put(SOURCE_ID_KEY, sourceId);
        return msg;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDownloadBytes(int bytes) {
        this.downloadBytes = bytes;
    }

    public String getUrl() {
        return url;
    }

    public int getDownloadBytes() {
        return downloadBytes;
    }

    @Override
    public EventType getEventType() {
        return EventType.MGEVENT_PLAYER_TSREQ;
    }
}
