package com.belvazo.hyhupdater;

import android.content.Context;

import cn.kruan.moduleglue.api.GlueApi;
import cn.kruan.moduleglue.core.AuthClient;
import cn.kruan.moduleglue.core.AuthResultBuilder;
import cn.kruan.moduleglue.module.Module;

import com.belvazo.hyhmodulehub.callback.UpdateModuleApi;

/**
 * The updater's module: no routes; it serves {@link UpdateModuleApi} (version check, update dialog,
 * auto-download setting) to About, the general settings and the home popup.
 */
public class UpdaterModuleImpl implements Module {

    @Override
    public void init(Context context) {
    }

    @Override
    public void registerRoutes(AuthClient client) {
    }

    @Override
    public AuthResultBuilder createServiceProvider() {
        return new AuthResultBuilder(UpdateModuleApi.class) {
            @Override
            protected GlueApi createService() {
                return new UpdateService();
            }
        };
    }
}
