/*
 * Stand-in for the app server's search and user-centre endpoints, which can't be had here: the
 * search (intf/search, in the app's request codec), the hot searches (h5/api/search). It answers
 * from the session's account (core's store, CoreEndpoints.session) and its own stored data
 * (search-user-data.json: the searchable entries by group, the hot words).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

public final class SearchUserEndpoints implements StandInServer.EndpointGroup {

    private static final String SEARCH_ID = "10024";
    private static final Gson GSON = new Gson();
    private static final JsonObject DATA;

    static {
        try {
            DATA = JsonParser.parseString(new String(Files.readAllBytes(
                    Paths.get("stubs/standin/server/search-user-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void register(StandInServer server) {
        server.add(this::handle);
    }

    private StandInServer.Response handle(StandInServer.Request request) {
        switch (request.path) {
            case "/h5/api/search":
                return hotWords();
            case "/intf/search":
                return search(request);
            default:
                return null;
        }
    }

    /** The hot searches, in their stored order. */
    private static StandInServer.Response hotWords() {
        JsonObject result = new JsonObject();
        result.add("hot", DATA.getAsJsonArray("hotwords"));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("reason", "success");
        answer.add("result", result);
        return StandInServer.Response.json(GSON.toJson(answer));
    }

    /**
     * The groups whose entries hold the keyword in their name or description, each with just those
     * entries; no entry at all: error 10002.
     */
    private static StandInServer.Response search(StandInServer.Request request) {
        CoreEndpoints.Session session = CoreEndpoints.session(cookie(request));
        JsonObject body = open(request, SEARCH_ID, session);
        if (body == null) {
            return sessionError(request, session);
        }
        String keyword = body.has("keyword") ? body.get("keyword").getAsString().trim().toLowerCase(Locale.ROOT) : "";
        JsonArray groups = new JsonArray();
        for (JsonElement g : DATA.getAsJsonArray("searchgroups")) {
            JsonArray entries = new JsonArray();
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("entries")) {
                JsonObject entry = e.getAsJsonObject();
                String text = entry.get("searchname").getAsString()
                        + (entry.get("searchdesc").isJsonNull() ? "" : " " + entry.get("searchdesc").getAsString());
                if (!keyword.isEmpty() && text.toLowerCase(Locale.ROOT).contains(keyword)) {
                    entries.add(entry);
                }
            }
            if (entries.size() > 0) {
                JsonObject group = new JsonObject();
                group.add("typeid", g.getAsJsonObject().get("typeid"));
                group.add("typename", g.getAsJsonObject().get("typename"));
                group.add("entries", entries);
                groups.add(group);
            }
        }
        if (groups.size() == 0) {
            return error(request, "10002", "未找到相关结果");
        }
        JsonObject answer = new JsonObject();
        answer.add("result", groups);
        return ok(request, SEARCH_ID, session, answer);
    }

    // region - the app's codec, as the core endpoints speak it -

    /** The decoded body, or null when the request has no live session or names another id. */
    private static JsonObject open(StandInServer.Request request, String callMsgId, CoreEndpoints.Session session) {
        if (session == null || !callMsgId.equals(request.header("CALLMSGID"))) {
            return null;
        }
        return JsonParser.parseString(new String(CoreEndpoints.decode(request.body,
                material(callMsgId, request, session)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static StandInServer.Response sessionError(StandInServer.Request request, CoreEndpoints.Session session) {
        return session == null ? error(request, "2", "会话已失效，请重新登录") : StandInServer.Response.status(400);
    }

    private static StandInServer.Response ok(StandInServer.Request request, String callMsgId,
                                             CoreEndpoints.Session session, JsonObject answer) {
        answer.addProperty("ERRORCODE", "0");
        return reply(request, callMsgId, session, answer);
    }

    private static StandInServer.Response error(StandInServer.Request request, String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ERRORCODE", code);
        answer.addProperty("ERRORMSG", message);
        return reply(request, "9001", null, answer);
    }

    private static StandInServer.Response reply(StandInServer.Request request, String callMsgId,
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

    private static String cookie(StandInServer.Request request) {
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
    // endregion
}
