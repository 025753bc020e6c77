package com.belvazo.hyhlibrary.util;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen measures: the status bar and the navigation (task) bar heights.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getStatusBarHeight(Activity activity) {
        return dimen(activity.getResources(), "status_bar_height");
    }

    /** The height of the navigation bar below the content, 0 when the window has none. */
    public static int getTaskbarHeight(Activity activity) {
        DisplayMetrics real = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        DisplayMetrics shown = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(shown);
        return Math.max(0, real.heightPixels - shown.heightPixels);
    }

    private static int dimen(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
