/*
 * Pairs a cache key with an absolute expiry time in epoch milliseconds, fixed when the item is
 * created.
 */
package com.belvazo.hyhcore;

import java.io.Serializable;

public class CacheItem implements Serializable {

    private static final long serialVersionUID = 1L;
    private final String key;
    /**
     * unit:ms
     */
    private long timeStamp = 0;

    public CacheItem(String key, long duration) {
        this.key = key;

        // duration is in seconds: 60 gives now plus 60000 ms.
        this.timeStamp = System.currentTimeMillis() + (duration * 1000);
    }

    public String getKey() {
        return key;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

}
