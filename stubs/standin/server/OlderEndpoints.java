/*
 * Stand-in for the app server's endpoints that the older screens call, which can't be had here:
 * the game's friend lists (intf/contact/downstream, intf/contact/modify) and the flow coin donation
 * (intf/user/vcoin/rule: the rules of an operation type; /precheck: the donor's user id, the
 * receiving number and the amount; /exchange: moves the coins between the accounts' balances, with
 * the SMS code the security endpoints sent for it). It speaks the app's request codec like the core
 * endpoints and answers from the session's account (core's store, whose profile holds the flow coin
 * balance), the accounts of core-data.json and its own stored data (older-data.json: each account's
 * phone contacts, the friendships between accounts, the vcoin rules).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class OlderEndpoints implements StandInServer.EndpointGroup {

    private static final String DOWNSTREAM_ID = "10061";
    private static final String MODIFY_ID = "10062";
    private static final String VCOIN_RULE_ID = "10016";
    private static final String VCOIN_PRECHECK_ID = "10017";
    private static final String VCOIN_EXCHANGE_ID = "10018";
    /** The SMS code's action (PreAuthRequest.ActionID.FLOWCOIN_DONATE). */
    private static final int DONATE_ACTION = 10005;
    /** The lists of contacts.downstream's operatetype. */
    private static final int FRIENDS = 1002;
    private static final int NON_FRIENDS_IN_APP = 2001;
    private static final int NON_FRIENDS_OUT_OF_APP = 2003;
    private static final int NON_FRIENDS = 2010;
    /** contact.modify's operatetype. */
    private static final int ADD = 1;
    private static final int DELETE = 2;
    /** contact.modify's answer to an accepted add or delete (told with a next step, not as ERRORCODE 0). */
    private static final String ADDED = "1";

    private static final Gson GSON = new Gson();
    /** User ids of the accounts (core-data.json), by user name. */
    private static final Map<String, Integer> USER_IDS = new ConcurrentHashMap<>();
    private static final JsonObject CONTACTS;
    /** The vcoin rules, by operation type. */
    private static final JsonObject VCOIN_RULES;
    /** Donations done: "from to amount". */
    public static final List<String> DONATIONS = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Friendships, each as "smaller user id:larger user id". */
    public static final Set<String> FRIENDSHIPS = ConcurrentHashMap.newKeySet();
    /** Changes with each change of the friendships: the lists' query code. */
    private static final AtomicInteger VERSION = new AtomicInteger(1);

    static {
        JsonObject core = CoreEndpoints.data("core-data.json");
        for (JsonElement a : core.getAsJsonArray("accounts")) {
            USER_IDS.put(a.getAsJsonObject().get("username").getAsString(), a.getAsJsonObject().get("userId").getAsInt());
        }
        JsonObject data = CoreEndpoints.data("older-data.json");
        CONTACTS = data.getAsJsonObject("contacts");
        VCOIN_RULES = data.getAsJsonObject("vcoinrules");
        for (JsonElement pair : data.getAsJsonArray("friends")) {
            FRIENDSHIPS.add(pair(USER_IDS.get(pair.getAsJsonArray().get(0).getAsString()),
                    USER_IDS.get(pair.getAsJsonArray().get(1).getAsString())));
        }
    }

    private static String pair(int a, int b) {
        return Math.min(a, b) + ":" + Math.max(a, b);
    }

    /** The sign that names an account to other users (never its number). */
    public static String ssoSign(int userId) {
        return "U" + Integer.toString(userId * 7919, 36).toUpperCase();
    }

    @Override
    public void register(StandInServer server) {
        server.add(this::handle);
    }

    private StandInServer.Response handle(StandInServer.Request request) {
        String callMsgId;
        switch (request.path) {
            case "/intf/contact/downstream":
                callMsgId = DOWNSTREAM_ID;
                break;
            case "/intf/contact/modify":
                callMsgId = MODIFY_ID;
                break;
            case "/intf/user/vcoin/rule":
                callMsgId = VCOIN_RULE_ID;
                break;
            case "/intf/user/vcoin/precheck":
                callMsgId = VCOIN_PRECHECK_ID;
                break;
            case "/intf/user/vcoin/exchange":
                callMsgId = VCOIN_EXCHANGE_ID;
                break;
            default:
                return null;
        }
        if (!callMsgId.equals(request.header("CALLMSGID"))) {
            return StandInServer.Response.status(400);
        }
        CoreEndpoints.Session session = CoreEndpoints.session(CoreEndpoints.cookie(request));
        if (session == null) {
            return error(request, "2", "会话已失效，请重新登录");
        }
        JsonObject body = JsonParser.parseString(new String(CoreEndpoints.decode(request.body,
                CoreEndpoints.material(callMsgId, request, session)), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject answer;
        switch (callMsgId) {
            case DOWNSTREAM_ID:
                answer = downstream(session, body);
                break;
            case MODIFY_ID:
                answer = modify(session, body);
                break;
            case VCOIN_RULE_ID:
                answer = vcoinRule(body);
                break;
            case VCOIN_PRECHECK_ID:
                answer = precheck(session, body);
                break;
            default:
                answer = exchange(session, body);
                break;
        }
        if (answer.has("ERRORCODE")) {
            return CoreEndpoints.reply(request, "9001", null, answer);
        }
        answer.addProperty("ERRORCODE", "0");
        return CoreEndpoints.reply(request, callMsgId, session, answer);
    }

    /** One page (curpage from 0, perpage a page) of the list the operatetype names. */
    private static JsonObject downstream(CoreEndpoints.Session session, JsonObject body) {
        int type = body.get("operatetype").getAsInt();
        if (type != FRIENDS && type != NON_FRIENDS_IN_APP && type != NON_FRIENDS_OUT_OF_APP && type != NON_FRIENDS) {
            return failure("10400", "不支持的查询类型");
        }
        int userId = session.userId();
        JsonArray contacts = CONTACTS.getAsJsonArray(session.account.get("username").getAsString());
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : contacts == null ? new JsonArray() : contacts) {
            JsonObject contact = e.getAsJsonObject();
            Integer other = USER_IDS.get(contact.get("usertelnum").getAsString());
            boolean friend = other != null && FRIENDSHIPS.contains(pair(userId, other));
            boolean wanted = type == FRIENDS ? friend
                    : type == NON_FRIENDS_IN_APP ? other != null && !friend
                    : type == NON_FRIENDS_OUT_OF_APP ? other == null
                    : !friend;
            if (wanted) {
                JsonObject item = new JsonObject();
                item.add("username", contact.get("username"));
                item.add("usertelnum", contact.get("usertelnum"));
                item.addProperty("ssosign", other == null ? "" : ssoSign(other));
                item.addProperty("userstatus", other == null ? 0 : 1);
                item.addProperty("lastupdate", (int) (System.currentTimeMillis() / 1000));
                list.add(item);
            }
        }
        int perPage = Math.max(1, body.get("perpage").getAsInt());
        int page = Math.max(0, body.get("curpage").getAsInt());
        JsonArray items = new JsonArray();
        for (int i = page * perPage; i < Math.min(list.size(), (page + 1) * perPage); i++) {
            items.add(list.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("contactsynclist", items);
        answer.addProperty("curpage", page);
        answer.addProperty("perpage", perPage);
        answer.addProperty("currecord", items.size());
        answer.addProperty("recordtotal", list.size());
        answer.addProperty("totalpage", (list.size() + perPage - 1) / perPage);
        answer.addProperty("querycode", VERSION.get());
        answer.addProperty("switchstatus", 1);
        return answer;
    }

    /** Adds or ends the friendship with the account the ssosign names. */
    private static JsonObject modify(CoreEndpoints.Session session, JsonObject body) {
        String sign = body.has("ssosign") ? body.get("ssosign").getAsString() : "";
        Integer other = null;
        for (int id : USER_IDS.values()) {
            if (ssoSign(id).equals(sign)) {
                other = id;
            }
        }
        if (other == null || other == session.userId()) {
            return failure("10404", "用户不存在");
        }
        int type = body.get("operatetype").getAsInt();
        if (type == ADD) {
            FRIENDSHIPS.add(pair(session.userId(), other));
        } else if (type == DELETE) {
            FRIENDSHIPS.remove(pair(session.userId(), other));
        } else {
            return failure("10400", "不支持的操作");
        }
        VERSION.incrementAndGet();
        // an accepted add or delete is told as the client reads it: a 9001 whose next step is
        // re-reading the friends' list
        JsonObject answer = failure(ADDED, type == ADD ? "已添加好友" : "已删除好友");
        JsonObject next = new JsonObject();
        next.addProperty("NEXTOPERTYPE", FRIENDS);
        next.addProperty("recordtime", (int) (System.currentTimeMillis() / 1000));
        answer.add("ERRORNEXT", next);
        return answer;
    }

    /** The rules of the operation type; a part whose time the request gives is left out. */
    private static JsonObject vcoinRule(JsonObject body) {
        JsonObject rule = VCOIN_RULES.getAsJsonObject(body.get("operatetype").getAsString());
        if (rule == null) {
            return failure("10400", "不支持的业务类型");
        }
        JsonObject answer = new JsonObject();
        int typeRuleTime = rule.get("typeruletime").getAsInt();
        int longDescTime = rule.get("longdesctime").getAsInt();
        if (body.get("typeruletime").getAsInt() != typeRuleTime) {
            answer.add("vcoinrulelist", rule.get("vcoinrulelist"));
        }
        if (body.get("longdesctime").getAsInt() != longDescTime) {
            answer.add("longdesc", rule.get("longdesc"));
        }
        answer.addProperty("typeruletime", typeRuleTime);
        answer.addProperty("longdesctime", longDescTime);
        return answer;
    }

    /**
     * Checks a donation's values: the donor is the session's user, the receiving number is another
     * account, the amount is there.
     */
    private static JsonObject precheck(CoreEndpoints.Session session, JsonObject body) {
        String source = null;
        String target = null;
        double amount = 0;
        for (JsonElement e : body.getAsJsonArray("vcoinprechecklist")) {
            JsonObject v = e.getAsJsonObject();
            String value = v.has("varvalue") ? v.get("varvalue").getAsString() : "";
            switch (v.get("varname").getAsString().toUpperCase()) {
                case "TOSOURCE":
                    source = value;
                    break;
                case "TOTARGET":
                    target = value;
                    break;
                case "TOSOURCEVAR":
                    amount = Double.parseDouble(value);
                    break;
            }
        }
        if (!String.valueOf(session.userId()).equals(source)) {
            return failure("10403", "转赠用户不是当前用户");
        }
        return checkDonation(session, target, amount);
    }

    private static JsonObject checkDonation(CoreEndpoints.Session session, String target, double amount) {
        if (target != null && (target.equals(session.account.get("username").getAsString())
                || CoreEndpoints.account(target) == null)) {
            return failure("10404", "受赠号码不是和悦会用户");
        }
        if (amount > balance(session.account)) {
            return failure("10405", "流量币不足");
        }
        return new JsonObject();
    }

    /** Moves the coins after checking the values again and the SMS code sent to the donor. */
    private static JsonObject exchange(CoreEndpoints.Session session, JsonObject body) {
        String source = session.account.get("username").getAsString();
        String target = body.has("TOTARGET") ? body.get("TOTARGET").getAsString() : "";
        double amount = body.get("TOSOURCEVAR").getAsDouble();
        if (!body.has("TOSOURCE") || !source.equals(body.get("TOSOURCE").getAsString())) {
            return failure("10403", "转赠号码不是当前用户");
        }
        JsonObject check = checkDonation(session, target, amount);
        if (check.has("ERRORCODE")) {
            return check;
        }
        if (amount <= 0) {
            return failure("10400", "转赠数量有误");
        }
        String sms = SecurityEndpoints.checkSms(body, DONATE_ACTION, source);
        if (sms != null) {
            return failure("10403", sms);
        }
        JsonObject to = CoreEndpoints.account(target);
        session.account.getAsJsonObject("profile").addProperty("flowcoincount", balance(session.account) - amount);
        to.getAsJsonObject("profile").addProperty("flowcoincount", balance(to) + amount);
        DONATIONS.add(source + " " + target + " " + amount);
        return new JsonObject();
    }

    private static double balance(JsonObject account) {
        return account.getAsJsonObject("profile").get("flowcoincount").getAsDouble();
    }

    private static JsonObject failure(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ERRORCODE", code);
        o.addProperty("ERRORMSG", message);
        return o;
    }

    private static StandInServer.Response error(StandInServer.Request request, String code, String message) {
        return CoreEndpoints.reply(request, "9001", null, failure(code, message));
    }

}
