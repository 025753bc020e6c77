package com.cmic.sso.sdk.utils;

import android.content.Context;
import android.os.Bundle;

/**
 * 应用标识与 hook 检测
 */
public class HookChecker {

    /** 包名加签名摘要，ks 文件名按应用区分 */
    public static String getAppIdentity(Context context) {
        String pkg = context.getPackageName();
        return pkg + HashUtils.md5Hex(DeviceInfoUtils.getSignature(context, pkg));
    }

    /** 检测到 hook 框架时返回 1，否则 0 */
    public static int check(Context context, Bundle args) {
        String[] frameworks = {"de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS$2"};
        for (String name : frameworks) {
            try {
                Class.forName(name, false, ClassLoader.getSystemClassLoader());
                AuthLogger.error("HookChecker", "hook framework " + name, args);
                return 1;
            } catch (Throwable e) {
                // 不存在
            }
        }
        return 0;
    }
}
