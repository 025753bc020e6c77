/*
 * Holds the preferred cache location, external storage by default, which CacheManager reads to
 * choose a download directory.
 */
package com.zendarel.utils.cache2;

public class CacheConfig {
    private CacheLocation location = CacheLocation.EXTERNAL_CACHE;

    public CacheLocation getLocation() {
        return location;
    }

    public enum CacheLocation {
        INTERNAL_CACHE,//通过context.getCacheDir()获取的内存存储地址
        EXTERNAL_CACHE//SD卡存储地址
    }
}
