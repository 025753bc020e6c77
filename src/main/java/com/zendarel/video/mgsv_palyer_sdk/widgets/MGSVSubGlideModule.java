/*
 * Glide module that picks the default bitmap decode format from the device's memory state at
 * setup: RGB_565 when the system reports low memory, ARGB_8888 otherwise.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets;

import android.app.ActivityManager;
import android.content.Context;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

public class MGSVSubGlideModule implements com.bumptech.glide.module.GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager no default options are set, so Glide keeps its own format.
        if (activityManager != null) {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(mi);
            MGLog.d("devuser", "memoryInfo.lowMemory=" + mi.lowMemory);
            if (mi.lowMemory) {
                builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
            } else {
                builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
            }
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }
}
