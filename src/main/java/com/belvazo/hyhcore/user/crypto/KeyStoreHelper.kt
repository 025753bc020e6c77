/*
 * Keeps an RSA key pair under the alias HYH_USER in the Android Keystore and decrypts Base64 RSA
 * ciphertext with its private key. Creating a helper generates the pair if the alias is absent. It
 * picks KeyGenParameterSpec on API 23 and above, and KeyPairGeneratorSpec below that. Each decrypt
 * call reopens the keystore, so it sees a pair created by any earlier instance. It returns null
 * when the key is missing or decryption fails.
 */
package com.belvazo.hyhcore.user.crypto

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal

class KeyStoreHelper(context: Context) {

    private companion object {

        /**
         * AndroidKeyStore stores the generated pair under the spec's alias. The returned KeyPair
         * object is not kept; later reads go back through the keystore.
         */
        private fun initializeKeyPair(context: Context) {
            val startDate = GregorianCalendar()

            val endDate = GregorianCalendar()
            // The certificate is valid from the moment of creation until ten years later.
            endDate.add(Calendar.YEAR, 10)

            val parameterSpec = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                buildGenParameterSpec(startDate.time, endDate.time)
            } else {
                buildKeyPairGeneratorSpec(context, startDate.time, endDate.time)
            }

            KeyPairGenerator.getInstance("RSA", "AndroidKeyStore").apply {
                initialize(parameterSpec)
                generateKeyPair()
            }
        }

        /**
         * The API 23+ spec allows encryption and decryption with a 2048-bit key and PKCS#1 v1.5
         * padding. This encryption padding is what lets the RSA/ECB/PKCS1Padding cipher in decrypt
         * initialise; with any other padding, init would throw and decrypt would return null.
         */
        @TargetApi(Build.VERSION_CODES.M)
        private fun buildGenParameterSpec(startDate: Date, endDate: Date) = KeyGenParameterSpec
            .Builder("HYH_USER", KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT).run {
                setKeySize(2048)
                setUserAuthenticationRequired(false)
                setCertificateSubject(X500Principal("CN=HYH_USER"))
                setCertificateNotBefore(startDate)
                setCertificateNotAfter(endDate)
                setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                build()
            }

        /**
         * The spec for API levels below 23 sets no key size, so the provider's default applies.
         */
        private fun buildKeyPairGeneratorSpec(
            context: Context, startDate: Date, endDate: Date,
        ) = KeyPairGeneratorSpec.Builder(context).run {
            setAlias("HYH_USER")
            setSubject(X500Principal("CN=HYH_USER"))
            setSerialNumber(BigInteger.TEN)
            setStartDate(startDate)
            setEndDate(endDate)
            build()
        }
    }

    init {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
            // An AndroidKeyStore instance must be loaded, with a null parameter, before its
            // aliases can be queried.
            load(null)
        }

        // A pair is generated only when the alias is missing, so an existing pair carries over to
        // new instances and app restarts.
        if (!keyStore.containsAlias("HYH_USER")) {
            initializeKeyPair(context)
        }
    }

    fun decrypt(source: String): String? {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
        }
        // Reads the key with no password. The safe cast gives null when the entry is absent or is
        // not a private key, and decrypt then returns null.
        val privateKey = keyStore.getKey("HYH_USER", null) as? PrivateKey
            ?: return null

        return try {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.DECRYPT_MODE, privateKey)

            val decodeBase64 = Base64.decode(source.toByteArray(), Base64.DEFAULT)
            // Turns the decrypted bytes into a String with the platform default charset, which is
            // UTF-8 on Android.
            String(cipher.doFinal(decodeBase64))
        } catch (ex: Exception) {
            // Undecodable Base64 and ciphertext that this private key cannot decrypt both end here
            // as null.
            null
        }
    }
}
