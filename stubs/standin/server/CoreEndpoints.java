/*
 * Stand-in for the app server's core endpoints (menus, session keep-alive, member and account data,
 * vcoin, share, file upload, logout), which can't be had here. It answers from its own stored data
 * (accounts and menu groups from core-data.json, sessions it opens) and speaks the app's request
 * codec: a request names its CALLMSGID; its body is mixed with the key material of that id (the
 * User-Agent for the ids the app keeps constant, else the session's app version code + second id),
 * base64-encoded and prefixed with an 8-byte CRC32 hex; the answer comes back the same way, with
 * CALLMSGID 9001 and an ERRORCODE when it is an error ("2": the session has expired).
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
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;

public final class CoreEndpoints implements StandInServer.EndpointGroup {

    /** The CALLMSGIDs whose bodies are keyed by the User-Agent rather than the session. */
    static final Set<String> CONST_KEY_IDS = new HashSet<>(Arrays.asList(
            "9001", "2", "9002", "10001", "90001", "10002", "10005", "90005", "10007", "90007", "10101",
            "10102", "90102", "10019", "10021", "10004", "90004", "10020", "90020", "10026", "10022", "90022",
            "40001"));

    /** A signed-in session: CALLSID cookie, second id and the app version it signed in with. */
    public static final class Session {
        public final String callSid;
        public final String secondId;
        public final JsonObject account;
        public final int appVersion;

        Session(String callSid, String secondId, JsonObject account, int appVersion) {
            this.callSid = callSid;
            this.secondId = secondId;
            this.account = account;
            this.appVersion = appVersion;
        }

        public int userId() {
            return account.get("userId").getAsInt();
        }
    }

    private static final Gson GSON = new Gson();
    private static final Map<String, JsonObject> ACCOUNTS = new ConcurrentHashMap<>();
    /** By group name; other areas add the groups of their own data (HomeEndpoints). */
    static final Map<String, JsonObject> MENU_GROUPS = new ConcurrentHashMap<>();
    private static final Map<String, Session> SESSIONS = new ConcurrentHashMap<>();
    /** Ticks, share records and uploaded file segments, newest last, by user id. */
    public static final List<String> RECORDS = new CopyOnWriteArrayList<>();

    static {
        JsonObject data = data("core-data.json");
        for (JsonElement a : data.getAsJsonArray("accounts")) {
            ACCOUNTS.put(a.getAsJsonObject().get("username").getAsString(), a.getAsJsonObject());
        }
        for (JsonElement g : data.getAsJsonArray("menugroups")) {
            MENU_GROUPS.put(g.getAsJsonObject().get("menugroupenname").getAsString(), g.getAsJsonObject());
        }
    }

    /**
     * Signs the account of this user name in (what the sign-in endpoints do): a new session, which
     * replaces any earlier session of the account.
     */
    public static Session openSession(String userName, int appVersion) {
        JsonObject account = ACCOUNTS.get(userName);
        if (account == null) {
            throw new IllegalArgumentException("no account " + userName);
        }
        SESSIONS.values().removeIf(s -> s.account == account);
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""),
                String.valueOf(100000 + (UUID.randomUUID().hashCode() & 0x7ffff)), account, appVersion);
        SESSIONS.put(session.callSid, session);
        return session;
    }

    /** Ends a session as the server's own timeout does. */
    public static void expire(String callSid) {
        SESSIONS.remove(callSid);
    }

    /** The stored account of this user name, or null. */
    public static JsonObject account(String userName) {
        return userName == null ? null : ACCOUNTS.get(userName);
    }

    public static Session session(String callSid) {
        return callSid == null ? null : SESSIONS.get(callSid);
    }

    @Override
    public void register(StandInServer server) {
        server.add(this::handle);
    }

    // region - codec -

    /** The byte mix of the GetKey stand-in (stubs/native/getkey.c); its own inverse. */
    static byte[] mix(byte[] in, byte[] key) {
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) {
            int k = key.length > 0 ? key[i % key.length] : 0;
            out[i] = (byte) (in[i] ^ k ^ (i * 31 + 7));
        }
        return out;
    }

    static byte[] decode(byte[] body, String material) {
        if (body.length < 8) {
            throw new IllegalArgumentException("body too short");
        }
        byte[] text = Arrays.copyOfRange(body, 8, body.length);
        if (!Arrays.equals(Arrays.copyOf(body, 8), checksum(text))) {
            throw new IllegalArgumentException("bad checksum");
        }
        return mix(Base64.getMimeDecoder().decode(text), material.getBytes(StandardCharsets.UTF_8));
    }

    static byte[] encode(byte[] plain, String material) {
        byte[] text = Base64.getMimeEncoder().encode(mix(plain, material.getBytes(StandardCharsets.UTF_8)));
        byte[] sum = checksum(text);
        byte[] out = Arrays.copyOf(sum, 8 + text.length);
        System.arraycopy(text, 0, out, 8, text.length);
        return out;
    }

    /** The CRC32 of the text as lowercase hex, left-padded with zero bytes to 8 bytes. */
    private static byte[] checksum(byte[] text) {
        CRC32 crc = new CRC32();
        crc.update(text);
        byte[] hex = Long.toHexString(crc.getValue()).getBytes(StandardCharsets.US_ASCII);
        byte[] out = new byte[8];
        System.arraycopy(hex, 0, out, 8 - hex.length, hex.length);
        return out;
    }

    static String material(String callMsgId, StandInServer.Request request, Session session) {
        if (CONST_KEY_IDS.contains(callMsgId)) {
            String agent = request.header("User-Agent");
            return agent == null ? "" : agent;
        }
        return session.appVersion + session.secondId;
    }
    // endregion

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

    private static final Map<String, String> PATHS = new LinkedHashMap<>();

    static {
        PATHS.put("/intf/menu/sync", "10004");
        PATHS.put("/intf/menu/bsync", "10020");
        PATHS.put("/intf/uauth/tick", "10026");
        PATHS.put("/intf/uauth/keeplive", "10002");
        PATHS.put("/intf/member/info/qry", "10011");
        PATHS.put("/intf/member/commoninfo/qry", "10013");
        PATHS.put("/intf/member/info/mod", "10010");
        PATHS.put("/intf/user/vcoin", "10014");
        PATHS.put("/intf/user/vcoin/detail", "10015");
        PATHS.put("/intf/share/code", "10050");
        PATHS.put("/intf/share/record", "10051");
        PATHS.put("/intf/file/upload", "10101");
        PATHS.put("/intf/user/commprofile", "10012");
        PATHS.put("/intf/member/act/handle", "10053");
    }

    private StandInServer.Response handle(StandInServer.Request request) {
        Session session = session(cookie(request));
        if (request.path.equals("/h5/uauth/logout")) {
            if (session != null) {
                SESSIONS.remove(session.callSid);
            }
            return StandInServer.Response.json("{\"ERRORCODE\":\"0\"}");
        }
        String callMsgId = PATHS.get(request.path);
        if (callMsgId == null) {
            return null;
        }
        if (!callMsgId.equals(request.header("CALLMSGID"))) {
            return StandInServer.Response.status(400);
        }
        boolean needsSession = !request.path.startsWith("/intf/menu/");
        if (session == null && (needsSession || !CONST_KEY_IDS.contains(callMsgId))) {
            return error(request, "2", "会话已失效，请重新登录");
        }
        JsonObject body = JsonParser.parseString(new String(
                decode(request.body, material(callMsgId, request, session)), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject answer;
        switch (request.path) {
            case "/intf/menu/sync":
                answer = menuGroup(body.get("menugroupenname").getAsString());
                if (answer == null) {
                    return error(request, "10404", "菜单组不存在");
                }
                break;
            case "/intf/menu/bsync": {
                JsonArray groups = new JsonArray();
                for (JsonElement item : body.getAsJsonArray("menulist")) {
                    JsonObject group = menuGroup(item.getAsJsonObject().get("menugroupenname").getAsString());
                    if (group != null) {
                        groups.add(group);
                    }
                }
                answer = new JsonObject();
                answer.add("batchmenutuple", groups);
                break;
            }
            case "/intf/uauth/tick":
            case "/intf/uauth/keeplive":
                if (body.has("userId") && body.get("userId").getAsInt() != session.userId()) {
                    return error(request, "10003", "账号已在其他设备登录");
                }
                RECORDS.add("tick " + session.userId());
                answer = new JsonObject();
                answer.addProperty("syncupdatelist", "");
                break;
            case "/intf/member/info/qry": {
                if (body.has("operatetype") && body.get("operatetype").getAsInt() == 4) {
                    return null; // the user's sub-numbers: HdhEndpoints answers them
                }
                JsonObject a = session.account;
                JsonObject info = new JsonObject();
                info.addProperty("usertelnum", a.get("username").getAsString());
                info.addProperty("username", a.get("nickname").getAsString());
                for (String key : new String[]{"brandname", "regioncode", "createdate", "prodage"}) {
                    info.add(key, a.get(key));
                }
                JsonArray list = new JsonArray();
                list.add(info);
                answer = new JsonObject();
                answer.add("bossuserinfo", list);
                answer.addProperty("ifcertify", 1);
                answer.addProperty("certid", "");
                answer.addProperty("bossinfotime", (int) (System.currentTimeMillis() / 1000));
                break;
            }
            case "/intf/member/commoninfo/qry": {
                JsonObject a = session.account;
                answer = new JsonObject();
                answer.addProperty("userId", session.userId());
                for (String key : new String[]{"nickname", "birthday", "faceid", "facegroupenname", "hyhexp", "hyhlevel", "hyhscore"}) {
                    answer.add(key, a.get(key));
                }
                break;
            }
            case "/intf/member/info/mod":
                for (String key : new String[]{"nickname", "birthday", "faceid"}) {
                    if (body.has(key)) {
                        session.account.add(key, body.get(key));
                    }
                }
                if (body.has("faceid")) {
                    // the face's group: the menu group that holds the menu of that id
                    for (Map.Entry<String, JsonObject> group : MENU_GROUPS.entrySet()) {
                        for (JsonElement menu : group.getValue().getAsJsonArray("menutuple")) {
                            if (menu.getAsJsonObject().get("menuid").getAsString().equals(body.get("faceid").getAsString())) {
                                session.account.addProperty("facegroupenname", group.getKey());
                            }
                        }
                    }
                }
                answer = new JsonObject();
                break;
            case "/intf/user/vcoin": {
                if (SearchUserEndpoints.SCORE_TYPES.contains(body.get("operatetype").getAsInt())) {
                    return null; // the user centre's score screens: SearchUserEndpoints answers them
                }
                double total = 0;
                for (JsonElement v : session.account.getAsJsonArray("vcoin")) {
                    total += v.getAsJsonObject().get("vcoinleft").getAsDouble();
                }
                answer = new JsonObject();
                answer.addProperty("vcointotal", total);
                break;
            }
            case "/intf/user/vcoin/detail": {
                if (SearchUserEndpoints.SCORE_TYPES.contains(body.get("operatetype").getAsInt())) {
                    return null; // the user centre's score screens: SearchUserEndpoints answers them
                }
                JsonArray list = session.account.getAsJsonArray("vcoin");
                answer = new JsonObject();
                answer.add("vcoinbalancelist", list);
                answer.addProperty("recordtotal", list.size());
                answer.addProperty("currecord", list.size());
                answer.addProperty("totalpage", 1);
                answer.addProperty("curpage", 1);
                break;
            }
            case "/intf/share/code":
                answer = new JsonObject();
                answer.addProperty("sharecode", Integer.toString(session.userId(), 36).toUpperCase());
                break;
            case "/intf/share/record":
            case "/intf/file/upload":
                RECORDS.add(request.path.substring(6) + " " + session.userId() + " " + body);
                answer = new JsonObject();
                break;
            case "/intf/user/commprofile": {
                answer = session.account.getAsJsonObject("profile").deepCopy();
                answer.addProperty("userId", session.userId());
                long now = System.currentTimeMillis();
                for (String key : new String[]{"feeValidTime", "flowValidTime", "flowCoinTime", "scoreValidTime", "starValidTime"}) {
                    answer.addProperty(key, now);
                }
                break;
            }
            case "/intf/member/act/handle":
                if (SearchUserEndpoints.BIRTHDAY_GIFT.equals(body.get("activecode").getAsString())) {
                    return null; // the user centre's birthday gift: SearchUserEndpoints answers it
                }
                answer = new JsonObject();
                answer.add("activecode", body.get("activecode"));
                answer.addProperty("activestatus", 1);
                answer.addProperty("isalert", false);
                break;
            default:
                return null;
        }
        answer.addProperty("ERRORCODE", "0");
        return reply(request, callMsgId, session, answer);
    }

    /** The group as the sync endpoint serves it, its validtime made absolute (epoch seconds). */
    private static JsonObject menuGroup(String name) {
        JsonObject stored = MENU_GROUPS.get(name);
        if (stored == null) {
            return null;
        }
        JsonObject group = stored.deepCopy();
        int valid = group.get("validtime").getAsInt();
        if (valid > 1) {
            group.addProperty("validtime", (int) (System.currentTimeMillis() / 1000) + valid);
        }
        int count = group.getAsJsonArray("menutuple").size();
        group.addProperty("curpage", 0);
        group.addProperty("perpage", count);
        group.addProperty("currecord", count);
        group.addProperty("recordtotal", count);
        group.addProperty("totalpage", 1);
        group.addProperty("recordtime", (int) (System.currentTimeMillis() / 1000));
        return group;
    }

    private static StandInServer.Response error(StandInServer.Request request, String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ERRORCODE", code);
        answer.addProperty("ERRORMSG", message);
        return reply(request, "9001", null, answer);
    }

    /** A stand-in group's data file (in stubs/standin/server), parsed. */
    static JsonObject data(String file) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(
                    Paths.get("stubs/standin/server/" + file)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static StandInServer.Response reply(StandInServer.Request request, String callMsgId, Session session, JsonObject answer) {
        byte[] plain = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        return new StandInServer.Response(200, encode(plain, material(callMsgId, request, session)),
                "application/json; charset=utf-8").header("CALLMSGID", callMsgId);
    }
}
