/*
 * Stand-in for the app's back-end servers (the app server, the ad, video, analytics, number-auth
 * and contact-cloud servers), which can't be had here. One small HTTP server on 127.0.0.1 that
 * answers each endpoint from the request and its own stored data (Store). Each area adds its
 * endpoints in a class of its own, listed in GROUPS.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInServer {

    /** Answers one request; returns null when the path is not its own. */
    public interface Endpoint {
        Response handle(Request request) throws Exception;
    }

    /** A set of endpoints of one area; each registers its own paths. */
    public interface EndpointGroup {
        void register(StandInServer server);
    }

    /** The areas' endpoint groups, by class name (each adds its line). */
    private static final String[] GROUPS = {
            // core
            "standin.server.CoreEndpoints",
            // home
            "standin.server.HomeEndpoints",
            // search and user centre
            "standin.server.SearchUserEndpoints",
            // security
            "standin.server.SecurityEndpoints",
            // auth
            "standin.server.NumberAuthEndpoints",
            "standin.server.AuthEndpoints",
            // hdh
            "standin.server.HdhEndpoints",
            // web
            "standin.server.WebEndpoints",
            // backup
            "standin.server.ContactCloudEndpoints", "standin.server.BackupEndpoints",
            // video
            "standin.server.VideoEndpoints",
            // ad
            "standin.server.AdEndpoints",
            // analytics
            "standin.server.AnalyticsEndpoints",
            // older screens
            "standin.server.OlderEndpoints",
    };

    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Request(String method, String path, String query, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    public static final class Response {
        public final int code;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Response(int code, byte[] body, String contentType) {
            this.code = code;
            this.body = body;
            if (contentType != null) {
                headers.put("Content-Type", contentType);
            }
        }

        public static Response json(String json) {
            return new Response(200, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        public static Response status(int code) {
            return new Response(code, new byte[0], null);
        }

        public Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private static StandInServer running;

    private final HttpServer http;
    private final List<Endpoint> endpoints = new CopyOnWriteArrayList<>();
    /** Every request seen, newest last, for a test to read. */
    public final List<Request> requests = new CopyOnWriteArrayList<>();

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        for (String name : GROUPS) {
            try {
                ((EndpointGroup) Class.forName(name).getDeclaredConstructor().newInstance()).register(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
        http.start();
    }

    /** Starts the server once per process and returns it. */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                running = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return running;
    }

    /** http://127.0.0.1:port, without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void add(Endpoint endpoint) {
        endpoints.add(endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Request request = new Request(exchange.getRequestMethod(), uri.getPath(), uri.getRawQuery(),
                exchange.getRequestHeaders(), readAll(exchange.getRequestBody()));
        requests.add(request);
        Response response = null;
        try {
            for (Endpoint endpoint : new ArrayList<>(endpoints)) {
                response = endpoint.handle(request);
                if (response != null) {
                    break;
                }
            }
        } catch (Exception e) {
            response = new Response(500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
        if (response == null) {
            response = Response.status(404);
        }
        for (Map.Entry<String, String> h : response.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        exchange.sendResponseHeaders(response.code, response.body.length == 0 ? -1 : response.body.length);
        if (response.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
