/*
 * Loads a native library for a given name, trying the file recorded as loaded earlier before
 * falling back to the assets. The recorded file is used only when its MD5 equals that of the
 * same-named asset, so a changed asset forces a fresh copy. Asset candidates are files named
 * lib<name>_<abi>.soo whose ABI appears in supportedAbis. Every candidate is copied first, then
 * they are loaded one by one until one succeeds, and that name is saved. Because load is
 * synchronized on the companion, concurrent callers cannot copy or load at the same time.
 */
package com.belvazo.crypto

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.Log

class LibraryLoader {
    companion object {
        //  日志输出标识
        private const val TAG = "CryptoLoader"

        // 系统支持的 ABI LIST
        private val supportedAbis: Array<String> = init()

        /**
         * 从 assets 中加载 so 库
         */
        @SuppressLint("UnsafeDynamicallyLoadedCode")
        private fun loadFromAssets(context: Context, libraryName: String) {
            // assets.list("") lists the asset root; a null result throws through !!.
            context.resources.assets.list("")!!
                .filter {
                    // With name "bee", "libbee_arm64-v8a.soo" reduces to "arm64-v8a". A name
                    // without the prefix and suffix stays whole and matches only if it equals an
                    // ABI.
                    it.removePrefix("lib${libraryName}_").removeSuffix(".soo") in supportedAbis
                }.toMutableList().also { candidateLibraries ->
                    if (candidateLibraries.isEmpty()) {
                        // When nothing matches, the method returns without loading anything and
                        // without throwing.
                        Log.v(TAG, "No libraries found for supported ABIs in assets")
                    } else {
                        // All candidates are copied before any load, and they are tried in
                        // asset-list order, not ABI preference order.
                        for (libraryFile in AssetLibraryUtils.copyAssets(context, candidateLibraries)) {
                            runCatching {
                                System.load(libraryFile.absolutePath)
                                AssetLibraryUtils.saveLoadedFile(context, libraryName, libraryFile.name)
                                Log.v(TAG, "Successfully load ${libraryFile.name}")
                                // A non-local return through the inline runCatching ends
                                // loadFromAssets after the first successful load.
                                return
                            }.onFailure {
                                // A failed load is logged and the next candidate is tried.
                                Log.e(TAG, Log.getStackTraceString(it))
                            }
                        }
                    }
                }
        }

        /**
         * 加载策略：优先加载之前已 prefetch 的 so 库，失败时从 assets 中加载
         */
        @Synchronized
        fun load(context: Context, libraryName: String) {
            if (!loadPrefetched(context, libraryName)) {
                loadFromAssets(context, libraryName)
            }
        }

        /**
         * 加载之前存在 prefetched 的 so 库
         */
        @SuppressLint("UnsafeDynamicallyLoadedCode")
        private fun loadPrefetched(context: Context, libraryName: String): Boolean {
            val file = AssetLibraryUtils.getLoadedFile(context, libraryName)
            if (file == null || !file.exists() || !file.isFile) {
                return false
            }

            val actualChecksum = AssetLibraryUtils.computeMd5(file.inputStream())
            // Copies keep their asset names, so the stored file name also names the asset holding
            // the expected digest.
            val expectedChecksum = file.name.let {
                AssetLibraryUtils.getAssetChecksum(context, it)
            }
            if (expectedChecksum == null || !actualChecksum.contentEquals(expectedChecksum)) {
                return false
            }

            // recoverCatching turns a load failure into false, so load falls back to the assets;
            // getOrThrow throws only if logging itself fails.
            return runCatching {
                System.load(file.absolutePath)
                Log.v(TAG, "Successfully prefetch and load ${file.absolutePath}")
                true
            }.recoverCatching {
                Log.e(TAG, Log.getStackTraceString(it))
                false
            }.getOrThrow()
        }

        /**
         * 初始化 [supportedAbis] 支持的 abi 列表
         */
        private fun init(): Array<String> {
            // Below API 21, an ABI string containing "arm" or "x86" is mapped to a fixed pair of
            // ABIs, and any other value is used alone.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Build.SUPPORTED_ABIS
            } else if (Build.CPU_ABI.contains("arm")) {
                arrayOf("arm64-v8a", "armeabi-v7a")
            } else if (Build.CPU_ABI.contains("x86")) {
                arrayOf("x86", "x86_64")
            } else {
                arrayOf(Build.CPU_ABI)
            }
        }
    }
}
