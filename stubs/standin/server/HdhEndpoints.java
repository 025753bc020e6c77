/*
 * Stand-in for the app server's sub-number service, which can't be had here: the signed-in user's
 * sub-numbers, which the member info query answers for operatetype 4 (one bossuserinfo entry a
 * sub-number, its usertelnum the sub-number's JSON), in the app's request codec like the core
 * endpoints. It answers from the session's account (core's store) and its own stored data
 * (hdh-data.json: the sub-numbers by user name, and the module's menu group HDH_H5, which it adds
 * to the core menu sync's).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HdhEndpoints implements StandInServer.EndpointGroup {

    private static final String MEMBER_INFO_ID = "10011";

    /** Each account's sub-numbers, by user name; a test may change them. */
    public static final Map<String, JsonArray> SUB_NUMBERS = new ConcurrentHashMap<>();

    static {
        JsonObject data = CoreEndpoints.data("hdh-data.json");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("subnumbers").entrySet()) {
            SUB_NUMBERS.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        for (JsonElement g : data.getAsJsonArray("menugroups")) {
            CoreEndpoints.MENU_GROUPS.put(g.getAsJsonObject().get("menugroupenname").getAsString(), g.getAsJsonObject());
        }
    }

    @Override
    public void register(StandInServer server) {
        server.add(this::handle);
    }

    private StandInServer.Response handle(StandInServer.Request request) {
        CoreEndpoints.Session session = CoreEndpoints.session(CoreEndpoints.cookie(request));
        // the core endpoints answer every other query, and a request without a session
        if (!request.path.equals("/intf/member/info/qry") || session == null
                || !MEMBER_INFO_ID.equals(request.header("CALLMSGID"))) {
            return null;
        }
        String material = session.appVersion + session.secondId;
        JsonObject body = JsonParser.parseString(new String(
                CoreEndpoints.decode(request.body, material), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!body.has("operatetype") || body.get("operatetype").getAsInt() != 4) {
            return null;
        }
        JsonObject account = session.account;
        JsonArray list = new JsonArray();
        JsonArray numbers = SUB_NUMBERS.get(account.get("username").getAsString());
        if (numbers != null) {
            for (JsonElement n : numbers) {
                JsonObject info = new JsonObject();
                info.addProperty("usertelnum", n.toString());
                info.addProperty("username", account.get("nickname").getAsString());
                for (String key : new String[]{"brandname", "regioncode", "createdate", "prodage"}) {
                    info.add(key, account.get(key));
                }
                list.add(info);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("bossuserinfo", list);
        answer.addProperty("ifcertify", 1);
        answer.addProperty("certid", "");
        answer.addProperty("bossinfotime", (int) (System.currentTimeMillis() / 1000));
        answer.addProperty("ERRORCODE", "0");
        return CoreEndpoints.reply(request, MEMBER_INFO_ID, session, answer);
    }
}
