/*
 * Configures the app's Glide instance: cache sizes, log level and network loading through the
 * shared OkHttp client. applyOptions takes the device-computed defaults for the memory cache and
 * bitmap pool, and caps the internal disk cache. registerComponents sends plain URL loads through
 * OkHttp and adds HyhUrl as a model that Glide can load, handled by HyhUrlLoader.
 */
package com.belvazo.hyhcommon.component.app

import android.content.Context
import android.os.Environment
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.belvazo.hyhcore.entity.HyhUrl
import com.belvazo.hyhcore.net.RemoteHelper
import java.io.InputStream

@GlideModule
class HyhGlideModule : AppGlideModule(){
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val calculator = MemorySizeCalculator.Builder(context).build()
        val memoryCacheSize = calculator.memoryCacheSize
        val bitmapPoolSize = calculator.bitmapPoolSize
        // 16 * 1024 * 1024 = 16,777,216 bytes in the app's internal cache directory.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, 16 * 1024 * 1024L))  // 16m
        builder.setMemoryCache(LruResourceCache(memoryCacheSize.toLong()))
        builder.setBitmapPool(LruBitmapPool(bitmapPoolSize.toLong()))
        builder.setLogLevel(Log.ERROR)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Replace rather than append, so ordinary GlideUrl loads also go through
        // RemoteHelper.httpClient instead of Glide's default fetcher.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory( RemoteHelper.httpClient))
        // Lets Glide turn a HyhUrl model into an InputStream.
        registry.append(HyhUrl::class.java, InputStream::class.java, HyhUrlLoader.HyhUrlLoaderFactory())
    }

    companion object {
        /**
         * Built once, on first access to the companion, from the external storage root.
         */
        val IMG_DATA_PATH = Environment.getExternalStorageDirectory().path+"/Hyh/imgdata/"
    }
}
