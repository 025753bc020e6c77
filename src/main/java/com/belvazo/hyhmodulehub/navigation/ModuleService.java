package com.belvazo.hyhmodulehub.navigation;

import android.content.Context;

import cn.kruan.moduleglue.api.GlueApi;

/**
 * Navigation service that opens a URL, marked when it comes from outside the app.
 */
public interface ModuleService extends GlueApi {
    /**
     * @param context Context
     */
    public void openUrl(Context context, String url, String isFromOutside);
}
