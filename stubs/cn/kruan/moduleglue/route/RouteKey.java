/*
 * Stand-in for cn.kruan.moduleglue's route key (no registry serves it): a route path and its
 * version.
 */
package cn.kruan.moduleglue.route;

public class RouteKey {
    private final String path;
    private final int version;

    public RouteKey(String path, int version) {
        this.path = path;
        this.version = version;
    }

    public String getPath() {
        return path;
    }

    public int getVersion() {
        return version;
    }
}
