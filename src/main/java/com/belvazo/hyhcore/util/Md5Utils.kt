package com.belvazo.hyhcore.util

import java.security.MessageDigest

/**
 * MD5 digests of text, as 32 lower-case hex digits.
 */
object Md5Utils {
    /** The MD5 of the text's UTF-8 bytes. */
    @JvmStatic
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
