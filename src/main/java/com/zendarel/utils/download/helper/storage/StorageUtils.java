/*
 * Static helpers that report free system RAM through ActivityManager, free bytes at a filesystem
 * path through StatFs, and whether primary external storage is mounted along with its absolute
 * path, with no shared state between them.
 */
package com.zendarel.utils.download.helper.storage;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

public class StorageUtils {

    public static long getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }


    public static long getAvailableStorageSize(String path) {
        StatFs statFs = new StatFs(path);
        // Four blocks are held back from the free count, so 1000 free blocks of 4096 bytes give
        // 996 × 4096 = 4,079,616 bytes, and fewer than four free blocks give a negative result.
        long availableBlocks = statFs.getAvailableBlocks() - 4L;
        long blockSize = statFs.getBlockSize();
        return availableBlocks * blockSize;
    }


    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals("mounted");
    }


    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
