/*
 * Stand-in for the app server's search and user-centre endpoints, which can't be had here: the
 * search (intf/search, in the app's request codec), the hot searches (h5/api/search), the user
 * centre's score summary and details (intf/user/vcoin, intf/user/vcoin/detail for operatetype 10041,
 * 10001 income and 10002 spending) and its birthday gift (intf/member/act/handle, "birthdayGift").
 * It answers from the session's account (core's store, CoreEndpoints.session: its birthday) and its
 * own stored data (search-user-data.json: the searchable entries by group, the hot words, each
 * account's score records); the core endpoints answer the other vcoin queries and activities.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SearchUserEndpoints implements StandInServer.EndpointGroup {

    private static final String SEARCH_ID = "10024";
    private static final String VCOIN_ID = "10014";
    private static final String VCOIN_DETAIL_ID = "10015";
    private static final String ACT_ID = "10053";
    /** The score queries of the user centre: summary of all income, income, spending. */
    static final Set<Integer> SCORE_TYPES = Set.of(10041, 10001, 10002);
    static final String BIRTHDAY_GIFT = "birthdayGift";
    /** The users who claimed this year's birthday gift, by the year they claimed it. */
    private static final Map<Integer, Integer> GIFTS_CLAIMED = new ConcurrentHashMap<>();
    private static final Gson GSON = new Gson();
    private static final JsonObject DATA = CoreEndpoints.data("search-user-data.json");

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
            case "/intf/user/vcoin":
                return scoreSummary(request);
            case "/intf/user/vcoin/detail":
                return scoreDetail(request);
            case "/intf/member/act/handle":
                return birthdayGift(request);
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
        CoreEndpoints.Session session = CoreEndpoints.session(CoreEndpoints.cookie(request));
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

    /** The sum of the account's income records (10041). */
    private static StandInServer.Response scoreSummary(StandInServer.Request request) {
        CoreEndpoints.Session session = CoreEndpoints.session(CoreEndpoints.cookie(request));
        JsonObject body = open(request, VCOIN_ID, session);
        if (body == null) {
            return sessionError(request, session);
        }
        double total = 0;
        for (JsonObject record : scores(session, 10001)) {
            total += record.get("vcoinbalance").getAsDouble();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("vcointotal", total);
        return ok(request, VCOIN_ID, session, answer);
    }

    /**
     * The account's records of the asked type booked between startdate and enddate (epoch
     * seconds), newest first, page curpage (from 0) of perpage records.
     */
    private static StandInServer.Response scoreDetail(StandInServer.Request request) {
        CoreEndpoints.Session session = CoreEndpoints.session(CoreEndpoints.cookie(request));
        JsonObject body = open(request, VCOIN_DETAIL_ID, session);
        if (body == null) {
            return sessionError(request, session);
        }
        long start = body.get("startdate").getAsLong();
        long end = body.get("enddate").getAsLong();
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject record : scores(session, body.get("operatetype").getAsInt())) {
            long date = record.get("startdate").getAsLong();
            if (date >= start && date <= end) {
                matching.add(record);
            }
        }
        matching.sort((a, b) -> Long.compare(b.get("startdate").getAsLong(), a.get("startdate").getAsLong()));
        int perPage = Math.max(1, body.get("perpage").getAsInt());
        int page = body.get("curpage").getAsInt();
        JsonArray list = new JsonArray();
        long from = (long) page * perPage;
        for (long i = from; i < matching.size() && i < from + perPage; i++) {
            list.add(matching.get((int) i));
        }
        JsonObject answer = new JsonObject();
        answer.add("vcoinbalancelist", list);
        answer.addProperty("recordtotal", matching.size());
        answer.addProperty("currecord", list.size());
        answer.addProperty("perpage", perPage);
        answer.addProperty("curpage", page);
        answer.addProperty("totalpage", (int) ((matching.size() + (long) perPage - 1) / perPage));
        return ok(request, VCOIN_DETAIL_ID, session, answer);
    }

    /**
     * The account's stored records of one type, each dated (startdate, enddate, accountday) from
     * its daysago: the start of that day, in epoch seconds.
     */
    private static List<JsonObject> scores(CoreEndpoints.Session session, int type) {
        List<JsonObject> records = new ArrayList<>();
        JsonArray stored = DATA.getAsJsonObject("scores").getAsJsonArray(String.valueOf(session.userId()));
        if (stored == null) {
            return records;
        }
        LocalDate today = LocalDate.now();
        for (JsonElement e : stored) {
            JsonObject record = e.getAsJsonObject().deepCopy();
            if (record.get("operatetype").getAsInt() != type) {
                continue;
            }
            LocalDate day = today.minusDays(record.get("daysago").getAsInt());
            long seconds = day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            record.remove("daysago");
            record.remove("operatetype");
            record.addProperty("vcoinleft", record.get("vcoinbalance").getAsDouble());
            record.addProperty("startdate", seconds);
            record.addProperty("enddate", seconds);
            record.addProperty("accountday", Integer.parseInt(day.format(DateTimeFormatter.BASIC_ISO_DATE)));
            record.addProperty("channelid", 1);
            records.add(record);
        }
        return records;
    }

    /**
     * The birthday gift: operatetype 0 asks its state (1: today is the birthday and the gift is
     * unclaimed; 0: otherwise, with the days left to the birthday as alert when one is set), 1
     * claims it (2: given, once a year, on the birthday only; 3: refused).
     */
    private static StandInServer.Response birthdayGift(StandInServer.Request request) {
        CoreEndpoints.Session session = CoreEndpoints.session(CoreEndpoints.cookie(request));
        JsonObject body = open(request, ACT_ID, session);
        if (body == null) {
            return sessionError(request, session);
        }
        JsonElement stored = session.account.get("birthday");
        String birthday = stored == null || stored.isJsonNull() ? "" : stored.getAsString();
        LocalDate today = LocalDate.now();
        boolean claimed = GIFTS_CLAIMED.getOrDefault(session.userId(), 0) == today.getYear();
        long daysLeft = -1;
        if (birthday.length() == 8) {
            LocalDate born = LocalDate.parse(birthday, DateTimeFormatter.BASIC_ISO_DATE);
            LocalDate next = born.withYear(today.getYear());
            if (next.isBefore(today)) {
                next = born.withYear(today.getYear() + 1);
            }
            daysLeft = ChronoUnit.DAYS.between(today, next);
        }
        int status;
        boolean alert = false;
        String message;
        if (body.get("operatetype").getAsInt() == 1) {
            if (daysLeft == 0 && !claimed) {
                GIFTS_CLAIMED.put(session.userId(), today.getYear());
                status = 2;
                message = "生日礼物已发放，祝您生日快乐";
            } else {
                status = 3;
                message = claimed ? "今年的生日礼物已领取" : "不在活动时间内";
            }
        } else if (daysLeft == 0 && !claimed) {
            status = 1;
            message = "";
        } else {
            status = 0;
            alert = daysLeft > 0;
            message = daysLeft < 0 ? "请先设置生日" : daysLeft > 0 ? String.valueOf(daysLeft) : "今年的生日礼物已领取";
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("activecode", BIRTHDAY_GIFT);
        answer.addProperty("activestatus", status);
        answer.addProperty("isalert", alert);
        answer.addProperty("alertmsg", message);
        return ok(request, ACT_ID, session, answer);
    }

    // region - the app's codec, as the core endpoints speak it -

    /** The decoded body, or null when the request has no live session or names another id. */
    private static JsonObject open(StandInServer.Request request, String callMsgId, CoreEndpoints.Session session) {
        if (session == null || !callMsgId.equals(request.header("CALLMSGID"))) {
            return null;
        }
        return JsonParser.parseString(new String(CoreEndpoints.decode(request.body,
                CoreEndpoints.material(callMsgId, request, session)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static StandInServer.Response sessionError(StandInServer.Request request, CoreEndpoints.Session session) {
        return session == null ? error(request, "2", "会话已失效，请重新登录") : StandInServer.Response.status(400);
    }

    private static StandInServer.Response ok(StandInServer.Request request, String callMsgId,
                                             CoreEndpoints.Session session, JsonObject answer) {
        answer.addProperty("ERRORCODE", "0");
        return CoreEndpoints.reply(request, callMsgId, session, answer);
    }

    private static StandInServer.Response error(StandInServer.Request request, String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ERRORCODE", code);
        answer.addProperty("ERRORMSG", message);
        return CoreEndpoints.reply(request, "9001", null, answer);
    }

    // endregion
}
