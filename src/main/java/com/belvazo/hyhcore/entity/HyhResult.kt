/*
 * Wraps a server result whose code decides the outcome: zero means success and two means the login
 * has expired. fromException recovers such a result from an ApiError and yields null for any other
 * throwable.
 */
package com.belvazo.hyhcore.entity

import com.google.gson.annotations.SerializedName
import com.belvazo.hyhcore.net.ApiError

/**
 * 请求结果的顶级类，每个请求结果都伴随着一个[code]，0表示成功，非0表示失败。
 * 失败时，一般会伴随一个[message]，以及[next]实体。
 */
open class HyhResult(
        @SerializedName("ERRORCODE")
        var code: Int,
        @SerializedName("ERRORMSG")
        var message: String?,
        @SerializedName("ERRORNEXT")
        var next: ErrorNextEntity?
) {
    /**
     * 判断是否请求成功
     */
    open fun isSuccessful(): Boolean {
        return code == 0
    }

    /**
     * 判断登录是否失效
     */
    fun isLoginExpired(): Boolean {
        // An expired login is a particular failure, so code 2 also makes isSuccessful return
        // false.
        return code == 2
    }

    companion object {
        @Suppress("unused")
        private const val TAG = "HyhResult"

        /**
         * 将异常转换成HyhResult
         */
        @JvmStatic
        fun fromException(throwable: Throwable): HyhResult? {
            return if (throwable is ApiError) {
                throwable.error
            } else {
                null
            }
        }
    }
}
