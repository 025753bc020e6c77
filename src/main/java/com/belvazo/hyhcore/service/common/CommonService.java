package com.belvazo.hyhcore.service.common;

import android.app.Activity;

import cn.kruan.moduleglue.api.GlueApi;

/**
 * Module service that takes over a screen whose session timed out in the background.
 */
public interface CommonService extends GlueApi {
    void handleSessionTimeout(Activity activity);
}
