/*
 * Sets Glide's caches for the app. The disk cache lives in the fixed directory
 * AppConstants.DISK_CACHE_PATH and is capped at 60 MB. The memory cache and bitmap pool are sized
 * for the device by MemorySizeCalculator. registerComponents adds nothing.
 */
package com.belvazo.hyh.engine;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;
import com.belvazo.hyhcore.AppConstants;

import java.io.File;

public class HyhGlideModule implements GlideModule{
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        MemorySizeCalculator calculator = new MemorySizeCalculator(context);
        int memoryCacheSize = calculator.getMemoryCacheSize();
        int bitmapPoolSize = calculator.getBitmapPoolSize();
        builder.setDiskCache(new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                File externalCacheDir = new File(AppConstants.DISK_CACHE_PATH);
                // The directory is created if it is absent; the result of mkdirs is ignored, so an
                // existing directory is fine.
                externalCacheDir.mkdirs();
                // 60 * 1024 * 1024 = 62,914,560 bytes.
                return DiskLruCacheWrapper.get(externalCacheDir, 60 * 1024 * 1024);
            }
        });
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(bitmapPoolSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
