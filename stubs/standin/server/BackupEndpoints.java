/*
 * Stand-in for the app server's contact-backup endpoints (com.belvazo.hyhbackup's net/BackupApi),
 * which can't be had here: the signed-in user's backup token (h5/token/htxl: a session of the
 * contact cloud, ContactCloudEndpoints.openSession), the time of the user's last backup
 * (h5/token/backuptime: epoch seconds, -1 before the first) and its record (h5/token/markbackup).
 * The user is the app server's session (CALLSID cookie or query), the core endpoints' accounts.
 */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BackupEndpoints implements StandInServer.EndpointGroup {

    /** Epoch seconds of each user's last backup, by user name (a test may set an earlier one). */
    public static final Map<String, Long> LAST_BACKUP = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        server.add(request -> {
            if (!request.path.startsWith("/h5/token/")) {
                return null;
            }
            String path = request.path.substring("/h5/token/".length());
            if (!path.equals("htxl") && !path.equals("backuptime") && !path.equals("markbackup")) {
                return null;
            }
            String callSid = value(request.header("Cookie"), ";", "CALLSID");
            if (callSid == null) {
                callSid = value(request.query, "&", "CALLSID");
            }
            CoreEndpoints.Session session = CoreEndpoints.session(callSid);
            if (session == null) {
                return StandInServer.Response.status(401);
            }
            String user = session.account.get("username").getAsString();
            switch (path) {
                case "htxl":
                    return text(ContactCloudEndpoints.openSession(user));
                case "backuptime":
                    Long last = LAST_BACKUP.get(user);
                    return text(String.valueOf(last == null ? -1 : last));
                default:
                    LAST_BACKUP.put(user, System.currentTimeMillis() / 1000);
                    return text("1");
            }
        });
    }

    private static StandInServer.Response text(String body) {
        return new StandInServer.Response(200, body.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
    }

    /** The value of name in "a=1;b=2" (a cookie header) or "a=1&b=2" (a query), or null. */
    private static String value(String pairs, String separator, String name) {
        if (pairs == null) {
            return null;
        }
        for (String part : pairs.split(separator)) {
            part = part.trim();
            if (part.startsWith(name + "=")) {
                return part.substring(name.length() + 1);
            }
        }
        return null;
    }
}
