/*
 * Sets up Glide's caches when Glide builds its options. The memory cache and the bitmap pool take
 * their sizes from a MemorySizeCalculator built for this context. The disk cache factory deletes
 * the image folder on external storage, then places the cache under the app's external cache
 * directory. The @GlideModule annotation lets Glide's annotation processor find this class.
 */
package com.belvazo.hyhcore.application;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.belvazo.hyhcore.utils.FileUtils;

import java.io.File;

/**
 * Glide custom Module
 */

@GlideModule
public class HyhGlideModule extends AppGlideModule {

    // 外部存储中的图片缓存目录
    private static final String imageCacheDir = Environment.getExternalStorageDirectory().getPath()
            + "/Hyh/imgdata/";

    @Override
    public void applyOptions(final Context context, GlideBuilder builder) {

        //计算Glide缓存大小
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        // These two values size the memory cache and the bitmap pool at the end of this method.
        int memoryCacheSize = calculator.a();
        int bitmapPoolSize = calculator.b();

        /**
         * 使用外部缓存目录作为磁盘缓存
         */
        builder.setDiskCache(new DiskCache.Factory() {
            // Runs when Glide asks the factory for its disk cache, not during applyOptions, so the
            // folder is deleted at that point.
            @Override
            public DiskCache build() {
                //清除外部存储中的图片缓存目录
                FileUtils.deleteFiles(new File(imageCacheDir), true);
                // getExternalCacheDir returns null when external storage is unavailable, and this
                // factory then returns null.
                File cacheDir = context.getExternalCacheDir();
                if (cacheDir != null) {
                    //获取外部的缓存地址
                    return DiskLruCacheWrapper.a(cacheDir, 20971520L);
                } else {
                    return null;
                }
            }
        });

        // Both caches are LRU structures bounded by the sizes computed above.
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(bitmapPoolSize));
    }
}
