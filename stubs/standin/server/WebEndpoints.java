/*
 * Stand-in for the app server's H5 pages and their token endpoint, which can't be had here: the
 * pages the web view opens (h5/** for the signed-in user, found by the menu that links to them or
 * by their own entry; h5/sso?menuid= for a menu's single-sign-on page; static/** for anyone, with
 * plain images under static/img/), the
 * share code of the signed-in user (h5/token/sharecode). A page's script calls the app's JS bridge
 * ("hyh") with the calls stored for it (web-data.json); an h5 page without a live session sends the
 * web view to the app's login link. It also adds the web module's menu groups (GAME, SHARE) to the
 * core menu sync's.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public final class WebEndpoints implements StandInServer.EndpointGroup {

    private static final JsonObject DATA = data();

    static {
        for (JsonElement g : DATA.getAsJsonArray("menugroups")) {
            CoreEndpoints.MENU_GROUPS.put(g.getAsJsonObject().get("menugroupenname").getAsString(), g.getAsJsonObject());
        }
    }

    private static JsonObject data() {
        return CoreEndpoints.data("web-data.json");
    }

    @Override
    public void register(StandInServer server) {
        server.add(this::handle);
    }

    private StandInServer.Response handle(StandInServer.Request request) throws IOException {
        String path = request.path;
        if (path.startsWith("/static/img/") && path.endsWith(".png")) {
            return image(path, param(request.query, "size"));
        }
        if (path.startsWith("/static/")) {
            JsonObject page = DATA.getAsJsonObject("static").getAsJsonObject(path.substring("/static/".length()));
            return page == null ? null : html(page.get("title").getAsString(), page.get("text").getAsString(), new JsonArray());
        }
        if (!path.startsWith("/h5/")) {
            return null;
        }
        CoreEndpoints.Session session = CoreEndpoints.session(CoreEndpoints.cookie(request));
        if (path.equals("/h5/token/sharecode")) {
            return session == null ? StandInServer.Response.status(401)
                    : StandInServer.Response.json("{\"code\":\"" + Integer.toString(session.userId(), 36).toUpperCase() + "\"}");
        }
        if (path.equals("/h5/sso")) {
            JsonObject menu = menu("menuid", param(request.query, "menuid"));
            if (menu == null) {
                return null;
            }
            if (session == null) {
                return toLogin();
            }
            // the menu's page, signed on for the session's user
            JsonArray calls = new JsonArray();
            JsonArray signOn = new JsonArray();
            signOn.add("checkSSOLoginStatus");
            signOn.add(session.secondId + "//" + menu.get("menuid").getAsInt());
            signOn.add(1);
            signOn.add((int) (System.currentTimeMillis() / 1000));
            calls.add(signOn);
            return html(menu.get("menuiftitle").getAsString(), menu.get("menuifdesc").getAsString(), calls);
        }
        String name = path.substring("/h5/".length());
        JsonObject page = DATA.getAsJsonObject("pages").getAsJsonObject(name);
        JsonObject menu = menu("menuiflink", "h5://" + name);
        if (page == null && menu == null) {
            // no page of this server: another endpoint group's, or none
            return null;
        }
        if (session == null) {
            return toLogin();
        }
        String title = page != null && page.has("title") ? page.get("title").getAsString()
                : menu.get("menuiftitle").getAsString();
        String text = page != null ? page.get("text").getAsString() : menu.get("menuifdesc").getAsString();
        JsonArray calls = page != null ? page.getAsJsonArray("calls") : new JsonArray();
        // the page's links to itself, absolute: this server's address
        String base = URLEncoder.encode("http://" + request.header("Host"), StandardCharsets.UTF_8);
        return html(title, text, JsonParser.parseString(calls.toString().replace("{base}", base)).getAsJsonArray());
    }

    /** A plain image of the size asked for (?size=, 48 by default), its colour from its name. */
    private static StandInServer.Response image(String name, String size) throws IOException {
        int side = size == null ? 48 : Integer.parseInt(size);
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xffffff));
        g.fillRect(0, 0, side, side);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new StandInServer.Response(200, out.toByteArray(), "image/png");
    }

    /** The menu (of any group, at any depth) whose field has this value, or null. */
    private static JsonObject menu(String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject group : CoreEndpoints.MENU_GROUPS.values()) {
            JsonObject found = menu(group.getAsJsonArray("menutuple"), field, value);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The menu of the list or of its menus' sub-menus ("menutuples") whose field has this value. */
    private static JsonObject menu(JsonArray menus, String field, String value) {
        for (JsonElement m : menus) {
            JsonElement v = m.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) {
                return m.getAsJsonObject();
            }
            JsonElement children = m.getAsJsonObject().get("menutuples");
            JsonObject found = children != null && children.isJsonArray() ? menu(children.getAsJsonArray(), field, value) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static StandInServer.Response toLogin() {
        return page("登录", "<script>location.href='hyh://com.hyh.login';</script>");
    }

    /** A page whose script makes the calls on the app's bridge, in order. */
    private static StandInServer.Response html(String title, String text, JsonArray calls) {
        return page(title, "<h1>" + escape(title) + "</h1><p>" + escape(text) + "</p>\n"
                + "<script type=\"application/json\" id=\"bridge-calls\">" + calls.toString().replace("</", "<\\/") + "</script>\n"
                + "<script>(function () {\n"
                + "  var calls = JSON.parse(document.getElementById('bridge-calls').textContent);\n"
                + "  calls.forEach(function (c) { if (window.hyh) { window.hyh[c[0]].apply(window.hyh, c.slice(1)); } });\n"
                + "})();</script>");
    }

    private static StandInServer.Response page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body>"
                + body + "</body></html>";
        return new StandInServer.Response(200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String part : query.split("&")) {
            if (part.startsWith(name + "=")) {
                return part.substring(name.length() + 1);
            }
        }
        return null;
    }

}
