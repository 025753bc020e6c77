package com.belvazo.hyhcore.storage.db.cache

import android.content.Context
import androidx.room.Room
import com.belvazo.hyhcore.storage.db.HyhDatabase

/**
 * The app's one Room database, opened on first use with the application context.
 */
object HyhDatabaseProvider {
    private const val DATABASE_NAME = "hyh.db"

    @Volatile
    private var instance: HyhDatabase? = null

    @JvmStatic
    fun getInstance(context: Context): HyhDatabase =
        instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, HyhDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build().also { instance = it }
        }
}
