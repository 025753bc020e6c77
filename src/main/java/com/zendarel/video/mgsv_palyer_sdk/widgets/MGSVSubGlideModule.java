package com.zendarel.video.mgsv_palyer_sdk.widgets;

import android.app.ActivityManager;
import android.content.Context;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.zendarel.video.components.glide.g;
import com.zendarel.video.components.glide.h;
import com.zendarel.video.components.glide.load.DecodeFormat;

/**
 * Chooses the bitmap decode format from the device memory state when the image loader is
 * configured.
 */
public class MGSVSubGlideModule implements com.zendarel.video.components.glide.o.a {
    @Override
    public void b(Context context, h builder) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // If the service is unavailable, the builder keeps its default format.
        if (activityManager != null) {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(mi);
            MGLog.d("devuser", "memoryInfo.lowMemory=" + mi.lowMemory);
            if (mi.lowMemory) {
                // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, halving decoded bitmap
                // memory under low memory.
                builder.b(DecodeFormat.PREFER_RGB_565);
            } else {
                builder.b(DecodeFormat.PREFER_ARGB_8888);
            }
        }
    }

    @Override
    public void a(Context context, g glide) {

    }
}
