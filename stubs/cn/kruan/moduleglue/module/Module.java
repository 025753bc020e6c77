/*
 * Stand-in for cn.kruan.moduleglue's module contract (no registry serves it): what each module
 * gives the registry at start.
 */
package cn.kruan.moduleglue.module;

import android.content.Context;

import cn.kruan.moduleglue.core.AuthClient;
import cn.kruan.moduleglue.core.AuthResultBuilder;

public interface Module {
    /** Called once, first, with the application context. */
    void init(Context context);

    /** Adds the module's routes. */
    void registerRoutes(AuthClient client);

    /** The module's service, or null when it has none. */
    AuthResultBuilder createServiceProvider();
}
