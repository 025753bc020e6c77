/*
 * Reads every stored user from the switcher table; writes come from BaseDao.
 */
package com.belvazo.hyhcore.storage.db

import androidx.room.Dao
import androidx.room.Query
import com.belvazo.hyhcore.user.DataUser

@Dao
interface UserDao : BaseDao<DataUser> {
    @Query("SELECT * FROM ${UserContract.Switcher.TABLE_NAME}")
    suspend fun getAllUsers(): List<DataUser>
}
