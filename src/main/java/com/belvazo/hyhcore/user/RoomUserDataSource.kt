/*
 * Saves, lists and deletes users through the database's user DAO. Every user passes through
 * UserMapper, so rows are written in scheme 2 and read back by their own scheme.
 */
package com.belvazo.hyhcore.user

import android.content.Context
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.storage.db.cache.HyhDatabaseProvider
import com.belvazo.hyhcore.storage.db.UserDao
import com.belvazo.hyhcore.util.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomUserDataSource(context: Context): UserDataSource {

    private val userDao: UserDao = HyhDatabaseProvider.getInstance(context).userDao
    /**
     * The app version code stamped on rows at write time. getUsers compares against it when
     * filtering.
     */
    private val version = DeviceUtils.getAppVersionCode(context)
    private val mapper = UserMapper(context.applicationContext)

    override suspend fun insertUser(user: HyhUser) {
        userDao.save(mapper.toDataUser(user))
    }

    /**
     * Rows the mapper cannot decode return null and are dropped, so one bad row never fails the
     * whole list.
     */
    override suspend fun getUsers(filterByVersion: Boolean): List<HyhUser> = withContext(Dispatchers.Default) {
        userDao.getAllUsers()
                .filter { if (filterByVersion) it.ver == version else true }
                .mapNotNull { mapper.toHyhUser(it) }
    }


    override suspend fun deleteUser(user: HyhUser) {
        userDao.delete(mapper.toDataUser(user))
    }
}
