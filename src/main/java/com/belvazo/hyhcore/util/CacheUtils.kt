package com.belvazo.hyhcore.util

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The app's caches: the internal and external cache directories.
 */
object CacheUtils {
    /** Deletes everything inside the cache directories; the directories stay. */
    @JvmStatic
    fun clearCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    @JvmStatic
    fun getInternalFilesDir(context: Context): File = context.filesDir

    /** The size of the cache directories for display, e.g. "1.50MB". */
    @JvmStatic
    fun getCacheSize(context: Context): String {
        val bytes = cacheDirs(context).sumOf { dir -> dir.walkTopDown().filter { it.isFile }.sumOf { it.length() } }
        return when {
            bytes < 1024 -> "${bytes}B"
            bytes < 1024 * 1024 -> String.format(Locale.US, "%.2fKB", bytes / 1024.0)
            else -> String.format(Locale.US, "%.2fMB", bytes / (1024.0 * 1024.0))
        }
    }

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)
}
