/*
 * Stand-in for cn.kruan.moduleglue's service entry (no registry serves it): binds the interface a
 * module serves to the object that serves it, created on first use.
 */
package cn.kruan.moduleglue.core;

import cn.kruan.moduleglue.api.GlueApi;

public abstract class AuthResultBuilder {
    private final Class<?> serviceType;
    private GlueApi service;

    public AuthResultBuilder(Class<?> serviceType) {
        this.serviceType = serviceType;
    }

    public Class<?> getServiceType() {
        return serviceType;
    }

    protected abstract GlueApi createService();

    public synchronized GlueApi getService() {
        if (service == null) {
            service = createService();
        }
        return service;
    }
}
