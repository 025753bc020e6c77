/*
 * Starts the in-app MIGUBrowser activity for an ad click URL, passing the URL, title, subtitle, an
 * action string and its bundle as intent extras, plus a dial number in the second variant. The URL
 * is checked with URLUtil.isValidUrl first, and an invalid one is only logged. Any exception from
 * building or starting the intent is printed and reported through LogReporter, so nothing
 * propagates to the caller.
 */
package com.zendarel.utils.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.URLUtil;

import com.zendarel.AdMarker;
import com.zendarel.adsettings.AdConfig;
import com.zendarel.adutil.LogReporter;
import com.zendarel.adutil.Logger;

public class BrowserLauncher {

    /**
     * The extra keys must match the ones MIGUBrowser.onCreate reads. The listener is not put in
     * the intent; it goes to the static MIGUBrowser.setListener before the activity starts.
     */
    public static void openBrowser(Context ctx, AdMarker adMarker, String clickUrl, AdConfig cfg, BrowserListener listener, String action, Bundle bundle, String title, String subTitle) {
        Logger.info("Ad_Android_SDK", "openSystemBrowser");
        try {
            if (URLUtil.isValidUrl(clickUrl)) {
                Uri.parse(clickUrl);
                Intent it = new Intent(ctx, MIGUBrowser.class);
                it.putExtra("url_ad", clickUrl);
                it.putExtra("title", title);
                it.putExtra("subTitle", subTitle);
                MIGUBrowser.setListener(listener);
                it.putExtra("action", action);
                it.putExtra("actbundle", bundle);
                // No FLAG_ACTIVITY_NEW_TASK is added, so a non-Activity context can make this
                // throw, and that lands in the catch below.
                ctx.startActivity(it);
            } else {
                Logger.warn("Ad_Android_SDK", "invalid click url!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogReporter.logCacheError(1, e.getMessage(), null);
        }
    }

    /**
     * Same flow as openBrowser, plus the dial_number extra. MIGUBrowser adds its call button only
     * when that value is non-empty.
     */
    public static void openBrowserWithDial(Context ctx, AdMarker adMarker, String clickUrl, AdConfig cfg, BrowserListener listener, String action, Bundle bundle, String title, String subTitle, String dialNumber) {
        Logger.info("Ad_Android_SDK", "openSystemBrowser");
        try {
            if (URLUtil.isValidUrl(clickUrl)) {
                Uri.parse(clickUrl);
                Intent it = new Intent(ctx, MIGUBrowser.class);
                it.putExtra("url_ad", clickUrl);
                it.putExtra("title", title);
                it.putExtra("subTitle", subTitle);
                it.putExtra("dial_number", dialNumber);
                MIGUBrowser.setListener(listener);
                it.putExtra("action", action);
                it.putExtra("actbundle", bundle);
                ctx.startActivity(it);
            } else {
                Logger.warn("Ad_Android_SDK", "invalid click url!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogReporter.logCacheError(1, e.getMessage(), null);
        }
    }
}
