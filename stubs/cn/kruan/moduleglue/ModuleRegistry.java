/*
 * Stand-in for the cn.kruan.moduleglue module registry (no registry serves it). Modules register
 * here at start; a route path opens its screen through the handler its module registered (legacy
 * paths converted first by the PathConverter), and a module's service is found by its interface.
 */
package cn.kruan.moduleglue;

import android.content.Context;

import cn.kruan.moduleglue.core.AuthClient;
import cn.kruan.moduleglue.core.AuthResultBuilder;
import cn.kruan.moduleglue.module.Module;
import cn.kruan.moduleglue.router.PathConverter;
import cn.kruan.moduleglue.router.RouteHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ModuleRegistry {
    /** navigate: the path was handed to its route. */
    public static final int FOUND = 0;
    /** navigate: no module serves the path. */
    public static final int NOT_FOUND = 1;

    private static final ModuleRegistry INSTANCE = new ModuleRegistry();

    private final Map<Class<?>, AuthResultBuilder> services = new ConcurrentHashMap<>();
    private final AuthClient client = new AuthClient();
    private volatile PathConverter pathConverter;

    private ModuleRegistry() {
    }

    public static ModuleRegistry getInstance() {
        return INSTANCE;
    }

    public void setPathConverter(PathConverter converter) {
        pathConverter = converter;
    }

    /** Initialises the module, then takes its routes and its service. */
    public void register(Context context, Module module) {
        module.init(context.getApplicationContext());
        module.registerRoutes(client);
        AuthResultBuilder builder = module.createServiceProvider();
        if (builder != null) {
            services.put(builder.getServiceType(), builder);
        }
    }


    /** The service registered for the interface, or null when no module provides it. */
    public <T> T getService(Class<T> type) {
        AuthResultBuilder builder = services.get(type);
        return builder == null ? null : type.cast(builder.getService());
    }

    /** Opens the route of the path: FOUND when a module serves it, else NOT_FOUND. */
    public int navigate(Context context, String path) {
        PathConverter converter = pathConverter;
        String target = converter == null ? path : converter.convert(path);
        RouteHandler handler = client.find(target);
        if (handler == null) {
            return NOT_FOUND;
        }
        handler.handle(context, target);
        return FOUND;
    }
}
