package com.belvazo.hyhlibrary.util;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide object cache (keyed by name) and the small unit and phone-number helpers that the
 * callers reach through it.
 */
public final class ObjectCache {

    private static final ConcurrentHashMap<String, Object> CACHE = new ConcurrentHashMap<>();

    private ObjectCache() {
    }

    public static Object get(String key) {
        return CACHE.get(key);
    }

    public static void put(String key, Object value) {
        if (value == null) {
            CACHE.remove(key);
        } else {
            CACHE.put(key, value);
        }
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    /** An 11-digit mobile number starting with 1. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** Hides the middle four digits of a mobile number: 138****5678; other text is kept. */
    public static String formatPhoneNumber(String phone) {
        if (!isValidPhone(phone)) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
