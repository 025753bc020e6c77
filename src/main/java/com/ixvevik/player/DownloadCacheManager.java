package com.ixvevik.player;

import android.content.Context;

import java.io.File;

/** The download cache: files under the app's cache directory, "mgdl". */
public class DownloadCacheManager implements IMGDlManager {
    private static DownloadCacheManager instance;
    private final File dir;

    private DownloadCacheManager(Context context) {
        dir = new File(context.getApplicationContext().getCacheDir(), "mgdl");
    }

    public static synchronized DownloadCacheManager get(Context context) {
        if (instance == null) {
            instance = new DownloadCacheManager(context);
        }
        return instance;
    }

    @Override
    public void clearCache() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
