/*
 * Stand-in for the app server's sign-in endpoints (hyhauth), which can't be had here: the policy
 * page (h5/uauth/login: whether the unified number login is open), the user-name check (whether a
 * number signs in by the number-auth service or by the downgraded SMS way), and the login
 * (intf/uauth/login). The login checks what it gets — a number-auth token with the sign-in service
 * (NumberAuthEndpoints.validateToken, for the app id this server is registered under), an SMS code
 * against the one the server's pre-auth sent (intf/uauth/preauth, SecurityEndpoints, action 1004),
 * or a live session for a re-auth — and opens a session for the account with
 * CoreEndpoints.openSession. Bodies go in the app's request codec (CoreEndpoints).
 */
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

public final class AuthEndpoints implements StandInServer.EndpointGroup {
    private static volatile boolean uniAuthOpen = true;
    private static volatile String numberAuthAppId;

    /** The app id this server checks number-auth tokens under (its registration at the service). */
    public static void useNumberAuthApp(String appId) {
        numberAuthAppId = appId;
    }

    /** Opens or closes the unified number login (the policy page and the user-name check say so). */
    public static void setUniAuthOpen(boolean open) {
        uniAuthOpen = open;
    }

    @Override
    public void register(StandInServer server) {
        server.add(this::handle);
    }

    private StandInServer.Response handle(StandInServer.Request request) {
        if (request.path.equals("/h5/uauth/login")) {
            return StandInServer.Response.json(uniAuthOpen ? "{\"ERRORCODE\":0}"
                    : "{\"ERRORCODE\":10501,\"ERRORMSG\":\"统一认证暂不可用\"}");
        }
        String callMsgId;
        switch (request.path) {
            case "/intf/uauth/login":
                callMsgId = "10022";
                break;
            case "/intf/user/name/check":
                callMsgId = "10007";
                break;
            default:
                return null;
        }
        if (!callMsgId.equals(request.header("CALLMSGID"))) {
            return StandInServer.Response.status(400);
        }
        JsonObject body = JsonParser.parseString(new String(
                CoreEndpoints.decode(request.body, agent(request)), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject answer = new JsonObject();
        switch (callMsgId) {
            case "10007": {
                if (!text(body, "username").matches("1\\d{10}")) {
                    return error(request, "10005", "手机号码格式错误");
                }
                answer.addProperty("isdowngrade", !uniAuthOpen);
                break;
            }
            default:
                return login(request, body);
        }
        answer.addProperty("ERRORCODE", "0");
        return reply(request, callMsgId, answer);
    }

    private static StandInServer.Response login(StandInServer.Request request, JsonObject body) {
        int type = body.has("logintype") ? body.get("logintype").getAsInt() : 0;
        String userName;
        switch (type) {
            case 1:
            case 4: {
                String appId = numberAuthAppId;
                userName = appId == null ? null : NumberAuthEndpoints.validateToken(appId, text(body, "token"));
                if (userName == null || (type == 4 && !userName.equals(text(body, "username")))) {
                    return error(request, "10301", "号码认证失败");
                }
                break;
            }
            case 2: {
                userName = text(body, "username");
                String refused = SecurityEndpoints.checkSms(body, 1004, userName);
                if (refused != null) {
                    return error(request, "10303", refused);
                }
                break;
            }
            case 5: {
                CoreEndpoints.Session old = CoreEndpoints.session(text(body, "CALLSID"));
                userName = text(body, "username");
                if (old == null || !old.account.get("username").getAsString().equals(userName)) {
                    return error(request, "10304", "登录已失效，请重新登录");
                }
                break;
            }
            default:
                return error(request, "10300", "不支持的登录方式");
        }
        CoreEndpoints.Session session;
        try {
            session = CoreEndpoints.openSession(userName, body.has("appversion") ? body.get("appversion").getAsInt() : 0);
        } catch (IllegalArgumentException e) {
            return error(request, "10404", "账号不存在");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("userid", session.userId());
        answer.addProperty("username", userName);
        answer.addProperty("secondid", session.secondId);
        answer.addProperty("callSid", session.callSid);
        answer.addProperty("sidvalid", 1);
        answer.addProperty("isalert", false);
        answer.addProperty("syncupdatelist", "");
        answer.addProperty("ERRORCODE", "0");
        return reply(request, "10022", answer);
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    /** All of these ids are keyed by the User-Agent (CoreEndpoints.CONST_KEY_IDS). */
    private static String agent(StandInServer.Request request) {
        String agent = request.header("User-Agent");
        return agent == null ? "" : agent;
    }

    private static StandInServer.Response error(StandInServer.Request request, String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ERRORCODE", code);
        answer.addProperty("ERRORMSG", message);
        return reply(request, "9001", answer);
    }

    private static StandInServer.Response reply(StandInServer.Request request, String callMsgId, JsonObject answer) {
        byte[] plain = answer.toString().getBytes(StandardCharsets.UTF_8);
        return new StandInServer.Response(200, CoreEndpoints.encode(plain, agent(request)),
                "application/json; charset=utf-8").header("CALLMSGID", callMsgId);
    }
}
