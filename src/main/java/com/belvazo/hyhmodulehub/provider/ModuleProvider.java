/*
 * GlueApi contract for a module that can be started directly from a Context or can return an
 * Intent shaped by a ConfigBuilder.
 */
package com.belvazo.hyhmodulehub.provider;

import android.content.Context;
import android.content.Intent;

import cn.kruan.moduleglue.api.GlueApi;

public interface ModuleProvider extends GlueApi {
    /**
     * @param context
     */
    void launch(Context context);

    /**
     * @param context
     * @param configBuilder
     */
    Intent buildIntent(Context context, ConfigBuilder configBuilder);
}
