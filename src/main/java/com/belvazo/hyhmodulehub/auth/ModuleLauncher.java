package com.belvazo.hyhmodulehub.auth;

import android.content.Context;
import android.content.Intent;

import cn.kruan.moduleglue.api.GlueApi;

/**
 * The auth module's screens reached through GlueApi: the login intent and the account switch.
 */
public interface ModuleLauncher extends GlueApi {
    /**
     * @param path the route that asked for login, or null
     * @return the login Intent
     */
    Intent createIntent(Context context, String path);

    Intent createHomeIntent(Context context);
}
