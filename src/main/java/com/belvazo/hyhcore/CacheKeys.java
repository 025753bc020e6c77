package com.belvazo.hyhcore;

/**
 * Keys of the objects kept in the object cache: each starts with PREFIX, then the object's name.
 */
public final class CacheKeys {
    public static final String PREFIX = "hyh_cache_";

    private CacheKeys() {
    }
}
