/*
 * Static helper that clears the download cache, and does nothing when no download cache manager
 * exists for the given context.
 */
package com.ixvevik.player;

import android.content.Context;

public class MGCacheManager {

    private MGCacheManager() {

    }

    public static void clearCache(Context context) {
        if(DownloadCacheManager.get(context) != null) {
            DownloadCacheManager.get(context).clearCache();
        }
    }
}
