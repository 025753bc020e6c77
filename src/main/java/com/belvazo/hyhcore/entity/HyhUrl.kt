package com.belvazo.hyhcore.entity

import android.net.Uri

/**
 * 包装url字符串，并在获取时将源url转换成客户端真正使用的url。<br>
 * [baseUrl] 为根路径<br>
 * [source] 为从服务器获取的路径<br>
 */
class HyhUrl(private val baseUrl: String, val source: String) {
    private val uri: Uri
    private val actUrl: String
        get() {
            val actLink = source.split(";").getOrNull(0)
            return actLink?.replaceFirst("act://", "$baseUrl/h5/") ?: source
        }
    private val ssoUrl: String
        get() {
             return try {
                 val untrimmedId = source.split(";").getOrNull(1)
                 // For "sso;menuid=12" the id is "12"; with no second ";" part it falls back to
                 // "0".
                 val id = untrimmedId?.replaceFirst("menuid=", "") ?: "0"
                 val uri = Uri.parse("$baseUrl/h5/sso")
                 uri.buildUpon().appendQueryParameter("menuid", id)
                         .appendQueryParameter("timestamp", System.currentTimeMillis().toString())
                         .build().toString()
            }catch (e:Exception){
                source
             }
        }
    /**
     * 真实使用的url
     */
    val actualUrl: String
        get() = if (source.startsWith("/")) {
            uri.buildUpon().path(source).build().toString()
        } else if (source.contains(PREFIX_H5)) {
            Uri.parse(source.replaceFirst("h5://", "$baseUrl/h5/")).buildUpon()
                    .appendQueryParameter(KEY_TIMESTAMP, System.currentTimeMillis().toString())
                    .build().toString()
        } else if (source.startsWith(PREFIX_SSO) || source.startsWith(PREFIX_LIFE) ||
                source.startsWith(PREFIX_MIGUJX)||source.startsWith(PREFIX_MIGU)) {
              ssoUrl
        } else if (source.startsWith(PREFIX_ACT)) {
             actUrl
        } else {
            source
        }

    init {
        uri = Uri.parse(baseUrl)
    }

    companion object {
        private const val PREFIX_H5 = "h5"
        private const val PREFIX_SSO = "sso"
        private const val PREFIX_LIFE = "life"
        private const val PREFIX_MIGUJX = "migujx"
        private const val PREFIX_ACT = "act"
        private const val PREFIX_MIGU = "migu://"
        private const val KEY_TIMESTAMP = "timestamp"
    }
}
