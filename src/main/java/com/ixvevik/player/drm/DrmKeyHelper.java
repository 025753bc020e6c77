package com.ixvevik.player.drm;

import android.content.Context;

import java.io.File;

/** Where the DRM module keeps its keys: "mgdrm" in the app's private files, made on first use. */
public class DrmKeyHelper {

    public static String getDrmKeyPath(Context context) {
        File dir = new File(context.getFilesDir(), "mgdrm");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
