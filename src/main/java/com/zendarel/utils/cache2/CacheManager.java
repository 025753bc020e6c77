/*
 * Singleton that keeps a queue of URL and MD5 entries, persisted in FileCacheDatabase, and
 * downloads them one at a time into cache files. Creating it loads every stored row and deletes
 * files older than seven days. addToCache appends new URLs to both the list and the database.
 * onNetworkChanged starts a pass from index 0 after a 10-second delay on network types 1 and 2,
 * and cancels the current download otherwise. Each download feeds a FileCacheWriter whose
 * callbacks either advance index or retry. The busy flag, index and failCount are shared by these
 * callbacks and the background thread.
 */
package com.zendarel.utils.cache2;

import android.content.Context;
import android.text.TextUtils;

import com.zendarel.adutil.LogReporter;
import com.zendarel.adutil.Logger;
import com.zendarel.adutil.net.Downloader;
import com.zendarel.adutil.net.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件缓存管理器
 * 调用示例：
 * 	CacheManager.getInstance(Context context).addToCache(String url,String md5);
 */
public class CacheManager {

	public static Context appContext;//全局context
	
	private CacheConfig config = new CacheConfig();
	private FileCacheDatabase cacheDb;
	private static CacheManager instance;
	private FileCacheWriter writer = null; 
	private Downloader downloader = null;
	private List<CacheEntry> entries = null; 
	private boolean busy = false;
	private int index = 0;           //当前下载的文件在数据库中的索引
	private int failCount = 0;
	/**
	 * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which fits in an int, so the product does not
	 * overflow before widening to long.
	 */
	private long expireMillis = 7 * 24 * 60 * 60 *1000;  //缓存文件的过期时间
	
	/**
	 * 单例
	 * 返回CacheManager的唯一对象
	 * @param context
	 * @return
	 */
	synchronized public static CacheManager getInstance(Context context){
		// A null context returns null instead of an instance, so callers must check the result.
		if(context == null){
			LogReporter.logCacheError(1,"CacheManager: context is null",null);
			return null;
		}
		if(instance == null){
			instance = new CacheManager(context);
		}
		return instance;
	}
	
	private CacheManager(Context context){
		// The application context goes into the static field, so the singleton does not keep a
		// shorter-lived context alive.
		this.appContext = context.getApplicationContext();
		this.cacheDb = new FileCacheDatabase(appContext);
		entries = cacheDb.queryAll();       //查询出所有需要缓存的文件信息
		// Expiry cleanup runs only here, once, when the singleton is first built.
		cleanExpired();
	}
	
	/**
	 * 开始下载文件
	 * @param context
	 * @param entry
	 */
	private void startDownload(Context context, final CacheEntry entry){
		//如果没有需要缓存的文件
		if(entries == null){
			Logger.debug("Ad_Android_SDK","No Cache File");
			busy = false ;
			return ;
		}
		if(entries.size() <= index){
			Logger.debug("Ad_Android_SDK","Cache File Finish");
			busy = false ;
			return ;
		}
		
		// Set before any work so that onNetworkChanged does not start a second pass while this one
		// runs.
		busy = true ;
		
		// A file that already exists is skipped by moving straight to the next entry, without
		// downloading.
		if (CacheFiles.cacheExists(appContext,entry.url)) {
			advanceQueue(entry);
			Logger.debug("Ad_Android_SDK","CacheManager:文件已存在");
		}else{
			downloader = new Downloader();
			// The directory and name must match what CacheFiles.getCachedFilePath recomputes
			// later; both prefer the external directory when it is usable.
			writer = new FileCacheWriter(chooseCacheDir(context), 
					buildFileName(entry.url, entry.fileSuffix), 
					entry.md5, 
					new FileCacheWriter.FileCacheCallback() {
						@Override
						public void onStop() {
							busy = false;
						}
						@Override
						public void onError(Exception e, int errType) {
							Logger.error("Ad_Android_SDK",errType + "  " + e.getMessage());
							// Starting from failCount 0, the first three failures retry the same
							// entry; the fourth makes failCount 4, moves index on, and starts the
							// next entry.
							failCount++;
							if(entries.size() <= index){
								busy = false;
								return ;
							}
							
							//同一文件失败超过3次后，继续下载下一个文件
							if(failCount > 3){
								index++;
								if(entries.size() <= index){
									busy = false;
									return ;
								}
							}
							
							// The retry reads the entry at the current index, not the captured
							// entry, so a skip takes effect here.
							startDownload(appContext, entries.get(index));
						}
						@Override
						public void onSuccess() {
							Logger.debug("Ad_Android_SDK","文件缓存成功："+entry.url);
							advanceQueue(entry);
						}
					});
			
			downloader.start(entry.url,null,null);
			downloader.setCallback(writer);
		}
	}
	
	/**
	 *文件下载成功，相关属性重置，开始下载下一个
	 * 
	 * @param entry
	 */
	private void advanceQueue(final CacheEntry entry){
		// Resetting failCount gives the next entry its own retry budget.
		failCount = 0 ;
		index++ ;
		if(index >= entries.size()){
			Logger.debug("Ad_Android_SDK","文件缓存完成");
			busy = false ;
			return ;
		}
		startDownload(appContext, entries.get(index));
	}
	
	/**
	 * 判断是否缓存过相同的url
	 * 
	 * @param url
	 * @return
	 */
	private boolean containsUrl(String url) {
		if(entries != null && entries.size()>0){
			for (int i = 0,size = entries.size(); i < size; i++) {
				CacheEntry entry = entries.get(i);
				// An exact string match, so URLs that differ only in case or query string count as
				// distinct.
				if(entry.url.equals(url))
					return true ;
			}
		}
		return false ;
	}
	
	/**
	 *根据config类返回合适的存储路径（外存或者内存）
	 * 
	 * @param context
	 * @return
	 */
	private String chooseCacheDir(Context context) {
		String location;
		// External is preferred; an empty result (unmounted, under 10 MB free, or no directory)
		// falls back to the internal cache.
		if(config.getLocation() == CacheConfig.CacheLocation.EXTERNAL_CACHE){
			location = CacheFiles.getExternalCacheDirPath(context);
			if(!TextUtils.isEmpty(location))
				return location;
		}
		location = CacheFiles.getInternalCacheDirPath(context);
		return location;
	}
	
	/**
	 * 组装url和fileSuffix，返回文件名称
	 * 
	 * @param url
	 * @param fileSuffix
	 * @return
	 */
	private String buildFileName(String url,String fileSuffix){
		if(TextUtils.isEmpty(url)||TextUtils.isEmpty(fileSuffix)){
			throw new NullPointerException("url or fileSuffix is null");
		}
		// Same scheme as CacheFiles.getCachedFilePath, for example a ".mp4" entry becomes
		// "<uuid>.mp4", so later lookups find the file.
		return CacheFiles.getUniqueName(url)+"."+fileSuffix;
	}
	
	/**
	 *删除过期的缓存文件
	 */
	private void cleanExpired(){
		if(entries != null && entries.size()>0){
			for (int i = 0,size = entries.size(); i < size; i++) {
				CacheEntry entry = entries.get(i);
				// An entry expires when saveTime is more than 604,800,000 ms before now, for
				// example one saved eight days ago. Its row is removed only if the file deletion
				// succeeds, and the in-memory list keeps the entry either way.
				if((System.currentTimeMillis() - expireMillis) > entry.saveTime){
					if(CacheFiles.deleteCache(appContext,entry.url)){
						cacheDb.deleteByUrl(entry.url);
					}
				}
			}
		}
	}
	
	/**
	 * 网络环境变化时，开启或者关闭缓存服务
	 */
	public void onNetworkChanged(){
		// The index resets before any check, so a pass that is already running continues from the
		// start of the list.
		index = 0 ; //从头开始重新加载
		if(appContext != null){
			final int netType = NetworkUtil.getNetworkType(appContext);
			// Only types 1 and 2 start a pass; any other value cancels the active download.
			if(netType == 1 || netType == 2){
				Logger.debug("Ad_Android_SDK",CacheManager.class.getName()+" wifi状态");
				if(!busy && entries != null && entries.size()>0 && index < entries.size()){
					busy = true;
					//在新线程中延迟10秒后开始下载
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								Thread.sleep(10000);
								startDownload(appContext, entries.get(0));
							} catch (InterruptedException e) {
								busy = false;
								LogReporter.logCacheError(1, e.getMessage(), null);
							}
						}
					}).start();
				}
			}else{
				Logger.debug("Ad_Android_SDK",CacheManager.class.getName()+" 其他网络状态");
				if(downloader != null){
					downloader.cancel();
				}
			}
		}
	}
	
	/**
	 *添加文件url到数据库
	 * 
	 * @param url  待下载的文件url链接
	 * @param md5  待下载的文件的MD5值
	 */
	public void addToCache(String url,String md5){
		// The suffix is computed only for a non-empty URL, because getFileSuffix calls contains on
		// it.
		String fileSuffix = TextUtils.isEmpty(url) ? "" : CacheFiles.getFileSuffix(url);
		if(TextUtils.isEmpty(url) || TextUtils.isEmpty(fileSuffix))
			LogReporter.logCacheError(1,"CacheManager: url is null",null);
		else if(TextUtils.isEmpty(md5))
			LogReporter.logCacheError(1, "CacheManager: md5 is null", null);
		else{
			if(entries == null){
				entries = new ArrayList<CacheEntry>();
			}
			// A URL that is already queued is ignored and keeps its first MD5. saveTime is stamped
			// now, which is the value cleanExpired later measures against.
			if(!containsUrl(url)){
				CacheEntry entry = new CacheEntry();
				entry.url = url;
				entry.md5 = md5;
				entry.fileSuffix = fileSuffix;
				entry.saveTime = System.currentTimeMillis();
				entries.add(entry);
				cacheDb.insertEntry(entry);
			}
		}
	}
}
