/*
 * Defines the common base for playback quality events: each event carries a timestamp plus session
 * and subsession IDs set by callers, and names its kind through getEventType. EventType pairs the
 * map key "type" with a numeric code. The static key names let subclasses put fields into String
 * maps under shared names. Subclasses build their report maps from these pieces, for example by
 * putting getEventType().getKey() mapped to the code as text.
 */
package com.ixvevik.player.qualitystats;

import com.ixvevik.player.MGVersion;

import java.util.Map;

public abstract class BaseEvent {
    /**
     * Small numeric codes shared with subclasses; UserOperationEvent.OperationType takes its codes
     * from CODE_0 to CODE_2.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_98 = 98;

    /**
     * Every constant uses the key "type", so a map that puts getKey() and getCode() holds "type"
     * mapped to the code as text; for example, MGEVENT_PLAYER_FIRSTDECODE gives "type" →
     * "56100013".
     */
    public enum EventType {

        MGEVENT_VIDEO_FIRST_RENDERING("type", 56000004),
        MGEVENT_STUCK("type", 56000015),
        MGEVENT_TRAFFIC_STATISTICS("type", 57000000),
        MGEVENT_PLAYER_ERROR("type", 58000000),
        MGEVENT_USER_OPERATION("type", 59000000),
        MGEVENT_PLAYER_CREATED("type", 56100000),
        MGEVENT_PLAYER_SETURL("type", 56100001),
        MGEVENT_PLAYER_GSLBREQ("type", 56100002),
        MGEVENT_PLAYER_DNSPARSE("type", 56100003),
        MGEVENT_PLAYER_TCPOPEN("type", 56100004),
        MGEVENT_PLAYER_M3U8REQ("type", 56100005),
        MGEVENT_PLAYER_M3U8PARSE("type", 56100006),
        MGEVENT_PLAYER_MEDIAOPEN("type", 56100007),
        MGEVENT_PLAYER_MEDIAINFO("type", 56100008),
        MGEVENT_PLAYER_STARTCMD("type", 56100009),
        MGEVENT_PLAYER_TSREQ("type", 56100010),
        MGEVENT_PLAYER_DECODERINIT("type", 56100011),
        MGEVENT_PLAYER_CONTISEEK("type", 56100012),
        MGEVENT_PLAYER_FIRSTDECODE("type", 56100013),
        MGEVENT_PLAYER_PLAYDURATION("type", 60000000),
        MGEVENT_PLAYER_SHUTDOWN("type", 70000000),
        MGEVENT_PLAYER_VERIFY("type", 80000000);

        private String key;
        private int code;

        private EventType(String key, int value) {
            this.key = key;
            this.code = value;
        }

        public String getKey() {
            return this.key;
        }

        public int getCode() {
            return this.code;
        }

        /**
         * Joins key and code with a space char, which string concatenation turns into text, e.g.
         * "type 56000015" for MGEVENT_STUCK.
         */
        @Override
        public String toString() {
            return this.key + ' ' + String.valueOf(this.code);
        }

    }

    private long timestamp;
    private String sessionId;
    private String subsessionId;

    public static String PLAYER_VERSION_KEY = "MG_MSG_PLAYER_VERSION";
    public static String SUBSESSION_SERVICE_URL_KEY = "SubsessionServiceURL";
    public static String SUBSESSION_SERVICE_IP_KEY = "SubsessionServiceIP";
    public static String TIME_KEY = "MG_MSG_TIME";
    public static String PLAYER_ID_KEY = "PlayerID";
    public static String SOURCE_ID_KEY = "SourceID";
    public static String PLAYBACK_RATE_KEY = "PlaybackRate";
    public static String CUR_NET_TYPE_KEY = "CurNetType";

    /**
     * Overwrites any earlier value under PLAYER_VERSION_KEY in the given map, which must be
     * non-null and writable.
     */
    public void addPlayerVersion(Map<String, String> msg) {
        msg.put(PLAYER_VERSION_KEY, MGVersion.playerVersion());
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSubsessionId(String subsessionId) {
        this.subsessionId = subsessionId;
    }

    public abstract EventType getEventType();

    public long getTimestamp() {
        return timestamp;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSubsessionId() {
        return subsessionId;
    }
}
