/*
 * Stand-in for cn.kruan.moduleglue's route handler (no registry serves it): what a route does
 * when its path is opened.
 */
package cn.kruan.moduleglue.router;

import android.content.Context;

public interface RouteHandler {
    void handle(Context context, String path);
}
