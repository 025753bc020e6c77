/*
 * Stand-in for the app server's security and updater endpoints, which can't be had here: the
 * version check (intf/version/check: the newest release when the version it is given is older,
 * compulsory when that version is below the oldest still supported; version 0 when it is current)
 * and its APK files, and the operate-code status (intf/user/operpwd/status) of the signed-in
 * account. It speaks the app's request codec through the core endpoints' and answers from its own
 * stored data (security-data.json: releases, the oldest supported version, operate codes).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SecurityEndpoints implements StandInServer.EndpointGroup {

    private static final String VERSION_CHECK_ID = "10005";
    private static final String OPER_STATUS_ID = "10008";
    private static final Gson GSON = new Gson();

    /** The releases, newest last (a test may add one and remove it again). */
    public static final List<JsonObject> RELEASES = new CopyOnWriteArrayList<>();
    /** Versions below this one must update. */
    public static volatile int minVersion;
    /** Operate-code state by user id: code and switchstatus (1 on, 0 off). */
    public static final Map<Integer, JsonObject> OPER_CODES = new ConcurrentHashMap<>();

    static {
        JsonObject data = data();
        for (JsonElement r : data.getAsJsonArray("releases")) {
            RELEASES.add(r.getAsJsonObject());
        }
        minVersion = data.get("minversion").getAsInt();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("operpwd").entrySet()) {
            OPER_CODES.put(Integer.parseInt(e.getKey()), e.getValue().getAsJsonObject());
        }
    }

    private static JsonObject data() {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(
                    Paths.get("stubs/standin/server/security-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void register(StandInServer server) {
        server.add(this::handle);
    }

    private StandInServer.Response handle(StandInServer.Request request) {
        if (request.path.startsWith("/static/apk/")) {
            for (JsonObject release : RELEASES) {
                if (release.get("url").getAsString().equals(request.path)) {
                    byte[] apk = ("APK " + release.get("version").getAsInt()).getBytes(StandardCharsets.UTF_8);
                    return new StandInServer.Response(200, apk, "application/vnd.android.package-archive");
                }
            }
            return StandInServer.Response.status(404);
        }
        switch (request.path) {
            case "/intf/version/check":
                return versionCheck(request);
            case "/intf/user/operpwd/status":
                return operStatus(request);
            default:
                return null;
        }
    }

    private static StandInServer.Response versionCheck(StandInServer.Request request) {
        if (!VERSION_CHECK_ID.equals(request.header("CALLMSGID"))) {
            return StandInServer.Response.status(400);
        }
        JsonObject body = decode(request, VERSION_CHECK_ID, null);
        int given = body.get("appversion").getAsInt();
        JsonObject newest = RELEASES.isEmpty() ? null : RELEASES.get(RELEASES.size() - 1);
        JsonObject answer = new JsonObject();
        if (newest == null || newest.get("version").getAsInt() <= given) {
            answer.addProperty("appversion", 0);
        } else {
            boolean web = newest.get("web").getAsBoolean();
            boolean compulsory = given < minVersion;
            answer.addProperty("appversion", newest.get("version").getAsInt());
            answer.addProperty("appupdate", compulsory ? (web ? 4 : 2) : (web ? 3 : 1));
            int detail = body.has("appupdatetype") ? body.get("appupdatetype").getAsInt() : 1;
            // Detail levels: 2 and 4 ask for the download URL, 3 and 4 for the description.
            if (detail == 2 || detail == 4) {
                answer.addProperty("appupurl", baseUrl(request) + newest.get("url").getAsString());
            }
            if (detail >= 3) {
                answer.addProperty("appversiondesc", newest.get("desc").getAsString());
            }
        }
        answer.addProperty("ERRORCODE", "0");
        return reply(request, VERSION_CHECK_ID, null, answer);
    }

    private static StandInServer.Response operStatus(StandInServer.Request request) {
        CoreEndpoints.Session session = CoreEndpoints.session(cookie(request));
        if (!OPER_STATUS_ID.equals(request.header("CALLMSGID"))) {
            return StandInServer.Response.status(400);
        }
        if (session == null) {
            return expired(request);
        }
        JsonObject body = decode(request, OPER_STATUS_ID, session);
        JsonObject state = OPER_CODES.get(session.userId());
        JsonObject answer = new JsonObject();
        answer.addProperty("switchstatus", state == null ? 0 : state.get("switchstatus").getAsInt());
        // Type 2 also returns the code itself.
        if (state != null && body.has("operpassinfotype") && body.get("operpassinfotype").getAsInt() == 2) {
            answer.addProperty("OPERPASSCODE", state.get("code").getAsString());
        }
        answer.addProperty("ERRORCODE", "0");
        return reply(request, OPER_STATUS_ID, session, answer);
    }

    // region - codec (the core endpoints') -

    static JsonObject decode(StandInServer.Request request, String callMsgId, CoreEndpoints.Session session) {
        return JsonParser.parseString(new String(CoreEndpoints.decode(request.body,
                material(callMsgId, request, session)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static StandInServer.Response expired(StandInServer.Request request) {
        JsonObject error = new JsonObject();
        error.addProperty("ERRORCODE", "2");
        error.addProperty("ERRORMSG", "会话已失效，请重新登录");
        return reply(request, "9001", null, error);
    }

    static StandInServer.Response reply(StandInServer.Request request, String callMsgId,
                                        CoreEndpoints.Session session, JsonObject answer) {
        byte[] plain = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        return new StandInServer.Response(200, CoreEndpoints.encode(plain, material(callMsgId, request, session)),
                "application/json; charset=utf-8").header("CALLMSGID", callMsgId);
    }

    private static String material(String callMsgId, StandInServer.Request request, CoreEndpoints.Session session) {
        if (CoreEndpoints.CONST_KEY_IDS.contains(callMsgId)) {
            String agent = request.header("User-Agent");
            return agent == null ? "" : agent;
        }
        return session.appVersion + session.secondId;
    }

    static String cookie(StandInServer.Request request) {
        String cookie = request.header("Cookie");
        if (cookie == null) {
            return null;
        }
        for (String part : cookie.split(";")) {
            part = part.trim();
            if (part.startsWith("CALLSID=")) {
                return part.substring("CALLSID=".length());
            }
        }
        return null;
    }

    private static String baseUrl(StandInServer.Request request) {
        String host = request.header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host);
    }
    // endregion
}
