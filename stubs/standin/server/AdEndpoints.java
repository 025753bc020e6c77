/*
 * Stand-in for the ad server of the ad SDK (com.zendarel), which can't be had here. Answers the ad
 * request (POST /request/sdk10, body gzip-compressed JSON with each byte XORed with 5) from what it
 * is sent: the app key, the ad slot, the material styles, the batch count, a video request's
 * duration limits and an ad event, picked from its stored materials. It also serves the monitor
 * URLs the ads carry (recording each hit), the second click request of click-through download ads,
 * a redirect to the APK, the APK bytes (with Range), landing pages, images and video files.
 */
package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class AdEndpoints implements StandInServer.EndpointGroup {

    /** The app registered at this ad server (the app's MIGU_APPKEY_AD meta-data). */
    public static final String APP_KEY = "standin-hyh-app";

    /** One hit on a monitor URL: kind (impr, click, downstart, downsucc, installstart, ...), ad, slot. */
    public static final class Hit {
        public final String kind;
        public final String ad;
        public final String slot;
        public final String query;

        Hit(String kind, String ad, String slot, String query) {
            this.kind = kind;
            this.ad = ad;
            this.slot = slot;
            this.query = query;
        }
    }

    /** Monitor hits, oldest first. */
    public static final List<Hit> hits = new CopyOnWriteArrayList<>();
    /** Decoded ad requests, oldest first. */
    public static final List<JSONObject> adRequests = new CopyOnWriteArrayList<>();
    /** Material ids placed on a slot; a slot not listed gets the "default" placement. */
    public static final Map<String, List<String>> placements = new ConcurrentHashMap<>();
    /** Ads whose APK is out of service for now (answered 503). */
    public static final java.util.Set<String> unavailable = ConcurrentHashMap.newKeySet();
    /** Shows per period a slot's ads may have when the request names an ad event (default 2). */
    public static final Map<String, Integer> caps = new ConcurrentHashMap<>();

    private static final Map<String, JSONObject> MATERIALS = new LinkedHashMap<>();
    private static final AtomicInteger CLICK_IDS = new AtomicInteger();

    static {
        placements.put("default", Arrays.asList("news", "bigimg", "trailer"));
        placements.put("video", Arrays.asList("preroll", "midroll"));
        material("news", 0, "redirect", "HYH流量包限时优惠", "每月10GB，低至9元");
        material("bigimg", 5, "redirect", "暑期会员特惠", "视频会员首月1元");
        material("game", 0, "download", "星际冒险", "下载即送礼包");
        material("gdtgame", 0, "download", "欢乐消消乐", "点击下载");
        material("shop", 0, "deeplink", "掌上商城", "新人专享优惠券");
        material("hotline", 0, "dialnumber", "宽带办理热线", "一键拨打咨询");
        material("trailer", 7, "redirect", "新片预告", "独家首播");
        material("preroll", 0, "redirect", "开播广告", "精彩马上开始");
        material("midroll", 2, "redirect", "视频贴片", "精彩继续");
    }

    private static void material(String id, int style, String adType, String title, String subTitle) {
        try {
            JSONObject m = new JSONObject();
            m.put("id", id);
            m.put("material_style", style);
            m.put("adtype", adType);
            m.put("title", title);
            m.put("sub_title", subTitle);
            m.put("adowner", "广告");
            MATERIALS.put(id, m);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void register(StandInServer server) {
        server.add(this::handle);
    }

    private StandInServer.Response handle(StandInServer.Request r) throws Exception {
        String path = r.path;
        if (path.equals("/request/sdk10") && "POST".equals(r.method)) {
            return adRequest(r);
        }
        if (!path.startsWith("/ad/")) {
            return null;
        }
        String[] parts = path.substring(4).split("/");
        if (parts.length != 2) {
            return null;
        }
        String kind = parts[0];
        String name = parts[1];
        switch (kind) {
            case "monitor":
                Map<String, String> q = query(r.query);
                hits.add(new Hit(name, q.get("ad"), q.get("slot"), r.query));
                return StandInServer.Response.status(200);
            case "click":
                return secondClick(r, name);
            case "go":
                return new StandInServer.Response(302, new byte[0], null)
                        .header("Location", base(r) + "/ad/apk/" + name + ".apk");
            case "apk":
                if (unavailable.contains(stripExt(name))) {
                    return StandInServer.Response.status(503);
                }
                return file(r, apk(stripExt(name)), "application/vnd.android.package-archive");
            case "video":
                return file(r, video(stripExt(name)), "video/mp4");
            case "img":
                return new StandInServer.Response(200, image(), "image/png");
            case "landing":
                return new StandInServer.Response(200, ("<html><body><h1>" + name + "</h1></body></html>")
                        .getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            default:
                return null;
        }
    }

    private StandInServer.Response adRequest(StandInServer.Request r) throws Exception {
        JSONObject req;
        try {
            req = new JSONObject(new String(decode(r.body), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return new StandInServer.Response(400, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
        adRequests.add(req);
        JSONObject rsp = new JSONObject();
        if (!APP_KEY.equals(req.optString("appid"))) {
            return StandInServer.Response.json(rsp.put("rc", 71006).put("info_en", "invalid appid").toString());
        }
        String slot = query(r.query).get("cid");
        if (slot == null) {
            slot = req.optString("adunitid");
        }
        boolean video = req.has("maxduration");
        int count = Math.max(1, parseInt(req.optString("batch_cnt"), 1));
        List<Integer> styles = new ArrayList<>();
        JSONArray wanted = req.optJSONArray("materialstyles");
        for (int i = 0; wanted != null && i < wanted.length(); i++) {
            styles.add(wanted.optInt(i));
        }
        List<String> placed = placements.get(slot);
        if (placed == null) {
            placed = placements.get(video ? "video" : "default");
        }
        String base = base(r);
        JSONArray batch = new JSONArray();
        JSONArray cache = new JSONArray();
        int maxDuration = parseInt(req.optString("maxduration"), 30);
        for (String id : placed) {
            JSONObject m = MATERIALS.get(id);
            if (m == null || batch.length() >= count) {
                continue;
            }
            int style = m.getInt("material_style");
            if (video) {
                // video ads: styles 0 (banner) and 2 (native) fitting the duration limit
                if ((style != 0 && style != 2) || 15 > maxDuration) {
                    continue;
                }
            } else if (!styles.isEmpty() && !styles.contains(style)) {
                continue;
            }
            JSONObject ad = ad(m, slot, base, video);
            batch.put(ad);
            if (video) {
                cache.put(new JSONObject().put("videoUrl", ad.getString("url")).put("md5", md5(video(id))));
            }
        }
        if (batch.length() == 0) {
            return StandInServer.Response.json(rsp.put("rc", 70204).put("info_en", "no fill").toString());
        }
        rsp.put("rc", 70200).put("batch_cnt", batch.length()).put("batch_ma", batch);
        if (video) {
            rsp.put("image_cache", cache);
        }
        String event = req.optString("ad_event");
        if (!event.isEmpty()) {
            long now = System.currentTimeMillis() / 1000;
            Integer cap = caps.get(slot);
            JSONArray eventMa = new JSONArray();
            for (int i = 0; i < batch.length(); i++) {
                JSONObject e = new JSONObject(batch.getJSONObject(i).toString());
                e.put("event", event).put("period_type", "3").put("period_num", cap == null ? 2 : cap)
                        .put("period_left_num", cap == null ? 2 : cap)
                        .put("period_start_time", String.valueOf(now - 3600))
                        .put("mediabuy_end_time", String.valueOf(now + 86400));
                eventMa.put(e);
            }
            rsp.put("event_ma", eventMa).put("ad_event_list", new JSONArray().put(event));
        }
        return StandInServer.Response.json(rsp.toString());
    }

    private static JSONObject ad(JSONObject m, String slot, String base, boolean video) throws JSONException {
        String id = m.getString("id");
        String adType = m.getString("adtype");
        JSONObject ad = new JSONObject(m.toString());
        ad.remove("id");
        String tail = "?ad=" + id + "&slot=" + slot;
        ad.put("image", base + "/ad/img/" + id + ".png");
        ad.put("icon", base + "/ad/img/" + id + "-icon.png");
        if (m.getInt("material_style") == 5) {
            ad.put("images", new JSONArray().put(base + "/ad/img/" + id + ".png"));
        }
        ad.put("landing_url", "download".equals(adType) ? base + "/ad/go/" + id : base + "/ad/landing/" + id);
        if ("deeplink".equals(adType)) {
            ad.put("deep_link", "hyhad://" + id + "/open");
        }
        if ("dialnumber".equals(adType)) {
            ad.put("dial_number", "4001008600");
        }
        ad.put("impr_url", monitor(base, "impr", tail));
        ad.put("click_url", id.startsWith("gdt")
                ? new JSONArray().put(base + "/ad/click/" + id + tail + "&migu_gdt=1")
                : monitor(base, "click", tail));
        ad.put("inst_downstart_url", monitor(base, "downstart", tail));
        ad.put("inst_downsucc_url", monitor(base, "downsucc", tail));
        ad.put("inst_installstart_url", monitor(base, "installstart", tail));
        ad.put("inst_installsucc_url", monitor(base, "installsucc", tail));
        if (video || m.getInt("material_style") == 7) {
            ad.put("url", base + "/ad/video/" + id + ".mp4");
            ad.put("duration", "15");
            ad.put("start_url", monitor(base, "start", tail));
            ad.put("middle_url", monitor(base, "middle", tail));
            ad.put("over_url", monitor(base, "over", tail));
        }
        if (video) {
            ad.put("material_style_2", m.getInt("material_style"));
        }
        return ad;
    }

    private static JSONArray monitor(String base, String kind, String tail) {
        return new JSONArray().put(base + "/ad/monitor/" + kind + tail);
    }

    /** Second click of a click-through download ad: the download link and a click id. */
    private static StandInServer.Response secondClick(StandInServer.Request r, String id) throws JSONException {
        hits.add(new Hit("click", id, query(r.query).get("slot"), r.query));
        if (!MATERIALS.containsKey(id)) {
            return StandInServer.Response.json(new JSONObject().put("ret", 1).toString());
        }
        JSONObject data = new JSONObject().put("dstlink", base(r) + "/ad/go/" + id)
                .put("clickid", "clk" + CLICK_IDS.incrementAndGet());
        return StandInServer.Response.json(new JSONObject().put("ret", 0).put("data", data).toString());
    }

    /** Serves bytes whole or, for "Range: bytes=N-", from N on. */
    private static StandInServer.Response file(StandInServer.Request r, byte[] bytes, String type) {
        String etag = "\"" + md5(bytes) + "\"";
        String range = r.header("Range");
        String ifRange = r.header("If-Range");
        if (range != null && range.startsWith("bytes=") && (ifRange == null || ifRange.equals(etag))) {
            int from = parseInt(range.substring(6, range.indexOf('-')), 0);
            if (from >= bytes.length) {
                return StandInServer.Response.status(416);
            }
            return new StandInServer.Response(206, Arrays.copyOfRange(bytes, from, bytes.length), type)
                    .header("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length)
                    .header("ETag", etag);
        }
        return new StandInServer.Response(200, bytes, type).header("ETag", etag);
    }

    /** The APK of an ad: a zip archive naming the ad's app. */
    public static byte[] apk(String id) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                ZipEntry manifest = new ZipEntry("AndroidManifest.xml");
                // a fixed time, so the same ad always gets the same bytes
                manifest.setTime(946684800000L);
                zip.putNextEntry(manifest);
                StringBuilder sb = new StringBuilder("<manifest package=\"com.standin.ad." + id + "\"/>\n");
                for (int i = 0; i < 2000; i++) {
                    sb.append(id).append(' ').append(i).append('\n');
                }
                zip.write(sb.toString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The video file of an ad: bytes derived from its id. */
    public static byte[] video(String id) {
        byte[] seed = id.getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[32 * 1024];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (seed[i % seed.length] + i / seed.length);
        }
        return bytes;
    }

    private static byte[] image() {
        // 1x1 PNG
        return new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R', 0, 0, 0, 1,
                0, 0, 0, 1, 8, 2, 0, 0, 0, (byte) 0x90, 'w', 'S', (byte) 0xde, 0, 0, 0, 12, 'I', 'D', 'A', 'T', 8,
                (byte) 0xd7, 99, (byte) 0xf8, (byte) 0xcf, (byte) 0xc0, 0, 0, 3, 1, 1, 0, 24, (byte) 0xdd,
                (byte) 0x8d, (byte) 0xb0, 0, 0, 0, 0, 'I', 'E', 'N', 'D', (byte) 0xae, 'B', '`', (byte) 0x82};
    }

    /** The ad request body: each byte XORed with 5, then gzip. */
    public static byte[] decode(byte[] body) throws IOException {
        byte[] gz = body.clone();
        for (int i = 0; i < gz.length; i++) {
            gz[i] = (byte) (gz[i] ^ 5);
        }
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(gz))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    public static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base(StandInServer.Request r) {
        return "http://" + r.header("Host");
    }

    private static String stripExt(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static Map<String, String> query(String q) {
        if (q == null || q.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<String, String> map = new LinkedHashMap<>();
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                map.put(kv, "");
            }
        }
        return map;
    }
}
