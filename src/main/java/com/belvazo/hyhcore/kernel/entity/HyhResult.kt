/*
 * Models the server's error reply (code, message and a raw "next" string) and rebuilds it from a
 * HyhRemoteException whose text holds that reply as JSON. fromException parses the outer JSON,
 * then parses the embedded next string into errorNext, which is what hasNext checks. Code 0 means
 * success and code 2 means the login has expired.
 */
package com.belvazo.hyhcore.kernel.entity

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.belvazo.hyhcore.kernel.net.HyhRemoteException
import com.belvazo.hyhcore.utils.JsonUtils
import com.belvazo.hyhlibrary.util.Logger

class HyhResult(@SerializedName("ERRORCODE") var errorCode: Int, @SerializedName("ERRORMSG") var errorMessage: String?, @SerializedName("ERRORNEXT") var errorNextstr: String?) {

    /**
     * Set only by fromException from errorNextstr, so it stays null when that string is absent or
     * parses to null.
     */
    var errorNext: ErrorNextEntity? = null

    fun hasNext(): Boolean {
        return errorNext != null
    }

    /**
     * 请求成功
     */
    fun isSuccessful(): Boolean = errorCode == 0

    /**
     * 登陆已过期
     */
    fun isLoginExpired(): Boolean = errorCode == 2

    companion object {
        private const val TAG = "HyhResult"

        /**
         * 解析异常中的 HyhResult
         *
         * @return 解析出错将会返回 null
         */
        @JvmStatic
        fun fromException(throwable: Throwable): HyhResult? {
            // Any other throwable type returns null, which callers read as "not a server-side
            // error".
            if (throwable is HyhRemoteException) {
                try {
                    val result = JsonUtils.fromJson(throwable.hyhResult, HyhResult::class.java)
                    result.errorNextstr?.let {
                        result.errorNext = JsonUtils.parseJson(it, ErrorNextEntity::class.java)
                    }
                    return result
                } catch (ex: JsonSyntaxException) {
                    Logger.e(TAG, "unable to resolve response: ${throwable.hyhResult}")
                }
            }
            return null
        }
    }
}
