/*
 * Maps a URL to a cache file name and finds, checks or deletes that file in the external or
 * internal cache directory. getCachedFilePath joins getUniqueName and getFileSuffix into a name
 * and looks for it first under the external directory, then under the internal one; cacheExists
 * and deleteCache both build on that lookup. getExternalCacheDirPath returns an empty string when
 * storage is not mounted or has under 10 MB free, so callers treat empty as "not available".
 * CacheManager builds download names with the same scheme, which is what lets later lookups find
 * the files.
 */
package com.zendarel.utils.cache2;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.zendarel.adutil.Logger;

import java.io.File;
import java.util.UUID;

/**
 * 提供磁盘文件缓存管理功能
 */
public class CacheFiles {

    public static boolean deleteCache(Context context,String url) {
        String filePath = getCachedFilePath(context,url);
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                return file.delete();
            }
        }
        return false;
    }

    public static boolean cacheExists(Context context,String url){
        String filePath = getCachedFilePath(context,url);
        // True only when the file exists in one of the two directories, because getCachedFilePath
        // returns null otherwise.
        return filePath != null;
    }

    /***
     * 返回外部存储的可用空间（MB），出错时返回0
     * @return
     */
    private static int getFreeSpaceMb(){
        try {
            File pathFile = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(pathFile.getPath());
            // Available blocks times block size gives free bytes, divided by 1048576 bytes per MB;
            // for example 5000 blocks of 4096 bytes is 20,480,000 bytes, about 19.5, and the int
            // cast truncates it to 19.
            return (int)((double)statFs.getAvailableBlocks() * (double)statFs.getBlockSize() / 1048576.0D);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 在外部存储 / sdcard / Android / data / package_name / cache,返回getExternalCacheDir()路径
     * @param context
     * @return
     */
    public static String getExternalCacheDirPath(Context context) {
        if (Environment.getExternalStorageState().equals("mounted")) {
            int freeSpaceMb = getFreeSpaceMb();
            // Under 10 MB free counts as unusable; the empty result makes
            // CacheManager.chooseCacheDir fall back to the internal directory.
            if(10 > freeSpaceMb){
                Logger.warn("Ad_Android_SDK","Insufficient storage space, please free storage manually!");
                return "";
            }
            File externalCacheDir = context.getExternalCacheDir();
            String externalCacheDirPath = "";
            if (externalCacheDir != null) {
                externalCacheDirPath = externalCacheDir.getPath();
            }

            return externalCacheDirPath;
        } else {
            Logger.info("Ad_Android_SDK","get sdcard write permission failed!");
        }
        return "";
    }

    /**
     * 获取当前url对应的缓存路径
     */
    public static String getCachedFilePath(Context context,String url) {
        // An empty URL yields null, so cacheExists returns false and deleteCache returns false for
        // it.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String fileSuffix = getFileSuffix(url);
        String localCacheFileName = getUniqueName(url) + "." + fileSuffix;
        String externalCacheFileDirPath = getExternalCacheDirPath(context);
        String internalCacheFileDirPath = getInternalCacheDirPath(context);
        // An empty directory path leaves only a separator in front of the file name.
        String externalCacheFilePath = externalCacheFileDirPath + File.separator + localCacheFileName;
        String internalCacheFilePath = internalCacheFileDirPath + File.separator + localCacheFileName;

        // The external copy is checked first, so a file present in both places resolves to the
        // external one.
        File file = new File(externalCacheFilePath);
        if (file.exists()) {
            return externalCacheFilePath;
        }
        file = new File(internalCacheFilePath);
        if (file.exists()) {
            return internalCacheFilePath;
        }
        return null;
    }

    /**
     * 根据url生成一个唯一的且长度相对一致的uuidName
     */
    public static String getUniqueName(String url) {
        String uuidName = null;
        if (!TextUtils.isEmpty(url)) {
            int length = url.length();
            if (length > 5) {
                // The high 64 bits come from the whole URL's hash and the low 64 bits from the
                // hash of its second half; for a 10-character URL that half is substring(5, 10).
                // URLs of five characters or fewer get zero low bits, and an empty URL gives null.
                uuidName = new UUID(url.hashCode(), url.substring(length / 2, length).hashCode()).toString();
            } else {
                uuidName = new UUID(url.hashCode(), 0).toString();
            }
        }
        return uuidName;
    }

    /**
     * 获取缓存地址内存存储地址
     *
     * @param context
     * @return context.getCacheDir()
     */
    public static String getInternalCacheDirPath(Context context) {
        File cacheDir = context.getCacheDir();
        String dirPath = "";
        // No cache directory gives an empty string, which callers treat as unavailable.
        if (cacheDir != null && !TextUtils.isEmpty(cacheDir.getPath())) {
            dirPath = cacheDir.getPath();
        }
        return dirPath;
    }

    /**
     * 根据url中是否包含相应的后缀，返回对应的文件后缀
     *
     * @param url
     * @return
     */
    public static String getFileSuffix(String url) {
        String fileSuffix = "";
        // The checks run in a fixed order and a later match overwrites an earlier one, so a URL
        // containing both ".jpg" and ".gif" yields "gif". A URL with none of them yields "", which
        // addToCache rejects. The URL must be non-null here.
        if (url.contains(".jpg")) {
            fileSuffix = "jpg";
        }
        if (url.contains(".png")) {
            fileSuffix = "png";
        }
        if (url.contains(".mp4")) {
            fileSuffix = "mp4";
        }
        if (url.contains(".mp3")) {
            fileSuffix = "mp3";
        }
        if (url.contains(".gif")) {
            fileSuffix = "gif";
        }
        return fileSuffix;
    }

}
