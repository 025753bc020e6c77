package com.zendarel.adutil;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {

    /**
     * 判断应用是否已获得指定权限
     */
    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
