package com.belvazo.hyhlibrary.utils;

/**
 * Reads the third-party bindings status that the server gives as one number, a bit a platform: the
 * first account (WeChat, platform 1) is bit 1, the second (QQ, platform 2) bit 2.
 */
public final class BindStatusUtils {

    private BindStatusUtils() {
    }

    public static boolean firstAccountStatus(int status) {
        return (status & 1) != 0;
    }

    public static boolean secondAccountStatus(int status) {
        return (status & 2) != 0;
    }
}
