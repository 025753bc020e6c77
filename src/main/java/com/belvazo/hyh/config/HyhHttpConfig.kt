/*
 * Builds the HTTP client configuration. The server base URL is chosen once, during construction. A
 * version name containing "Release" uses the fixed release URL. Otherwise the URL is read from the
 * environment-switcher content provider, but only when that package's signing certificate matches
 * this app's. Each request body passes through a BeeCryptoInterceptor codec. A URL resolver adds
 * protocol headers only for paths listed in CallMsgTable.
 */
package com.belvazo.hyh.config

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.database.Cursor
import android.net.Uri
import android.os.Build
import app.http.client.AppConfig
import app.http.codec.PayloadCodec
import com.belvazo.crypto.BeeCrypto
import com.belvazo.hyhcore.net.BeeCryptoInterceptor
import com.belvazo.hyhcore.util.DeviceUtils
import java.net.URL

class HyhHttpConfig(
    private val context: Context,
    private val constKeyCallMsgId: Array<String>
) : AppConfig(
    resolveServerUrl(context)
) {

    companion object {
        /**
         * Runs when the companion is first initialised, which happens before resolveServerUrl and
         * BeeCrypto.getInstance are used during construction, so the library name is already set
         * by then.
         */
        init {
            BeeCrypto.libraryName = "GetKey"
        }

        private fun resolveServerUrl(context: Context): String {
            if (DeviceUtils.getAppVersionName(context).contains("Release")) {
                return "https://hb.ac.10086.cn/hyh_release"
            }

            // The environment switcher is only trusted when it is signed with the same key as this app
            if (!hasMatchingSignature(context)) {
                return "https://hb.ac.10086.cn/hyh_release"
            }

            val builder = Uri.Builder()
                .authority("com.belvazo.envswitcher.provider")
                .scheme("content")
                .path("profile")
            // A null cursor, for example when no such provider exists, falls through to the
            // release URL.
            val cursor = context.contentResolver.query(builder.build(), null, null, null, null)
            return cursor?.use {
                // Only the first row is read. An empty cursor, a missing "server" column (index
                // -1) or a null value all give the release URL. The use call closes the cursor
                // either way.
                it.takeIf(Cursor::moveToFirst)
                    ?.run {
                        getColumnIndex("server")
                            .takeIf { index -> index >= 0 }
                            ?.let { index -> getString(index) }
                    }
                    ?: "https://hb.ac.10086.cn/hyh_release"
            } ?: "https://hb.ac.10086.cn/hyh_release"
        }

        /**
         * On API 28 and later this takes the first entry of the signing certificate history.
         * Earlier versions take the first entry of the signatures array.
         */
        private fun getSignature(context: Context, packageName: String): Signature {
            val packageManager = context.packageManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val signatures = packageManager
                    .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    .signingInfo!!
                signatures.signingCertificateHistory[0]
            } else {
                packageManager
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                    .signatures!![0]
            }
        }

        /**
         * Compares the raw certificate bytes. If the switcher package is not installed,
         * NameNotFoundException yields false.
         */
        private fun hasMatchingSignature(context: Context): Boolean {
            return try {
                val pluginSign: ByteArray = getSignature(context, "com.belvazo.envswitcher")
                    .toByteArray()
                val hyhSign: ByteArray = getSignature(context, context.packageName)
                    .toByteArray()
                pluginSign?.contentEquals(hyhSign) ?: false
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    private val crypto = BeeCrypto.getInstance(context)
    /**
     * baseUrl is set by the superclass before this initializer runs. For a base path "/x",
     * basePath becomes "/x/".
     */
    private val basePath = URL(baseUrl).path + "/"

    override fun getCodec(): PayloadCodec = BeeCryptoInterceptor(context, constKeyCallMsgId, crypto)

    /**
     * The second argument is ignored. For example, with basePath "/x/", a request to
     * "/x/intf/menu/sync" becomes "intf/menu/sync", which maps to "10004" and gets all three
     * headers. An unlisted path gets an empty map, and a null appSecVersion is sent as an empty
     * string.
     */
    override fun getUrlResolver(): (URL, String) -> Map<String, String> {
        return { url, _ ->
            val path = url.path
            val apiPath = path.substringAfter(basePath)
            CallMsgTable.pathToMsgIdMap[apiPath]?.let {
                mapOf(
                    "Custom-Protocol-Version" to crypto.appSecVersion.orEmpty(),
                    "Custom-Protocol-Type" to "json",
                    "CALLMSGID" to it
                )
            } ?: emptyMap()
        }
    }
}
