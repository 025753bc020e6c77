/*
 * Stand-in for the video SDK's servers (the display layout/data service, programme details, play
 * urls, the recommend feed, play counts, live channel data and schedules, search), which can't be
 * had here. It answers from the request and its own stored data (video-data.json: pages and their
 * groups, each group's components and the contents they show, programmes and live channels, the
 * feed, play counts, live categories and channel schedules; a search by name finds the stars and
 * contents of that name). A page, group, component or content it
 * does not hold gets {"code":404}. Media bytes are not served: the player stand-in does not decode.
 * Play-url requests are recorded in PLAY_REQUESTS for the tests.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoEndpoints implements StandInServer.EndpointGroup {

    /** Items of one component-data page. */
    static final int PAGE_SIZE = 10;
    /** Content ids asked for a play url, oldest first. */
    public static final List<String> PLAY_REQUESTS = new CopyOnWriteArrayList<>();

    private static final JsonObject DATA = load();

    private static JsonObject load() {
        return CoreEndpoints.data("video-data.json");
    }

    @Override
    public void register(StandInServer server) {
        addVideoTab();
        server.add(this::handle);
    }

    /** The entertainment menu group (home's stored menus) gets its video tab, opening this SDK's list. */
    private static void addVideoTab() {
        JsonObject group = CoreEndpoints.MENU_GROUPS.get("NEW_ENTERTAINMENT_2019");
        if (group == null) {
            return;
        }
        JsonArray tuples = group.getAsJsonArray("menutuple");
        for (JsonElement t : tuples) {
            if ("sdk://miguvideo".equals(str(t.getAsJsonObject(), "menuiflink"))) {
                return;
            }
        }
        JsonObject tab = new JsonObject();
        tab.addProperty("menuid", 4600);
        tab.addProperty("menupid", 0);
        tab.addProperty("menuenname", "ENT_VIDEO");
        tab.addProperty("menuiftitle", "视频");
        tab.addProperty("menuifdesc", "");
        tab.addProperty("menuiflink", "sdk://miguvideo");
        tab.add("menuimg", null);
        tab.addProperty("menuorder", 0);
        tuples.add(tab);
    }

    private StandInServer.Response handle(StandInServer.Request request) {
        String path = request.path;
        String host = "http://" + request.header("Host");
        if (path.startsWith("/display/v1/layout/pages/")) {
            return page(rest(path, "/display/v1/layout/pages/"), host);
        }
        if (path.startsWith("/display/v1/data/groups/")) {
            return group(rest(path, "/display/v1/data/groups/"), host);
        }
        if (path.startsWith("/display/v1/data/comps/")) {
            return component(rest(path, "/display/v1/data/comps/"), param(request.query, "page"), host);
        }
        if (path.startsWith("/program/v1/cont/content-info/")) {
            return programme(rest(path, "/program/v1/cont/content-info/"), host);
        }
        if (path.equals("/playurl/v1/play/playurl")) {
            return playUrl(param(request.query, "contId"), host);
        }
        if (path.equals("/recommend/search/v1/recommendFeed")) {
            return list(DATA.getAsJsonArray("feed"), host);
        }
        if (path.startsWith("/search/v1/recommend-related-long/")) {
            return list(related(rest(path, "/search/v1/recommend-related-long/")), host);
        }
        if (path.startsWith("/search/v1/open-search/")) {
            return search(rest(path, "/search/v1/open-search/"), request.query, host);
        }
        if (path.startsWith("/playtimes/v1/play-times/")) {
            return playTimes(rest(path, "/playtimes/v1/play-times/"));
        }
        if (path.startsWith("/live/v2/tv-data/")) {
            return live(rest(path, "/live/v2/tv-data/"), host);
        }
        if (path.startsWith("/live/v3/tv-programs-data/")) {
            return schedule(rest(path, "/live/v3/tv-programs-data/"));
        }
        if (path.startsWith("/img/")) {
            return new StandInServer.Response(200, PNG, "image/png");
        }
        return null;
    }

    private static StandInServer.Response page(String id, String host) {
        JsonArray groupIds = DATA.getAsJsonObject("pages").getAsJsonArray(id);
        if (groupIds == null) {
            return notFound();
        }
        JsonArray groups = new JsonArray();
        for (JsonElement g : groupIds) {
            JsonObject stored = DATA.getAsJsonObject("groups").getAsJsonObject(g.getAsString());
            JsonObject group = new JsonObject();
            group.addProperty("id", g.getAsString());
            group.addProperty("name", str(stored, "name"));
            group.addProperty("title", str(stored, "title"));
            group.addProperty("fitArea", "");
            JsonArray components = new JsonArray();
            int sort = 0;
            for (JsonElement c : stored.getAsJsonArray("components")) {
                JsonObject comp = c.getAsJsonObject();
                JsonObject out = new JsonObject();
                out.addProperty("id", str(comp, "id"));
                out.addProperty("name", str(comp, "name"));
                out.addProperty("title", str(stored, "title"));
                out.addProperty("compType", str(comp, "compType"));
                out.addProperty("compStyle", str(comp, "compStyle"));
                out.addProperty("fetchDataType", "");
                out.addProperty("dataSource", "");
                out.addProperty("vomsNodeID", "");
                out.addProperty("location", "");
                out.addProperty("fitArea", "");
                int count = comp.getAsJsonArray("contents").size();
                out.addProperty("dataCount", count);
                out.addProperty("displayCount", count);
                out.addProperty("isWaterfallFlow", 0);
                out.addProperty("isContainAD", comp.has("adInfo") ? 1 : 0);
                out.addProperty("sortValue", sort++);
                out.addProperty("status", 1);
                out.add("extraData", JsonParser.parseString(comp.get("extraData").toString().replace("{base}", host)));
                if (comp.has("adInfo")) {
                    out.add("adInfo", comp.get("adInfo"));
                }
                components.add(out);
            }
            group.add("components", components);
            groups.add(group);
        }
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        body.add("groups", groups);
        return ok(body);
    }

    /** A group's components, each with its first page of contents. */
    private static StandInServer.Response group(String id, String host) {
        JsonObject stored = DATA.getAsJsonObject("groups").getAsJsonObject(id);
        if (stored == null) {
            return notFound();
        }
        JsonArray components = new JsonArray();
        for (JsonElement c : stored.getAsJsonArray("components")) {
            components.add(componentPage(c.getAsJsonObject(), 1, host));
        }
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        body.addProperty("name", str(stored, "name"));
        body.add("components", components);
        return ok(body);
    }

    private static StandInServer.Response component(String id, String page, String host) {
        for (Map.Entry<String, JsonElement> g : DATA.getAsJsonObject("groups").entrySet()) {
            for (JsonElement c : g.getValue().getAsJsonObject().getAsJsonArray("components")) {
                if (id.equals(str(c.getAsJsonObject(), "id"))) {
                    int n = 1;
                    try {
                        n = Math.max(1, Integer.parseInt(page));
                    } catch (NumberFormatException ignored) {
                        // no page asked: the first
                    }
                    return ok(componentPage(c.getAsJsonObject(), n, host));
                }
            }
        }
        return notFound();
    }

    /**
     * Page n (1-based) of a component's contents (its stored pageSize a page, else PAGE_SIZE), with
     * the totals. A page past the last starts over from the first (a refresh asks for the next page
     * each time).
     */
    static JsonObject componentPage(JsonObject comp, int n, String host) {
        JsonArray ids = comp.getAsJsonArray("contents");
        int size = comp.has("pageSize") ? comp.get("pageSize").getAsInt() : PAGE_SIZE;
        int pages = (ids.size() + size - 1) / size;
        n = pages > 0 ? (n - 1) % pages + 1 : n;
        JsonArray data = new JsonArray();
        for (int i = (n - 1) * size; i < Math.min(ids.size(), n * size); i++) {
            data.add(item(ids.get(i).getAsString(), host));
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", str(comp, "id"));
        out.addProperty("name", str(comp, "name"));
        out.addProperty("totalCount", ids.size());
        out.addProperty("totalPage", pages);
        out.add("data", data);
        return out;
    }

    /** A content as the display data and the feed show it. */
    private static JsonObject item(String id, String host) {
        JsonObject c = content(id);
        JsonObject out = new JsonObject();
        out.addProperty("vomsID", id);
        out.addProperty("pID", id);
        out.addProperty("assetID", id);
        out.addProperty("name", str(c, "name"));
        out.addProperty("title", str(c, "name"));
        out.addProperty("subTitle", str(c, "subTitle"));
        out.addProperty("programType", str(c, "programType"));
        out.addProperty("publishTime", str(c, "publishTime"));
        out.addProperty("updateTimeDesc", str(c, "publishTime"));
        out.addProperty("updateEP", str(c, "updateEP"));
        out.addProperty("score", str(c, "score"));
        out.addProperty("duration", str(c, "duration"));
        out.addProperty("videoType", str(c, "videoType"));
        out.addProperty("detail", str(c, "detail"));
        out.addProperty("author", str(c, "author"));
        out.addProperty("auth", "");
        out.addProperty("mediaSize", 0);
        out.addProperty("action", action(id));
        out.add("pics", pics(id, host));
        if (c.has("tip")) {
            out.add("tip", c.get("tip"));
        }
        out.add("fitArea", new JsonArray());
        return out;
    }

    private static String action(String id) {
        JsonObject params = new JsonObject();
        params.addProperty("contentID", id);
        params.addProperty("pageID", "");
        JsonObject action = new JsonObject();
        action.addProperty("type", "JUMP_DETAIL_PAGE");
        action.add("params", params);
        return action.toString();
    }

    private static JsonObject pics(String id, String host) {
        JsonObject pics = new JsonObject();
        for (String kind : new String[]{"lowResolutionV", "lowResolutionH", "highResolutionH", "highResolutionV", "gkResolution1"}) {
            pics.addProperty(kind, host + "/img/" + id + "_" + kind + ".png");
        }
        return pics;
    }

    /** A programme's detail: its facts, episodes, what plays now, and its cast. */
    private static StandInServer.Response programme(String id, String host) {
        JsonObject c = contentOrNull(id);
        if (c == null) {
            return notFound();
        }
        JsonObject data = new JsonObject();
        data.addProperty("pID", id);
        data.addProperty("assetID", id);
        data.addProperty("name", str(c, "name"));
        data.addProperty("director", str(c, "director"));
        data.addProperty("actor", str(c, "actor"));
        data.addProperty("area", str(c, "area"));
        data.addProperty("year", str(c, "year"));
        data.addProperty("score", str(c, "score"));
        data.addProperty("programType", str(c, "programType"));
        data.addProperty("publishTime", str(c, "publishTime"));
        data.addProperty("updateEP", str(c, "updateEP"));
        data.addProperty("detail", str(c, "detail"));
        data.addProperty("contentStyle", str(c, "contentStyle"));
        data.addProperty("stateTime", str(c, "stateTime"));
        data.add("pics", pics(id, host));
        JsonArray episodes = new JsonArray();
        if (c.has("episodes")) {
            for (JsonElement e : c.getAsJsonArray("episodes")) {
                JsonObject ep = content(e.getAsString());
                JsonObject out = new JsonObject();
                out.addProperty("pID", e.getAsString());
                out.addProperty("name", str(ep, "subTitle"));
                out.addProperty("duration", str(ep, "duration"));
                out.add("pics", pics(e.getAsString(), host));
                episodes.add(out);
            }
        }
        data.addProperty("epsCount", episodes.size());
        data.add("datas", episodes);
        JsonObject playing = new JsonObject();
        playing.addProperty("pID", id);
        playing.addProperty("name", str(c, "name"));
        playing.addProperty("duration", str(c, "duration"));
        data.add("playing", playing);
        JsonArray stars = new JsonArray();
        if (c.has("stars")) {
            for (JsonElement s : c.getAsJsonArray("stars")) {
                JsonObject star = s.getAsJsonObject().deepCopy();
                star.addProperty("img", host + "/img/" + str(star, "starId") + ".png");
                stars.add(star);
            }
        }
        data.add("star", stars);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return ok(body);
    }

    /** The play url of a content: its stream on this server, its rate type, and whether it is live. */
    private static StandInServer.Response playUrl(String id, String host) {
        JsonObject c = contentOrNull(id);
        if (c == null) {
            return notFound();
        }
        PLAY_REQUESTS.add(id);
        JsonObject content = new JsonObject();
        content.addProperty("contId", id);
        content.addProperty("contName", str(c, "name"));
        content.addProperty("needAuth", false);
        JsonObject urlInfo = new JsonObject();
        urlInfo.addProperty("url", host + str(c, "url"));
        urlInfo.addProperty("rateType", c.get("rateType").getAsInt());
        urlInfo.addProperty("rateDesc", "rate " + c.get("rateType").getAsInt());
        urlInfo.addProperty("needClothHat", c.get("live").getAsBoolean());
        urlInfo.addProperty("mediaType", 1);
        JsonObject body = new JsonObject();
        body.add("content", content);
        body.add("urlInfo", urlInfo);
        return ok(body);
    }

    /** Contents listed as {"data": [...]} (the feed, related programmes). */
    private static StandInServer.Response list(JsonArray ids, String host) {
        JsonArray data = new JsonArray();
        for (JsonElement id : ids) {
            data.add(item(id.getAsString(), host));
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return ok(body);
    }

    /** The other programmes of the feed, for a programme's "related" list. */
    private static JsonArray related(String id) {
        JsonArray out = new JsonArray();
        for (JsonElement f : DATA.getAsJsonArray("feed")) {
            if (!f.getAsString().equals(id)) {
                out.add(f);
            }
        }
        return out;
    }

    /**
     * A search by name ("name/page", the star section's and the trailer section's): the star of
     * that name (starInfo) with the contents that list them (characterResult), and that page of
     * the contents of that name other than curPID (searchResult, pageSize a page).
     */
    private static StandInServer.Response search(String rest, String query, String host) {
        int slash = rest.lastIndexOf('/');
        String name = slash < 0 ? rest : rest.substring(0, slash);
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(rest.substring(slash + 1)));
        } catch (NumberFormatException ignored) {
            // no page asked: the first
        }
        String size = param(query, "pageSize");
        int pageSize = size != null ? Integer.parseInt(size) : PAGE_SIZE;
        String current = param(query, "curPID");
        JsonObject body = new JsonObject();
        JsonArray works = new JsonArray();
        List<String> named = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : DATA.getAsJsonObject("contents").entrySet()) {
            JsonObject c = e.getValue().getAsJsonObject();
            for (JsonElement s : c.has("stars") ? c.getAsJsonArray("stars") : new JsonArray()) {
                JsonObject star = s.getAsJsonObject();
                if (name.equals(str(star, "name"))) {
                    JsonObject info = new JsonObject();
                    info.addProperty("starId", str(star, "starId"));
                    info.addProperty("starName", name);
                    info.addProperty("starImg", host + "/img/" + str(star, "starId") + ".png");
                    info.addProperty("starVocation", str(star, "career"));
                    info.addProperty("brief", str(star, "brief"));
                    info.addProperty("starBirthday", str(star, "starBirthday"));
                    body.add("starInfo", info);
                    works.add(item(e.getKey(), host));
                }
            }
            if (name.equals(str(c, "name")) && !e.getKey().equals(current)) {
                named.add(e.getKey());
            }
        }
        JsonArray hits = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(named.size(), page * pageSize); i++) {
            hits.add(item(named.get(i), host));
        }
        body.addProperty("totalCount", named.size());
        body.addProperty("totalPage", pageSize > 0 ? (named.size() + pageSize - 1) / pageSize : 0);
        body.add("characterResult", works);
        body.add("searchResult", hits);
        return ok(body);
    }

    /** Play counts of the comma-separated content ids; unknown ids are left out. */
    private static StandInServer.Response playTimes(String ids) {
        JsonObject body = new JsonObject();
        JsonObject counts = DATA.getAsJsonObject("playTimes");
        for (String id : ids.split(",")) {
            if (counts.has(id)) {
                body.add(id, counts.get(id));
            }
        }
        return ok(body);
    }

    /** The station categories, and the channels of the one the id names with what each plays now. */
    private static StandInServer.Response live(String id, String host) {
        JsonObject named = null;
        JsonArray liveList = new JsonArray();
        for (JsonElement e : DATA.getAsJsonArray("live")) {
            JsonObject cat = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("name", str(cat, "name"));
            out.addProperty("vomsID", str(cat, "vomsID"));
            liveList.add(out);
            if (id.equals(str(cat, "vomsID"))) {
                named = cat;
            }
        }
        if (named == null) {
            return notFound();
        }
        JsonArray list = new JsonArray();
        for (JsonElement ch : named.getAsJsonArray("channels")) {
            JsonObject c = content(ch.getAsString());
            JsonObject channel = new JsonObject();
            channel.addProperty("name", str(c, "name"));
            channel.addProperty("pID", ch.getAsString());
            channel.addProperty("videoType", str(c, "videoType"));
            channel.addProperty("nowPlaying", str(named.getAsJsonObject("nowPlaying"), ch.getAsString()));
            channel.addProperty("startTime", "");
            channel.addProperty("endTime", "");
            channel.add("pics", pics(ch.getAsString(), host));
            list.add(channel);
        }
        JsonObject body = new JsonObject();
        body.add("liveList", liveList);
        body.add("dataList", list);
        body.addProperty("nowVomsId", id);
        return ok(body);
    }

    /**
     * A channel's programme days. Each programme's start and end are epoch milliseconds from the
     * request's time; the client reads "startHours" as the start and "startTime" as the end.
     */
    private static StandInServer.Response schedule(String id) {
        JsonArray days = DATA.getAsJsonObject("schedules").getAsJsonArray(id);
        if (days == null) {
            return notFound();
        }
        long now = System.currentTimeMillis();
        JsonArray program = new JsonArray();
        for (JsonElement d : days) {
            JsonObject stored = d.getAsJsonObject();
            JsonObject day = new JsonObject();
            day.addProperty("programName", str(stored, "programName"));
            JsonArray content = new JsonArray();
            for (JsonElement e : stored.getAsJsonArray("content")) {
                JsonObject item = e.getAsJsonObject();
                long start = now + item.get("startOffsetMin").getAsLong() * 60_000;
                long end = start + item.get("durationMin").getAsLong() * 60_000;
                JsonObject out = new JsonObject();
                out.addProperty("contId", str(item, "contId"));
                out.addProperty("contName", str(item, "contName"));
                out.addProperty("pID", id);
                out.addProperty("sequence", "");
                out.addProperty("startHours", String.valueOf(start));
                out.addProperty("startTime", String.valueOf(end));
                out.addProperty("endHours", String.valueOf(end));
                out.addProperty("endTime", String.valueOf(end));
                out.addProperty("status", item.get("status").getAsInt());
                content.add(out);
            }
            day.add("content", content);
            program.add(day);
        }
        JsonObject body = new JsonObject();
        body.add("program", program);
        return ok(body);
    }

    private static JsonObject content(String id) {
        JsonObject c = contentOrNull(id);
        return c != null ? c : new JsonObject();
    }

    private static JsonObject contentOrNull(String id) {
        return id == null ? null : DATA.getAsJsonObject("contents").getAsJsonObject(id);
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String rest(String path, String prefix) {
        return path.substring(prefix.length());
    }

    static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return params.get(name);
    }

    private static StandInServer.Response ok(JsonObject body) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.add("body", body);
        return StandInServer.Response.json(out.toString());
    }

    private static StandInServer.Response notFound() {
        return StandInServer.Response.json("{\"code\":404,\"message\":\"not found\"}");
    }

    /** A 1x1 grey PNG, the poster of every content. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNsaGj4DwAFhAKAr+RGlgAAAABJRU5ErkJggg==");
}
