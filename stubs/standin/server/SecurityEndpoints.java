/*
 * Stand-in for the app server's security and updater endpoints, which can't be had here: the
 * version check (intf/version/check: the newest release when the version it is given is older,
 * compulsory when that version is below the oldest still supported; version 0 when it is current)
 * and its APK files; the pre-auth codes (intf/uauth/preauth: sends an SMS code to a stored
 * account's number, or, for an operate-code change, gives a code that the operate code goes with),
 * the operate code's status, its setting, change and reset (intf/user/operpwd/status, /mod: an SMS
 * code, or the current code, with the pre-auth code it was issued with), the service password's
 * reset (intf/user/info/mod: the number's ID card and an SMS code), third-party sign-in, binding,
 * re-verification and unbinding (intf/login/sns: the platform's user, the account bound to it, an
 * SMS code) and the bindings of the signed-in account (operpwd/status type 3). It speaks the app's
 * request codec through the core endpoints', knows the accounts through them, and answers from its
 * own stored data (security-data.json: releases, the oldest supported version, operate codes, ID
 * card numbers, the platforms' users, bindings).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SecurityEndpoints implements StandInServer.EndpointGroup {

    private static final String VERSION_CHECK_ID = "10005";
    private static final String OPER_STATUS_ID = "10008";
    private static final String PREAUTH_ID = "2";
    private static final String OPER_MOD_ID = "10009";
    private static final String USER_INFO_MOD_ID = "10019";
    private static final String SNS_ID = "10021";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Days a binding may go unused before its sign-in must be verified again by SMS. */
    private static final long BINDING_IDLE_SECONDS = 90L * 24 * 3600;
    private static final Gson GSON = new Gson();

    /** The releases, newest last (a test may add one and remove it again). */
    public static final List<JsonObject> RELEASES = new CopyOnWriteArrayList<>();
    /** Versions below this one must update. */
    public static volatile int minVersion;
    /** Operate-code state by user id: code and switchstatus (1 on, 0 off). */
    public static final Map<Integer, JsonObject> OPER_CODES = new ConcurrentHashMap<>();

    /** ID card numbers by user name. */
    public static final Map<String, String> CERT_IDS = new ConcurrentHashMap<>();
    /** The platforms' users (platform "1" WeChat by login code, "2" QQ by openid). */
    private static final Map<String, JsonObject> PLATFORM_USERS = new ConcurrentHashMap<>();
    /** Bindings by user name, then platform: openid and lastlogin (epoch seconds). */
    public static final Map<String, Map<String, JsonObject>> BINDINGS = new ConcurrentHashMap<>();
    /** Issued pre-auth codes: action, target number, SMS code (none for an operate-code action). */
    private static final Map<String, JsonObject> PREAUTH = new ConcurrentHashMap<>();
    /** The SMS code last sent to each number (what the phone received). */
    private static final Map<String, String> SMS = new ConcurrentHashMap<>();
    /** Service-password resets done, by user name, newest last. */
    public static final List<String> SVRPWD_RESETS = new CopyOnWriteArrayList<>();

    static {
        JsonObject data = data();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("certids").entrySet()) {
            CERT_IDS.put(e.getKey(), e.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("platformusers").entrySet()) {
            PLATFORM_USERS.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        long now = System.currentTimeMillis() / 1000;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("bindings").entrySet()) {
            Map<String, JsonObject> byPlatform = new ConcurrentHashMap<>();
            for (Map.Entry<String, JsonElement> b : e.getValue().getAsJsonObject().entrySet()) {
                JsonObject binding = new JsonObject();
                binding.add("openid", b.getValue().getAsJsonObject().get("openid"));
                binding.addProperty("lastlogin", now - b.getValue().getAsJsonObject().get("idledays").getAsLong() * 86400);
                byPlatform.put(b.getKey(), binding);
            }
            BINDINGS.put(e.getKey(), byPlatform);
        }
        for (JsonElement r : data.getAsJsonArray("releases")) {
            RELEASES.add(r.getAsJsonObject());
        }
        minVersion = data.get("minversion").getAsInt();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("operpwd").entrySet()) {
            OPER_CODES.put(Integer.parseInt(e.getKey()), e.getValue().getAsJsonObject());
        }
    }

    private static JsonObject data() {
        return CoreEndpoints.data("security-data.json");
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
            case "/intf/uauth/preauth":
                return preAuth(request);
            case "/intf/user/operpwd/mod":
                return operMod(request);
            case "/intf/user/info/mod":
                return userInfoMod(request);
            case "/intf/login/sns":
                return sns(request);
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
        return CoreEndpoints.reply(request, VERSION_CHECK_ID, null, answer);
    }

    private static StandInServer.Response operStatus(StandInServer.Request request) {
        CoreEndpoints.Session session = CoreEndpoints.session(CoreEndpoints.cookie(request));
        if (!OPER_STATUS_ID.equals(request.header("CALLMSGID"))) {
            return StandInServer.Response.status(400);
        }
        if (session == null) {
            return expired(request);
        }
        JsonObject body = decode(request, OPER_STATUS_ID, session);
        JsonObject state = OPER_CODES.get(session.userId());
        JsonObject answer = new JsonObject();
        int type = body.has("operpassinfotype") ? body.get("operpassinfotype").getAsInt() : 1;
        if (type == 3) {
            // The third-party bindings, one bit a platform (1 WeChat, 2 QQ).
            int bits = 0;
            for (String platform : bindings(session.account.get("username").getAsString()).keySet()) {
                bits |= Integer.parseInt(platform);
            }
            answer.addProperty("switchstatus", bits);
            answer.addProperty("ERRORCODE", "0");
            return CoreEndpoints.reply(request, OPER_STATUS_ID, session, answer);
        }
        answer.addProperty("switchstatus", state == null ? 0 : state.get("switchstatus").getAsInt());
        // Type 2 also returns the code itself.
        if (state != null && type == 2) {
            answer.addProperty("OPERPASSCODE", state.get("code").getAsString());
        }
        answer.addProperty("ERRORCODE", "0");
        return CoreEndpoints.reply(request, OPER_STATUS_ID, session, answer);
    }

    /** The SMS code last sent to the number, or null. */
    public static String lastSmsCode(String number) {
        return SMS.get(number);
    }

    private static Map<String, JsonObject> bindings(String userName) {
        return BINDINGS.computeIfAbsent(userName, k -> new ConcurrentHashMap<>());
    }

    private static StandInServer.Response preAuth(StandInServer.Request request) {
        if (!PREAUTH_ID.equals(request.header("CALLMSGID"))) {
            return StandInServer.Response.status(400);
        }
        CoreEndpoints.Session session = CoreEndpoints.session(CoreEndpoints.cookie(request));
        JsonObject body = decode(request, PREAUTH_ID, null);
        // No number given: the signed-in account's own.
        String target = body.has("TOTARGET") ? body.get("TOTARGET").getAsString()
                : session == null ? null : session.account.get("username").getAsString();
        if (target == null) {
            return error(request, "10001", "请输入手机号码", null);
        }
        if (CoreEndpoints.account(target) == null) {
            return error(request, "10002", "该号码不是和悦会用户", null);
        }
        int action = body.has("ACTIONID") ? body.get("ACTIONID").getAsInt() : 0;
        int codeType = body.has("RANDCODETYPE") ? body.get("RANDCODETYPE").getAsInt() : 0;
        JsonObject issued = new JsonObject();
        issued.addProperty("action", action);
        issued.addProperty("target", target);
        if (codeType == 1) {
            String sms = String.format("%06d", RANDOM.nextInt(1000000));
            issued.addProperty("sms", sms);
            SMS.put(target, sms);
        } else if (codeType != 4) {
            return error(request, "10003", "不支持的验证方式", null);
        }
        String preAuthCode = Long.toHexString(RANDOM.nextLong());
        PREAUTH.put(preAuthCode, issued);
        JsonObject answer = new JsonObject();
        answer.addProperty("PREAUTHCODE", preAuthCode);
        answer.addProperty("CODEVALID", 300);
        answer.addProperty("ERRORCODE", "0");
        return CoreEndpoints.reply(request, PREAUTH_ID, null, answer);
    }

    /**
     * Checks a pre-auth code issued for this action and number and the SMS code sent with it; null
     * when they match (the pre-auth code is then used up), else the error message.
     */
    static String checkSms(JsonObject body, int action, String target) {
        JsonObject issued = body.has("PREAUTHCODE") ? PREAUTH.get(body.get("PREAUTHCODE").getAsString()) : null;
        if (issued == null || issued.get("action").getAsInt() != action
                || !issued.get("target").getAsString().equals(target)) {
            return "请先获取短信验证码";
        }
        if (!body.has("VERIFYCODE") || !issued.has("sms")
                || !issued.get("sms").getAsString().equals(body.get("VERIFYCODE").getAsString())) {
            return "短信验证码错误";
        }
        PREAUTH.remove(body.get("PREAUTHCODE").getAsString());
        return null;
    }

    private static StandInServer.Response operMod(StandInServer.Request request) {
        CoreEndpoints.Session session = CoreEndpoints.session(CoreEndpoints.cookie(request));
        if (!OPER_MOD_ID.equals(request.header("CALLMSGID"))) {
            return StandInServer.Response.status(400);
        }
        if (session == null) {
            return expired(request);
        }
        JsonObject body = decode(request, OPER_MOD_ID, session);
        String userName = session.account.get("username").getAsString();
        String code = body.has("operpasswd") ? body.get("operpasswd").getAsString() : "";
        if (!code.matches("\\d{6}")) {
            return error(request, "10011", "操作密码须为6位数字", null);
        }
        JsonObject state = OPER_CODES.get(session.userId());
        int status = body.has("switchstatus") ? body.get("switchstatus").getAsInt() : 0;
        String failure;
        switch (status) {
            case 1: // set
                failure = checkSms(body, 10006, userName);
                break;
            case 3: // forgotten: reset
                failure = checkSms(body, 10004, userName);
                break;
            case 0: { // change: the current code, with a pre-auth code issued for a change
                JsonObject issued = body.has("PREAUTHCODE") ? PREAUTH.get(body.get("PREAUTHCODE").getAsString()) : null;
                if (issued == null || issued.get("action").getAsInt() != 10003
                        || !issued.get("target").getAsString().equals(userName)) {
                    failure = "请求已失效，请重试";
                } else if (state == null || state.get("switchstatus").getAsInt() != 1) {
                    failure = "您尚未设置操作密码";
                } else if (!body.has("VERIFYCODE") || !state.get("code").getAsString().equals(body.get("VERIFYCODE").getAsString())) {
                    failure = "原操作密码错误";
                } else {
                    PREAUTH.remove(body.get("PREAUTHCODE").getAsString());
                    failure = null;
                }
                break;
            }
            default:
                return StandInServer.Response.status(400);
        }
        if (failure != null) {
            return error(request, "10012", failure, null);
        }
        JsonObject updated = new JsonObject();
        updated.addProperty("code", code);
        updated.addProperty("switchstatus", 1);
        OPER_CODES.put(session.userId(), updated);
        JsonObject answer = new JsonObject();
        answer.addProperty("ERRORCODE", "0");
        return CoreEndpoints.reply(request, OPER_MOD_ID, session, answer);
    }

    private static StandInServer.Response userInfoMod(StandInServer.Request request) {
        if (!USER_INFO_MOD_ID.equals(request.header("CALLMSGID"))) {
            return StandInServer.Response.status(400);
        }
        JsonObject body = decode(request, USER_INFO_MOD_ID, null);
        // Only the reset (operatetype 1) is served: the number, its ID card and an SMS code.
        if (!body.has("operatetype") || body.get("operatetype").getAsInt() != 1) {
            return StandInServer.Response.status(400);
        }
        String target = body.has("TOTARGET") ? body.get("TOTARGET").getAsString() : null;
        if (CoreEndpoints.account(target) == null) {
            return error(request, "10002", "该号码不是和悦会用户", null);
        }
        String failure = checkSms(body, 10008, target);
        if (failure == null && (!body.has("certid") || !body.get("certid").getAsString().equalsIgnoreCase(CERT_IDS.get(target)))) {
            failure = "身份证号码与机主信息不符";
        }
        if (failure != null) {
            return error(request, "10013", failure, null);
        }
        SVRPWD_RESETS.add(target);
        JsonObject answer = new JsonObject();
        answer.addProperty("ERRORCODE", "0");
        return CoreEndpoints.reply(request, USER_INFO_MOD_ID, null, answer);
    }

    /**
     * Sign-in with a third-party account (logintype 1), binding it to a number (2), verifying an
     * idle binding again (3), unbinding (4). The platform's user comes from the QQ openid or the
     * WeChat login code; 2 to 4 need an SMS code of their action sent to the number. Each that
     * succeeds signs the account in.
     */
    private static StandInServer.Response sns(StandInServer.Request request) {
        if (!SNS_ID.equals(request.header("CALLMSGID"))) {
            return StandInServer.Response.status(400);
        }
        JsonObject body = decode(request, SNS_ID, null);
        String platform = String.valueOf(body.has("authtype") ? body.get("authtype").getAsInt() : 0);
        JsonObject users = PLATFORM_USERS.get(platform);
        String key = "1".equals(platform) ? str(body, "authcode") : str(body, "identifier");
        int loginType = body.has("logintype") ? body.get("logintype").getAsInt() : 0;
        String userName = str(body, "username");
        JsonObject platformUser = users == null || key == null || !users.has(key) ? null : users.getAsJsonObject(key);
        if (platformUser == null && loginType != 4) {
            return error(request, "20013", "授权已过期，请重新授权", null);
        }
        String openid = platformUser == null ? null : platformUser.get("openid").getAsString();
        long now = System.currentTimeMillis() / 1000;
        boolean update = false;
        switch (loginType) {
            case 1: {
                userName = null;
                for (Map.Entry<String, Map<String, JsonObject>> e : BINDINGS.entrySet()) {
                    JsonObject binding = e.getValue().get(platform);
                    if (binding != null && binding.get("openid").getAsString().equals(openid)) {
                        userName = e.getKey();
                        if (now - binding.get("lastlogin").getAsLong() > BINDING_IDLE_SECONDS) {
                            return error(request, "20002", "您已长时间未登录，请验证手机号", next(12, userName, platformUser));
                        }
                    }
                }
                if (userName == null) {
                    return error(request, "20001", "该账号尚未关联手机号", next(11, null, platformUser));
                }
                break;
            }
            case 2: {
                String failure = CoreEndpoints.account(userName) == null ? "该号码不是和悦会用户" : checkSms(body, 10010, userName);
                if (failure != null) {
                    return error(request, "20000", failure, null);
                }
                for (Map<String, JsonObject> other : BINDINGS.values()) {
                    JsonObject binding = other.get(platform);
                    if (binding != null && binding.get("openid").getAsString().equals(openid)) {
                        return error(request, "20000", "该账号已关联其他手机号", null);
                    }
                }
                // The account takes the platform's nickname when it has none of its own.
                JsonObject account = CoreEndpoints.account(userName);
                update = !account.has("nickname") || account.get("nickname").getAsString().isEmpty();
                break;
            }
            case 3: {
                JsonObject binding = userName == null ? null : bindings(userName).get(platform);
                if (binding == null || !binding.get("openid").getAsString().equals(openid)) {
                    return error(request, "20000", "该账号未关联此手机号", null);
                }
                String failure = checkSms(body, 10011, userName);
                if (failure != null) {
                    return error(request, "20000", failure, null);
                }
                break;
            }
            case 4: {
                if (userName == null || !bindings(userName).containsKey(platform)) {
                    return error(request, "20000", "该手机号未关联此账号", null);
                }
                String failure = checkSms(body, 10012, userName);
                if (failure != null) {
                    return error(request, "20000", failure, null);
                }
                bindings(userName).remove(platform);
                break;
            }
            default:
                return StandInServer.Response.status(400);
        }
        if (loginType != 4) {
            JsonObject binding = new JsonObject();
            binding.addProperty("openid", openid);
            binding.addProperty("lastlogin", now);
            bindings(userName).put(platform, binding);
        }
        CoreEndpoints.Session session = CoreEndpoints.openSession(userName,
                body.has("appversion") ? body.get("appversion").getAsInt() : 0);
        JsonObject answer = new JsonObject();
        answer.addProperty("userid", session.userId());
        answer.addProperty("callSid", session.callSid);
        answer.addProperty("secondid", session.secondId);
        answer.addProperty("username", userName);
        answer.add("nickname", session.account.get("nickname"));
        answer.addProperty("isupdate", update);
        answer.addProperty("syncupdatelist", "");
        answer.addProperty("ERRORCODE", "0");
        return CoreEndpoints.reply(request, SNS_ID, null, answer);
    }

    private static JsonObject next(int operation, String userName, JsonObject platformUser) {
        JsonObject sns = new JsonObject();
        if (userName != null) {
            sns.addProperty("username", userName);
        }
        sns.add("nickname", platformUser.get("nickname"));
        sns.add("avatar", platformUser.get("avatar"));
        JsonObject next = new JsonObject();
        next.addProperty("NEXTOPERTYPE", operation);
        next.add("sns", sns);
        return next;
    }

    private static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    static StandInServer.Response error(StandInServer.Request request, String code, String message, JsonObject next) {
        JsonObject error = new JsonObject();
        error.addProperty("ERRORCODE", code);
        error.addProperty("ERRORMSG", message);
        if (next != null) {
            error.add("ERRORNEXT", next);
        }
        return CoreEndpoints.reply(request, "9001", null, error);
    }

    // region - codec (the core endpoints') -

    static JsonObject decode(StandInServer.Request request, String callMsgId, CoreEndpoints.Session session) {
        return JsonParser.parseString(new String(CoreEndpoints.decode(request.body,
                CoreEndpoints.material(callMsgId, request, session)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static StandInServer.Response expired(StandInServer.Request request) {
        JsonObject error = new JsonObject();
        error.addProperty("ERRORCODE", "2");
        error.addProperty("ERRORMSG", "会话已失效，请重新登录");
        return CoreEndpoints.reply(request, "9001", null, error);
    }


    private static String baseUrl(StandInServer.Request request) {
        String host = request.header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host);
    }
    // endregion
}
