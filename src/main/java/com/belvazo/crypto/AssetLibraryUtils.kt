/*
 * Copies asset files into the app's files directory, computes MD5 digests of assets and streams,
 * and keeps the name of the loaded library file in the private "loader" preferences. Copies,
 * checksums and the saved record all use the directory from getLibraryDir, so a saved file name
 * resolves back to the copied file. Only stored names of the form lib<name>_…soo are accepted
 * back.
 */
package com.belvazo.crypto

import android.content.Context
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest

internal object AssetLibraryUtils {
    /**
     * 将指定的 assets 文件复制到 so 库目录下
     */
    @Throws(IOException::class)
    fun copyAssets(context: Context, assetList: Collection<String>): List<File> {
        // Each asset goes to a file of the same name in the library directory; an IOException on
        // any asset aborts the whole call, leaving earlier copies on disk.
        return assetList.map { assetName ->
            (getLibraryDir(context).let {
                File(it, assetName)
            }).let {
                if (!it.exists()) {
                    it.createNewFile()
                }
                // outputStream truncates an existing file, so an older, longer copy leaves no
                // trailing bytes.
                context.resources.assets.open(assetName).use { input ->
                    it.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
                it
            }
        }
    }

    /**
     * 获取 so 库存放目录
     */
    fun getLibraryDir(context: Context): File {
        return context.filesDir
    }

    /**
     * 已加载的 so 库在 SharedPreference 中的键名
     */
    private fun getPreferenceKey(libraryName: String): String {
        // For example, library name "bee" gives the key "loaded_bee_soo".
        return "loaded_${libraryName}_soo"
    }

    /**
     * 查询 SharedPreference 中已加载的 so 库
     */
    fun getLoadedFile(context: Context, libraryName: String): File? {
        return context.getSharedPreferences(
            "loader", Context.MODE_PRIVATE
        ).getString(getPreferenceKey(libraryName), null)?.let { fileName ->
            if (fileName.startsWith("lib${libraryName}_") && fileName.endsWith(".soo")) {
                fileName
            } else {
                null
            }
        }?.let {
            File(getLibraryDir(context), it)
        }
    }

    /**
     * 计算 assets 中 so 库的 MD5，读取失败时返回 null
     */
    fun getAssetChecksum(context: Context, assetName: String): ByteArray? {
        return try {
            // The stream is closed by computeMd5; a missing asset raises IOException and returns
            // null.
            computeMd5(context.resources.assets.open(assetName))
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Md5 计算
     */
    fun computeMd5(inputStream: InputStream): ByteArray {
        // The whole stream is read into memory before hashing and is closed by use.
        val bytes = inputStream.use {
            it.readBytes()
        }
        return MessageDigest.getInstance("MD5").digest(bytes)
    }

    /**
     * 记录已加载的 so 库在 SharedPreference
     */
    fun saveLoadedFile(context: Context, libraryName: String, libraryAssetName: String) {
        // Only the file name is stored, not a path, and apply writes it asynchronously.
        context.getSharedPreferences(
            "loader", Context.MODE_PRIVATE
        ).edit().putString(getPreferenceKey(libraryName), libraryAssetName).apply()
    }
}
