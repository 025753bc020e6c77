/*
 * Stand-in for cn.kruan.moduleglue's route table (no registry serves it): modules register a
 * handler for each route path.
 */
package cn.kruan.moduleglue.core;

import cn.kruan.moduleglue.route.RouteKey;
import cn.kruan.moduleglue.router.RouteHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AuthClient {
    private final Map<String, RouteHandler> routes = new ConcurrentHashMap<>();

    public void register(RouteKey key, RouteHandler handler) {
        routes.put(key.getPath(), handler);
    }

    /** The handler of the path (its query left aside), or null. */
    public RouteHandler find(String path) {
        int query = path.indexOf('?');
        return routes.get(query < 0 ? path : path.substring(0, query));
    }
}
