/*
 * Keeps one RSA key pair in the Android keystore under a single alias and uses it for per-user
 * immune codes: the text fp_<userId> encrypted with the public key, Base64-encoded and saved as a
 * SecurityMeasure with type value 1. getOrCreateKeyPair is the shared path; encryptUserId,
 * getFingerprintKeyPair and hasFingerprintKeyPair all go through it, so any of them creates the
 * key on first use. initKeyStoreForFingerprint seeds codes only while the alias is still absent,
 * so it must run before those calls to have any effect. isFingerprintEnabledForUser combines
 * biometric status, key presence and the stored code.
 */
package com.belvazo.hyhsecurity.fingerprint

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.biometric.BiometricManager
import com.belvazo.hyhcore.entity.SecurityMeasure
import com.belvazo.hyhcore.storage.db.cache.HyhDatabaseProvider
import com.belvazo.hyhcore.user.UserRepository
import java.nio.charset.Charset
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.util.Calendar
import java.util.GregorianCalendar
import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

private const val ALIAS_FINGERPRINT = "FINGERPRINT"

fun getFingerprintKeyPair(): KeyPair {
    return getOrCreateKeyPair()
}

fun encryptUserId(userId: Int): String {
    val keyPair = getOrCreateKeyPair()
    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    cipher.init(Cipher.ENCRYPT_MODE, keyPair.public)
    // PKCS#1 v1.5 padding is randomized, so the same id gives a different string on each call, and
    // stored codes are checked by decrypting rather than by comparing text. Base64.DEFAULT also
    // inserts line breaks into the output.
    return Base64.encodeToString(cipher.doFinal("fp_${userId}".toByteArray(Charsets.UTF_8)), Base64.DEFAULT)
}

@TargetApi(Build.VERSION_CODES.M)
private fun getOrCreateKeyPair(): KeyPair {
    // load(null) must come before any alias lookup on this keystore.
    val keystore: KeyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    val keyPair: KeyPair = if (!keystore.containsAlias(ALIAS_FINGERPRINT)) {
        val start = GregorianCalendar()
        val end = GregorianCalendar()
        // The certificate is valid from now until ten years ahead.
        end.add(Calendar.YEAR, 10)
        val spec = KeyGenParameterSpec.Builder(ALIAS_FINGERPRINT,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setKeySize(2048)
            .setUserAuthenticationRequired(false)
            .setUserAuthenticationRequired(false)
            .setCertificateSubject(X500Principal("CN=$ALIAS_FINGERPRINT"))
            .setCertificateNotBefore(start.time)
            .setCertificateNotAfter(end.time)
            .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
            .build()

        // Generating also stores the pair under the alias, so later calls take the lookup branch.
        KeyPairGenerator.getInstance("RSA", "AndroidKeyStore").apply {
            initialize(spec)
        }.generateKeyPair()
    } else {
        val privateKey = keystore.getKey(ALIAS_FINGERPRINT, null) as? PrivateKey
        // When no private key is found, both halves are null; hasFingerprintKeyPair checks for
        // that case.
        val publicKey: PublicKey? = if (privateKey != null) keystore.getCertificate(ALIAS_FINGERPRINT).publicKey else null
        KeyPair(publicKey, privateKey)
    }
    return keyPair
}

/**
 * 获取设备是否可用
 */
fun isHardwareAvailable(context: Context): Boolean {
    return BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
}

fun initKeyStoreForFingerprint(context: Context) {
    val keystore: KeyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    if (!keystore.containsAlias(ALIAS_FINGERPRINT)) {
        // Blocks the caller until the code of every auto-login user is saved; the first
        // encryptUserId call here creates the key pair.
        runBlocking {
            // setup fingerPrint key immune code
            UserRepository.getSortedUsers()
                .filter { it.canAutoLogin() }
                .map { SecurityMeasure(it.userId, 1).apply { immuneCode = encryptUserId(it.userId) } }
                .forEach {
                    HyhDatabaseProvider.getInstance(context).securityMeasureDao.save(it)
                }
        }
    }
}

fun isFingerprintEnabledForUser(context: Context, userId: Int): Boolean {
    return if(hasFingerprintKeyPair(context) && isHardwareAvailable(context)) { // check hardware
        // The query runs on the IO dispatcher while the calling thread waits for the result.
        runBlocking(Dispatchers.IO) {
            val measure = HyhDatabaseProvider.getInstance(context).securityMeasureDao.findSecurityMeasure(userId, 1)
            if (measure != null) {
                measure.immuneCode.isNullOrBlank() || Cipher.getInstance("RSA/ECB/PKCS1Padding").apply {
                    init(Cipher.DECRYPT_MODE, getFingerprintKeyPair().private)
                }.doFinal(Base64.decode(measure.immuneCode, Base64.DEFAULT)).toString(Charset.forName("UTF-8")) != "fp_${userId}"
            } else {
                // With no saved measure for this user, the result is true.
                true
            }
        }
    } else {
        false
    }
}

fun hasFingerprintKeyPair(context: Context): Boolean {
    return when (BiometricManager.from(context).canAuthenticate()) {
        BiometricManager.BIOMETRIC_SUCCESS,
        // also accepted when no biometrics are enrolled yet
        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED  ->
            try{
                // Creates the key pair if it is absent, and any keystore error counts as no key.
                val pair = getOrCreateKeyPair()
                pair.public != null && pair.private != null
            }catch (e: Exception){
                false
            }
        else -> false
    }
}

suspend fun deleteImmuneCode(context: Context, userId: Int) {
    // Works on the same user and type value 1 that setFingerprintImmuneCode saves.
    HyhDatabaseProvider.getInstance(context)
        .securityMeasureDao
        .updateSecurityMeasure(userId, 1)
}

suspend fun setFingerprintImmuneCode(context: Context, userId: Int) {
    val measure = SecurityMeasure(userId, 1)
    // A fresh ciphertext is made on each call because the padding is randomized.
    measure.immuneCode = encryptUserId(userId)
    HyhDatabaseProvider.getInstance(context).securityMeasureDao.save(measure)
}
