/*
 * Stores the app's package name in a static field when the first instance is built, so code
 * without a Context can read it later.
 */
package com.zendarel.utils.download.app;

import android.content.Context;

public class AppPackage {

    private static AppPackage instance;
    public Context context = null;

    public static String packageName;

    public AppPackage(Context context) {
        this.context = context;
        // 取包名
        try {
            // Any exception is swallowed, which leaves the name null or at its earlier value.
            packageName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).packageName;
        } catch (Exception e) {

        }
    }

    public static AppPackage getInstance(Context context) {
        if (instance == null) {
            instance = new AppPackage(context);
        }
        return instance;
    }

    public static String getPackageName() {
        return packageName;
    }

}
