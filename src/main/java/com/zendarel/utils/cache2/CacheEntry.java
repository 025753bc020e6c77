/*
 * One cached-file record that FileCacheDatabase maps to and from an AdFileDataCache row.
 */
package com.zendarel.utils.cache2;

/**
 * 缓存文件实体类，对应于数据库中AdFileDataCache表
 *
 */
public class CacheEntry {
	public String url;
	public String md5;
	public String fileSuffix = ".cache";
	public int cacheState = 1;
	public String filePath = null;								// 缓存文件存放的完整路径
	public long saveTime;
}
