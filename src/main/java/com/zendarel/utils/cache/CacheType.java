package com.zendarel.utils.cache;

/**
 * Where cached data is kept: app-internal storage or external storage.
 */
public enum CacheType {
	/**
	 * Internal storage
	 */
	INTERNAL_CACHE,
	/**
	 * External(sdcard) storage
	 */
	EXTERNAL_CACHE;

}
