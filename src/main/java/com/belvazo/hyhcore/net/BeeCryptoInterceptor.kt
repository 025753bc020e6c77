/*
 * Encrypts request bodies and decrypts response bodies with BeeCrypto when a CALLMSGID header is
 * present; otherwise it passes the bytes through unchanged. Both directions get their key from
 * buildHeaderValue: ids listed in constKeyCallMsgId use the request's User-Agent, and all others
 * use the app version code followed by the session's secondId.
 */
package com.belvazo.hyhcore.net

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import app.http.codec.PayloadCodec
import app.http.session.SessionInfo
import com.belvazo.crypto.BeeCrypto

class BeeCryptoInterceptor(
    context: Context,
    private val constKeyCallMsgId: Array<String>,
    private val crypto: BeeCrypto
) : PayloadCodec() {
    /**
     * Read once at construction, so the derived key follows the installed app version.
     */
    private val appVersionCode = PackageInfoCompat.getLongVersionCode(
        context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
    )

    /**
     * 对Request使用[crypto]进行加密. 如果没有CALLMSGID则不加密
     */
    override fun encode(source: ByteArray, sessionInfo: SessionInfo, headerMap: Map<String, String>): ByteArray {
        val callMsgId = headerMap["CALLMSGID"] ?: return source
        // getValue throws NoSuchElementException if the request has no User-Agent header.
        val key = headerMap.getValue("User-Agent")
        return crypto.encrypt(source, buildHeaderValue(callMsgId, sessionInfo, key))
    }

    /**
     * 对Response使用[crypto]进行解密，如果没有CALLMSGID则不解密
     */
    override fun encodeWithHeaders(
        source: ByteArray,
        sessionInfo: SessionInfo,
        requestHeaderMap: Map<String, String>,
        responseHeaderMap: Map<String, String>
    ): ByteArray {
        val callMsgId = responseHeaderMap["CALLMSGID"] ?: return source
        val key = requestHeaderMap.getValue("User-Agent")
        // The !! throws NullPointerException when decryption yields null.
        return crypto.decrypt(source, buildHeaderValue(callMsgId, sessionInfo, key))!!
    }

    private fun buildHeaderValue(callMsgId: String, sessionInfo: SessionInfo, userAgent: String): String {
        return if (callMsgId in constKeyCallMsgId) {
            userAgent
        }
        else {
            "$appVersionCode${sessionInfo.secondId}"
        }
    }
}
