/*
 * Stand-in for the analytics servers (the event SDK's token, upload, session and configuration
 * server, and the page/event tracker's collection server), which can't be had here. Answers from
 * its own data: the apps registered with the SDK, the tokens it issued, the sessions it was sent.
 * Keeps every upload it accepts, for a test to read.
 */
package standin.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.StandInServer.Request;
import standin.server.StandInServer.Response;

public final class AnalyticsEndpoints implements StandInServer.EndpointGroup {
    /** Where the event SDK's server lives on the stand-in; the SDK's config gives it as uploadPath. */
    public static final String BASE = "/analytics/";
    /** How long a token is good for. */
    static final long TOKEN_LIFETIME_MS = 30 * 60 * 1000L;
    /** Seconds a configuration stays fresh, and the heartbeat period the SDK is told. */
    static final int CONFIG_VALID_SECONDS = 24 * 60 * 60;
    static final int HEARTBEAT_SECONDS = 60;

    /** Apps registered with the event SDK: app key to {package name, channel}. */
    public static final Map<String, String[]> APPS = new ConcurrentHashMap<>();
    /** Tokens issued: token to {app key, time issued}. */
    static final Map<String, Object[]> TOKENS = new ConcurrentHashMap<>();
    /** Sessions submitted: session id to its latest record. */
    public static final Map<String, JSONObject> SESSIONS = new ConcurrentHashMap<>();
    /** Accepted uploads, oldest first: general data, custom events, tracker events. */
    public static final List<JSONObject> DATA = new CopyOnWriteArrayList<>();
    public static final List<JSONObject> EVENTS = new CopyOnWriteArrayList<>();
    public static final List<JSONObject> TRACKER_EVENTS = new CopyOnWriteArrayList<>();

    static {
        APPS.put("video-sdk", new String[]{"com.zendarel.video.components", "AD"});
    }

    @Override
    public void register(StandInServer server) {
        server.add(AnalyticsEndpoints::handle);
    }

    static Response handle(Request request) throws Exception {
        String path = request.path;
        if (path.endsWith("/h5/token/calnenix")) {
            return trackerSettings(request);
        }
        if (!path.startsWith(BASE)) {
            return null;
        }
        switch (path.substring(BASE.length())) {
            case "aquireToken":
                return token(request);
            case "legacy/shm_video_interface/dataCollectionService":
                return upload(request, DATA);
            case "legacy/shm_video_interface/dataEventService":
                return upload(request, EVENTS);
            case "session/submit":
                return sessionSubmit(request);
            case "session/heartbeat":
                return heartbeat(request);
            case "configInfo/refresh":
                return config(request);
            case "dcs/events":
                TRACKER_EVENTS.add(new JSONObject(request.bodyText()));
                return Response.status(200);
            default:
                return null;
        }
    }

    /** A token for a registered app whose info is the MD5 of its "package,channel". */
    private static Response token(Request request) throws Exception {
        if (!signed(request)) {
            return fail("SIGN_ERROR");
        }
        JSONObject body = new JSONObject(request.bodyText());
        String appKey = body.optString("appKey");
        String[] app = APPS.get(appKey);
        if (app == null || !md5Hex(app[0] + "," + app[1]).equals(body.optString("info"))) {
            return fail("APP_NOT_REGISTERED");
        }
        String token = UUID.randomUUID().toString();
        TOKENS.put(token, new Object[]{appKey, System.currentTimeMillis()});
        return Response.json(new JSONObject().put("resultCode", "SUCCESS").put("token", token).toString());
    }

    /** Keeps a signed body sent with a live token. */
    private static Response upload(Request request, List<JSONObject> store) throws Exception {
        if (!signed(request)) {
            return fail("SIGN_ERROR");
        }
        Object[] issued = request.header("token") == null ? null : TOKENS.get(request.header("token"));
        if (issued == null || System.currentTimeMillis() - (Long) issued[1] > TOKEN_LIFETIME_MS) {
            return fail("TOKEN_EXPIRED");
        }
        store.add(new JSONObject(request.bodyText()));
        return Response.json(new JSONObject().put("resultCode", "SUCCESS").toString());
    }

    private static Response sessionSubmit(Request request) throws Exception {
        JSONArray sessions = new JSONArray(request.bodyText());
        for (int i = 0; i < sessions.length(); i++) {
            JSONObject session = sessions.getJSONObject(i);
            SESSIONS.put(session.getString("sessionId"), session);
        }
        JSONObject data = new JSONObject().put("heartbeatInterval", HEARTBEAT_SECONDS).put("maxHeartbeatMiss", 3);
        return Response.json(new JSONObject().put("resultCode", "SUCCESS").put("data", data).toString());
    }

    /** A heartbeat of a session never submitted asks the SDK for a new session. */
    private static Response heartbeat(Request request) throws Exception {
        JSONObject beat = new JSONObject(request.bodyText());
        JSONObject data = new JSONObject().put("needNewSession", !SESSIONS.containsKey(beat.optString("sessionId")));
        return Response.json(new JSONObject().put("resultCode", "SUCCESS").put("data", data).toString());
    }

    /** The SDK's configuration: uploads go to this server. */
    private static Response config(Request request) throws Exception {
        JSONObject info = new JSONObject()
                .put("uploadPath", "http://" + request.header("Host") + BASE)
                .put("validTime", CONFIG_VALID_SECONDS)
                .put("forbidden", new JSONObject().put("qualityEvent", new JSONArray()).put("customEvent", new JSONArray()));
        return Response.json(new JSONObject().put("resultCode", "SUCCESS").put("configInfo", info).toString());
    }

    /** The tracker's settings: its events come to this server. */
    private static Response trackerSettings(Request request) throws Exception {
        JSONObject settings = new JSONObject()
                .put("wt_dc_url", "http://" + request.header("Host") + BASE + "dcs/events")
                .put("wt_dc_dcsid", "hyh");
        return Response.json(settings.toString());
    }

    /** The "sign" parameter is the MD5 of the body as sent. */
    private static boolean signed(Request request) throws Exception {
        String sign = null;
        if (request.query != null) {
            for (String pair : request.query.split("&")) {
                if (pair.startsWith("sign=")) {
                    sign = URLDecoder.decode(pair.substring(5), "UTF-8");
                }
            }
        }
        return sign != null && sign.equals(md5Hex(request.bodyText()));
    }

    private static Response fail(String errorCode) throws Exception {
        return Response.json(new JSONObject().put("resultCode", "FAIL").put("errorCode", errorCode).toString());
    }

    static String md5Hex(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
