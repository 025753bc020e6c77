package com.belvazo.crypto

import android.content.Context
import android.util.Base64
import android.util.Log
import java.util.zip.CRC32

/**
 * 基于 native so 库的加解密实现，以单例方式使用。
 * 使用前需先为 [libraryName] 赋值，否则创建实例时抛出 [IllegalArgumentException]。
 */
class BeeCrypto private constructor(context: Context) {
    companion object {
        /**
         * 指定需加载的 so 库前缀（assets 中的文件名形如 `lib<前缀>_<abi>.soo`）
         */
        var libraryName: String? = null
        //  日志输出标识
        private const val TAG = "BeeCrypto"
        // 调试日志变量
        private var debugLogging = false

        /**
         * Volatile so the unlocked first read sees a fully built instance, not one still running
         * init.
         */
        @Volatile
        private var instance: BeeCrypto? = null

        fun getInstance(context: Context): BeeCrypto {
            return instance ?: synchronized(this) {
                // Only the first caller's context is used, as its application context, so no
                // Activity is held; later contexts are ignored.
                instance ?: BeeCrypto(context.applicationContext).also { instance = it }
            }
        }
    }

    val appSecVersion: String?

    init {
        // The library must load before any native call below. A null libraryName throws here,
        // instance stays null, and the next getInstance tries again.
        libraryName?.let {
            LibraryLoader.load(context, it)
        } ?: throw IllegalArgumentException("In order to load dynamic libraries, the library name must be set first")
        nativeInit(context)
        appSecVersion = getAppSecVer()
        if (debugLogging) {
            // 打印 so 库版本号
            Log.v(TAG, "Loaded appSecVersion = $appSecVersion")
        }
    }

    /**
     * 解密方法
     * @param source [ByteArray] 源数据
     * @param material [String] 使用的 key 或 iv
     */
    fun decrypt(source: ByteArray, material: String): ByteArray? {
        // 1. 首先进行 BASE64 解码，头部存在 8 位 checkSum，此处去除
        val base64 = Base64.decode(source.sliceArray(8 until source.size), Base64.DEFAULT)
        // Operation 2 decrypts, and a null result is passed through. A source shorter than 8 bytes
        // leaves an empty array to decode.
        return process(2, base64, material.toByteArray())
    }

    /**
     * 加密方法
     * @param source [ByteArray] 源数据
     * @param material [String] 使用的 key 或 iv
     */
    fun encrypt(source: ByteArray, material: String): ByteArray {
        // 1. 源数据进行加密
        // 2. 然后进行 BASE64 编码
        val base64 = Base64.encode(process(1, source, material.toByteArray()), Base64.DEFAULT)
        // 3. 编码后的数据进行 CRC32Hex 计算
        val checkSum = crc32Hex(base64)
        // 4. CRC32Hex 进行左补零至 8 字节数据（若 checkSum.length < 8）
        return (if (checkSum.size < 8) (ByteArray(8 - checkSum.size) + checkSum) else checkSum.copyOfRange(0, 8)) + base64
    }

    /**
     * `native` 方法：加解密处理
     * @param operation  [Int]        1: 加密， 2: 解密
     * @param source     [ByteArray]  源数据
     * @param keyOrIv    [ByteArray]  加解密使用的 Key 或 Iv
     */
    private external fun process(operation: Int, source: ByteArray, keyOrIv: ByteArray): ByteArray?

    /**
     * `native` 方法：初始化
     * @param context [Context]   上下文
     */
    private external fun nativeInit(context: Context)

    /**
     * `native` 方法：获取 so 库的版本号
     */
    private external fun getAppSecVer(): String?

    @Synchronized
    private fun crc32Hex(byteArray: ByteArray): ByteArray {
        val crc32 = CRC32()
        crc32.update(byteArray)
        // Lowercase hex without leading zeros, 1 to 8 ASCII bytes. For example, 0x00ab12cd gives
        // "ab12cd", and encrypt puts two 0x00 bytes in front of it.
        return crc32.value.toString(16).toByteArray()
    }
}
