/*
 * Stand-in for cn.kruan.moduleglue's path converter (no registry serves it): turns a legacy path
 * into a route path before the route is looked up.
 */
package cn.kruan.moduleglue.router;

public interface PathConverter {
    String convert(String path);
}
