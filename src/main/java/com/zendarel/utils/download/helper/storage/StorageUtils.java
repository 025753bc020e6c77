package com.zendarel.utils.download.helper.storage;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

public class StorageUtils {

    public static long getAvailableMemory(Context paramContext) {
        ActivityManager localActivityManager = (ActivityManager) paramContext.getSystemService("activity");
        ActivityManager.MemoryInfo localMemoryInfo = new ActivityManager.MemoryInfo();
        localActivityManager.getMemoryInfo(localMemoryInfo);
        long l = localMemoryInfo.availMem;
        return l;
    }


    public static long getAvailableStorageSize(String paramString) {
        StatFs localStatFs = new StatFs(paramString);
        long l1 = localStatFs.getAvailableBlocks() - 4L;
        long l2 = localStatFs.getBlockSize();
        return l1 * l2;
    }


    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals("mounted");
    }


    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
