/*
 * GlueApi contract whose single method builds a launch Intent from a Context.
 */
package com.belvazo.hyhmodulehub.launcher;

import android.content.Context;
import android.content.Intent;

import cn.kruan.moduleglue.api.GlueApi;

public interface IntentProvider extends GlueApi {

    public Intent createLaunchIntent(Context context);
}
