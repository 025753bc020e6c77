/*
 * One stored user row: ids, name, decoding scheme, login times and the app version code that wrote
 * it.
 */
package com.belvazo.hyhcore.user

data class DataUser(
        val userId: Int,
        val secondId: String?,
        val sessionId: String?,
        val userName: String,
        val scheme: Int,
        val lastLoginAttemptTime: Long,
        val lastLoginTimestamp: Long,
        val ver: Int
)
