/*
 * Stand-in for the Weibo 4.x SDK's helpers (com.sina.weibo.sdk.utils, not served by any registry):
 * a fresh id for a shared object.
 */
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
