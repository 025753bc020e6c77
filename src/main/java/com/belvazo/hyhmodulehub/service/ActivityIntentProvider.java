/*
 * GlueApi contract that initialises menus and builds the home Intent from a Context.
 */
package com.belvazo.hyhmodulehub.service;

import android.content.Context;
import android.content.Intent;

import cn.kruan.moduleglue.api.GlueApi;

public interface ActivityIntentProvider extends GlueApi {

    void initMenus();

    Intent buildHomeIntent(Context context);
}
