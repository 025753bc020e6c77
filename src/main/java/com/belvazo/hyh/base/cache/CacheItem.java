/*
 * Pairs a cache key with the absolute time, in epoch milliseconds, at which the entry expires.
 */
package com.belvazo.hyh.base.cache;

import java.io.Serializable;

public class CacheItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String key;

	private long timeStamp = 0;

	public CacheItem(String key, long cacheTime) {
		super();
		this.key = key;
		// cacheTime is in seconds; for example, 60 at a current time of 1,000,000 ms gives a
		// timeStamp of 1,060,000.
		this.timeStamp = System.currentTimeMillis() + cacheTime * 1000;
	}

	public String getKey() {
		return key;
	}

	public long getTimeStamp() {
		return timeStamp;
	}
}
