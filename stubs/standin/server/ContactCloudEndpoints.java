/*
 * Stand-in for the contact-sync SDK's cloud (com.chinamobile.icloud), which can't be had here:
 * the JSON-RPC endpoint mcloud/jsonrpc_api.php (device/reg, contact/auth, contact/count,
 * contact/syncn), pim/jsonrpc_api.php (log/report) and the monitor log settings. It keeps each
 * user's backed-up contacts, keyed by the session that openSession gave out, and answers count,
 * backup (overwrite "i" or merge "id") and restore (overwrite "o" or merge "od") from them:
 * a restore sends what the phone lacks and, when overwriting, names the phone's contacts that the
 * cloud lacks. Contacts are the same when their names and phone numbers are.
 */
package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPInputStream;

public final class ContactCloudEndpoints implements StandInServer.EndpointGroup {
    private static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();
    private static final Map<String, List<JSONObject>> CONTACTS = new ConcurrentHashMap<>();
    private static final Map<String, String> DEVICES = new ConcurrentHashMap<>();
    private static final AtomicLong IDS = new AtomicLong(1000);

    /** Gives the user a contact-cloud session (the backup token the app gets from its server). */
    public static String openSession(String user) {
        String session = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(session, user);
        CONTACTS.putIfAbsent(user, new ArrayList<>());
        return session;
    }

    /** The user's contacts in the cloud, as the SDK uploaded them. */
    public static List<JSONObject> contactsOf(String user) {
        List<JSONObject> list = CONTACTS.get(user);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    @Override
    public void register(StandInServer server) {
        server.add(request -> {
            switch (request.path) {
                case "/mcloud/jsonrpc_api.php":
                case "/pim/jsonrpc_api.php":
                    JSONObject rpc = new JSONObject(body(request));
                    JSONObject answer = new JSONObject().put("id", rpc.optString("id")).put("jsonrpc", "2.0");
                    answer(rpc.optString("method"), rpc.optJSONObject("params"), answer);
                    return StandInServer.Response.json(answer.toString());
                case "/logupload/api/logSetting/getLogSetting":
                    return StandInServer.Response.json(new JSONObject().put("result",
                            new JSONObject().put("type", "0").put("uploadFrequency", "0")).toString());
                default:
                    return null;
            }
        });
    }

    private static String body(StandInServer.Request request) throws IOException {
        InputStream in = new ByteArrayInputStream(request.body);
        if ("gzip".equalsIgnoreCase(request.header("Compress"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void answer(String method, JSONObject params, JSONObject answer) throws JSONException {
        if (params == null) {
            params = new JSONObject();
        }
        if ("device/reg".equals(method)) {
            DEVICES.put(params.optString("device_id"), params.optString("from"));
            answer.put("result", "1");
            return;
        }
        if ("log/report".equals(method)) {
            answer.put("result", "1");
            return;
        }
        String user = SESSIONS.get(params.optString("session"));
        if (user == null) {
            answer.put("error", new JSONObject().put("code", "-2").put("message", "会话无效，请重新登录"));
            return;
        }
        List<JSONObject> cloud = CONTACTS.get(user);
        switch (method) {
            case "contact/auth":
                answer.put("result", new JSONObject().put("user_id", user).put("enable_sync", "0"));
                break;
            case "contact/count":
                synchronized (cloud) {
                    answer.put("result", new JSONObject().put("count", String.valueOf(cloud.size())));
                }
                break;
            case "contact/syncn":
                synchronized (cloud) {
                    answer.put("result", sync(cloud, params));
                }
                break;
            default:
                answer.put("error", new JSONObject().put("code", "-32601").put("message", "method not found"));
        }
    }

    private static JSONObject sync(List<JSONObject> cloud, JSONObject params) throws JSONException {
        String mode = params.optString("sync_mode");
        JSONObject items = params.optJSONObject("items");
        List<String> phoneIds = new ArrayList<>();
        List<JSONObject> phone = new ArrayList<>();
        if (items != null) {
            for (Iterator<String> it = items.keys(); it.hasNext(); ) {
                String id = it.next();
                phoneIds.add(id);
                phone.add(items.getJSONObject(id));
            }
        }
        JSONObject result = new JSONObject().put("sync_id", UUID.randomUUID().toString())
                .put("sync_token", UUID.randomUUID().toString()).put("before_count", cloud.size())
                .put("input_count", phone.size());
        int added = 0;
        int deleted = 0;
        switch (mode) {
            case "i":
            case "id":
                List<JSONObject> kept = new ArrayList<>();
                for (JSONObject c : cloud) {
                    if ("id".equals(mode) || indexOf(phone, c) >= 0) {
                        kept.add(c);
                    } else {
                        deleted++;
                    }
                }
                for (JSONObject p : phone) {
                    if (indexOf(kept, p) < 0) {
                        kept.add(new JSONObject(p.toString()).put("contact_id", String.valueOf(IDS.incrementAndGet())));
                        added++;
                    }
                }
                cloud.clear();
                cloud.addAll(kept);
                result.put("add_count", added).put("update_count", 0).put("delete_count", deleted);
                break;
            case "o":
            case "od":
                JSONObject serverItems = new JSONObject();
                JSONArray addIds = new JSONArray();
                for (JSONObject c : cloud) {
                    if (indexOf(phone, c) < 0) {
                        String id = c.optString("contact_id");
                        serverItems.put(id, c);
                        addIds.put(id);
                    }
                }
                JSONObject deleteMap = new JSONObject();
                if ("o".equals(mode)) {
                    for (int i = 0; i < phone.size(); i++) {
                        if (indexOf(cloud, phone.get(i)) < 0) {
                            deleteMap.put(phoneIds.get(i), phoneIds.get(i));
                        }
                    }
                }
                if (deleteMap.length() > 0) {
                    result.put("server_delete_id_map", deleteMap);
                }
                result.put("server_items", serverItems).put("server_add_ids", addIds)
                        .put("server_add_count", addIds.length())
                        .put("server_update_count", 0).put("server_delete_count", deleteMap.length());
                break;
            default:
                return result.put("fail_count", phone.size());
        }
        return result.put("after_count", cloud.size()).put("success_count", phone.size()).put("fail_count", 0);
    }

    private static int indexOf(List<JSONObject> list, JSONObject contact) {
        String key = key(contact);
        for (int i = 0; i < list.size(); i++) {
            if (key(list.get(i)).equals(key)) {
                return i;
            }
        }
        return -1;
    }

    /** Name and the sorted digits of every phone number. */
    private static String key(JSONObject contact) {
        TreeSet<String> numbers = new TreeSet<>();
        for (Iterator<String> it = contact.keys(); it.hasNext(); ) {
            String k = it.next();
            if (k.endsWith("mobile") || k.endsWith("tel") || k.equals("iphone") || k.equals("pager") || k.endsWith("fax")) {
                JSONArray values = contact.optJSONArray(k);
                for (int i = 0; values != null && i < values.length(); i++) {
                    numbers.add(values.optString(i).replaceAll("\\D", ""));
                }
            }
        }
        return contact.optString("name") + "|" + numbers;
    }
}
