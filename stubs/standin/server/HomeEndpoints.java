/*
 * Stand-in for the app server's home endpoints, which can't be had here: the signed-in user's
 * profile panels (intf/user/profile, in the app's request codec like the core endpoints), the
 * app-rating mark (h5/token/markGrade) and the notice popup file
 * (static/res/json/notice/text_popup.json). It answers from the session's account (core's store)
 * and its own stored data (home-data.json: notices, and the home's menu groups, which it adds to
 * the core menu sync's; the accounts that marked the app rated).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HomeEndpoints implements StandInServer.EndpointGroup {

    private static final String PROFILE_ID = "10025";
    private static final Gson GSON = new Gson();

    /** The notice popups, current first. */
    public static final List<JsonObject> NOTICES = new CopyOnWriteArrayList<>();
    /** User ids of the accounts that marked the app rated. */
    public static final Set<Integer> RATED = ConcurrentHashMap.newKeySet();

    static {
        NOTICES.addAll(defaultNotices());
        for (JsonElement g : data().getAsJsonArray("menugroups")) {
            CoreEndpoints.MENU_GROUPS.put(g.getAsJsonObject().get("menugroupenname").getAsString(), g.getAsJsonObject());
        }
    }

    /** The notices of home-data.json (a test that changes NOTICES puts these back). */
    public static List<JsonObject> defaultNotices() {
        List<JsonObject> out = new CopyOnWriteArrayList<>();
        for (JsonElement n : data().getAsJsonArray("notices")) {
            out.add(n.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject data() {
        return CoreEndpoints.data("home-data.json");
    }

    @Override
    public void register(StandInServer server) {
        server.add(this::handle);
    }

    private StandInServer.Response handle(StandInServer.Request request) {
        switch (request.path) {
            case "/static/res/json/notice/text_popup.json":
                return NOTICES.isEmpty() ? StandInServer.Response.status(404)
                        : StandInServer.Response.json(GSON.toJson(NOTICES.get(0)));
            case "/h5/token/markGrade": {
                CoreEndpoints.Session session = CoreEndpoints.session(CoreEndpoints.cookie(request));
                if (session == null) {
                    return StandInServer.Response.status(401);
                }
                RATED.add(session.userId());
                return StandInServer.Response.json("{\"ERRORCODE\":\"0\"}");
            }
            case "/intf/user/profile":
                return profile(request);
            default:
                return null;
        }
    }

    private static StandInServer.Response profile(StandInServer.Request request) {
        CoreEndpoints.Session session = CoreEndpoints.session(CoreEndpoints.cookie(request));
        if (!PROFILE_ID.equals(request.header("CALLMSGID"))) {
            return StandInServer.Response.status(400);
        }
        if (session == null) {
            JsonObject error = new JsonObject();
            error.addProperty("ERRORCODE", "2");
            error.addProperty("ERRORMSG", "会话已失效，请重新登录");
            return CoreEndpoints.reply(request, "9001", null, error);
        }
        // The request carries no fields the answer depends on; it must still decode.
        CoreEndpoints.decode(request.body, CoreEndpoints.material(PROFILE_ID, request, session));
        JsonObject account = session.account;
        JsonObject p = account.getAsJsonObject("profile");
        JsonObject set = new JsonObject();
        set.add("MAIN", panel("话费余额", p.get("feeunit").getAsString(), p.get("feebalance").getAsString(), "h5://fee/index.html"));
        set.add("RIGHTUPCORNER", panel("星级", "星", p.get("starlevel").getAsString(), "h5://star/index.html"));
        set.add("LEFTPANNEL", panel("剩余流量", p.get("flowunit").getAsString(), p.get("leftflow").getAsString(), "hyh://m.hyh.app/main/fragment/flow"));
        set.add("RIGHTPANNEL", panel("积分", "分", p.get("leftscore").getAsString(), "h5://score/index.html"));
        JsonObject my = new JsonObject();
        my.add("TELECOMINFO", set);
        my.add("USERINFO", panel(account.get("nickname").getAsString(), null, account.get("username").getAsString(), null));
        JsonObject member = new JsonObject();
        member.add("MAIN", panel("HYH等级", "级", account.get("hyhlevel").getAsString(), null));
        member.add("RIGHTUPCORNER", panel("经验", null, account.get("hyhexp").getAsString(), null));
        member.add("LEFTPANNEL", panel("和币", null, account.get("hyhscore").getAsString(), null));
        member.add("RIGHTPANNEL", panel("已评分", null, RATED.contains(session.userId()) ? "是" : "否", null));
        my.add("MEMBERINFO", member);
        JsonObject answer = new JsonObject();
        answer.add("profile", set);
        answer.add("my", my);
        answer.addProperty("ERRORCODE", "0");
        return CoreEndpoints.reply(request, PROFILE_ID, session, answer);
    }

    private static JsonObject panel(String name, String unit, String value, String url) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("unit", unit);
        o.addProperty("value", value);
        o.addProperty("url", url);
        return o;
    }

}
