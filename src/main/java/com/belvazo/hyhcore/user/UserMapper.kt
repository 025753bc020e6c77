/*
 * Converts between the in-app HyhUser and the stored DataUser. Writing always yields scheme 2:
 * name, session id and second id are encrypted with AesCipher under the fixed keyBytes, and the
 * current app version code is stamped on the row. Reading picks its decoding by the row's scheme.
 * An unknown scheme or any decryption error yields null instead of an exception.
 */
package com.belvazo.hyhcore.user

import android.content.Context
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.user.crypto.AesCipher
import com.belvazo.hyhcore.user.crypto.KeyStoreHelper
import com.belvazo.hyhcore.util.DeviceUtils

class UserMapper(private val context: Context) {

    private val cipher = AesCipher()
    /**
     * Lazy, so the key store is only created when a scheme 1 row is read.
     */
    private val keyStoreHelper by lazy { KeyStoreHelper(context) }

    companion object {
        /**
         * The same bytes encrypt and decrypt. If they change, existing scheme 2 rows fail to
         * decrypt and come back null.
         */
        private val keyBytes ="PLACEHOLDER_KEY!"
                .toByteArray(charset = Charsets.UTF_8)
    }

    // scheme 0: stored as is, 1: second id encrypted with the key store, 2: fields encrypted with keyBytes
    fun toHyhUser(user: DataUser): HyhUser? {
        try {
            return when (user.scheme) {

                // Every branch passes id, session id, second id, name and version in that order.
                0 -> HyhUser(user.userId,
                        user.sessionId,
                        user.secondId,
                        user.userName,
                        user.ver)

                // Only the second id is decrypted here. The session id and name are used as
                // stored.
                1 -> {
                    val secondId = user.secondId?.let { keyStoreHelper.decrypt(it) }
                    HyhUser(user.userId,
                            user.sessionId,
                            secondId,
                            user.userName,
                            user.ver)
                }

                2 -> {
                    val secondId = user.secondId?.let {
                        cipher.decrypt(it, keyBytes)
                    }
                    val sid = user.sessionId?.let {
                        cipher.decrypt(it, keyBytes)
                    }
                    // The name is not nullable, so it is always decrypted. If that fails, the
                    // whole user is lost.
                    val name = cipher.decrypt(user.userName, keyBytes)
                    HyhUser(user.userId,
                            sid,
                            secondId,
                            name,
                            user.ver)
                }
                else -> null
            }?.apply {
                // The stored login times come back too, so getSortedUsers can order by them.
                lastLoginTimestamp = user.lastLoginTimestamp
                lastAttemptTimestamp = user.lastLoginAttemptTime
            }
        } catch (e: Exception) {
            // The exception is swallowed here. Callers see only null.
            return null
        }
    }

    /**
     * Ignores the scheme the user was read with and always produces a scheme 2 row. The login
     * times are copied unchanged.
     */
    fun toDataUser(hyhUser: HyhUser): DataUser {
        return DataUser(
                userId = hyhUser.userId,
                userName = cipher.encrypt(hyhUser.userName, keyBytes),
                sessionId = hyhUser.sessionId?.let { cipher.encrypt(it, keyBytes)},
                secondId = hyhUser.secondId?.let { cipher.encrypt(it, keyBytes)},
                scheme = 2,
                lastLoginAttemptTime = hyhUser.lastAttemptTimestamp,
                lastLoginTimestamp = hyhUser.lastLoginTimestamp,
                ver = DeviceUtils.getAppVersionCode(context)
        )
    }
}
