package com.cmic.sso.sdk.utils;

public class TimeUtils {
    public static String currentMillisString() {
        return String.valueOf(System.currentTimeMillis());
    }
}
