/*
 * Storage contract for users: save one, list all or only the current app version's, and delete
 * one.
 */
package com.belvazo.hyhcore.user

import com.belvazo.hyhcore.entity.HyhUser

interface UserDataSource {
    suspend fun insertUser(user: HyhUser)
    suspend fun getUsers(filterByVersion: Boolean): List<HyhUser>
    suspend fun deleteUser(user: HyhUser)
}
