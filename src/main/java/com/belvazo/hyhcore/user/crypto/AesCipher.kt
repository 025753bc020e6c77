/*
 * Encrypts and decrypts strings with AES in CBC mode, using a key the caller passes in and a
 * constant IV held in the companion object. Encrypted text is carried as Base64. If any exception
 * occurs in either direction, the method returns its input unchanged.
 */
package com.belvazo.hyhcore.user.crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesCipher {

    /**
     * Builds a new Cipher on every call. The key must be 16, 24 or 32 bytes long; any other length
     * makes init throw, and the public methods then return their input.
     */
    @Throws(Exception::class)
    private fun initCipher(mode: Int, key: ByteArray): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val keySpec = SecretKeySpec(key, "AES")
        val ivSpec = IvParameterSpec(iv)
        cipher.init(mode, keySpec, ivSpec)
        return cipher
    }

    fun encrypt(source: String, key: ByteArray): String {
        return try {
            val cipher = initCipher(Cipher.ENCRYPT_MODE, key)
            Base64.encodeToString(cipher.doFinal(source.toByteArray(charset)), Base64.DEFAULT)
        } catch (ex: Exception) {
            source
        }
    }

    fun decrypt(source: String, key: ByteArray): String {
        return try {
            val cipher = initCipher(Cipher.DECRYPT_MODE, key)
            // Expects Base64 text like the output of encrypt. Malformed Base64 or a different key
            // throws, and the ciphertext is returned as it is.
            String(cipher.doFinal(Base64.decode(source, Base64.DEFAULT)), charset)
        } catch (ex: Exception) {
            source
        }
    }

    private companion object {
        val charset = Charsets.UTF_8
        val iv = "iksdjfgnhkldfngm".toByteArray(charset)
    }
}
