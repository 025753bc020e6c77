/*
 * Declares the Room database: its seven entity tables, the schema version and the DAO accessors
 * Room generates. exportSchema is false, so no schema file is written at build time. Changing a
 * listed entity's columns without raising the version makes Room fail when it opens an existing
 * database.
 */
package com.belvazo.hyhcore.storage.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.belvazo.hyhcore.entity.CommProfile
import com.belvazo.hyhcore.entity.MemberInfo
import com.belvazo.hyhcore.entity.SearchHistory
import com.belvazo.hyhcore.entity.SecurityMeasure
import com.belvazo.hyhcore.menu.model.DataMenuGroup
import com.belvazo.hyhcore.menu.model.DataMenu
import com.belvazo.hyhcore.user.DataUser

@Database(
    entities = [
        SecurityMeasure::class,
        MemberInfo::class,
        CommProfile::class,
        DataMenu::class,
        DataUser::class,
        DataMenuGroup::class,
        SearchHistory::class
    ],
    version = 8,
    exportSchema = false
)
/**
 * Registered on the database, so GlobalConverter's conversions apply to every entity and DAO here.
 */
@TypeConverters(GlobalConverter::class)
abstract class HyhDatabase : RoomDatabase() {
    abstract val securityMeasureDao: SecurityMeasureDao
    abstract val memberInfoDao: MemberInfoDao
    abstract val commProfileDao: CommProfileDao
    abstract val dataMenuGroupDao: DataMenuGroupDao
    abstract val userDao: UserDao
    abstract val searchHistoryDao: SearchHistoryDao
}
