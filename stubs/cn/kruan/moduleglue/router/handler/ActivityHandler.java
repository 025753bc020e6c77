/*
 * Stand-in for cn.kruan.moduleglue's activity route (no registry serves it): opening the path
 * starts the activity.
 */
package cn.kruan.moduleglue.router.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.kruan.moduleglue.router.RouteHandler;

public class ActivityHandler implements RouteHandler {
    private final Class<?> target;

    public ActivityHandler(Class<?> target) {
        this.target = target;
    }

    @Override
    public void handle(Context context, String path) {
        Intent intent = new Intent(context, target);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
