package com.cmic.sso.sdk.utils;

import java.util.concurrent.ConcurrentHashMap;

import auth.keystore.TokenListener;

/**
 * 按 traceId 登记的结果回调
 */
public class CallbackRegistry {
    private static final ConcurrentHashMap<String, TokenListener> LISTENERS = new ConcurrentHashMap<>();

    public static void register(String traceId, TokenListener listener) {
        LISTENERS.put(traceId, listener);
    }

    public static boolean contains(String traceId) {
        return traceId != null && LISTENERS.containsKey(traceId);
    }

    public static TokenListener get(String traceId) {
        return traceId == null ? null : LISTENERS.get(traceId);
    }

    public static void remove(String traceId) {
        if (traceId != null) {
            LISTENERS.remove(traceId);
        }
    }
}
