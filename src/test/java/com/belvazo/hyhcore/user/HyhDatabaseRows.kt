package com.belvazo.hyhcore.user

import android.content.Context
import com.belvazo.hyhcore.storage.db.cache.HyhDatabaseProvider

/** The users table's rows as stored. */
object HyhDatabaseRows {
    suspend fun users(context: Context): List<DataUser> = HyhDatabaseProvider.getInstance(context).userDao.getAllUsers()
}
