/*
 * Checks whether any activity can handle an intent, and whether a URL string is an http or https
 * address.
 */
package com.zendarel.adutil;

import android.content.Context;
import android.content.Intent;

public class IntentUtils {
    public static boolean canResolveIntent(Context context, Intent intent) {
        try {
            return !(context.getPackageManager().queryIntentActivities(intent, 0)).isEmpty();
        } catch (NullPointerException ignored) {
            // A null context or package manager is logged and reported as not resolvable.
            LogReporter.logCacheError(1,ignored.getMessage(),null);
            return false;
        }
    }
    public static boolean isNotWebUrl(String url){
        return !isWebUrl(url);
    }
    public static boolean isWebUrl(String url) {
        if (url == null) return false;
        return url.startsWith("http:") || url.startsWith("https:");
    }
}
