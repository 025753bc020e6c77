/*
 * Lookups and soft deletion for security measures keyed by user id and type.
 */
package com.belvazo.hyhcore.storage.db

import androidx.room.Dao
import androidx.room.Query
import com.belvazo.hyhcore.entity.SecurityMeasure

@Dao
interface SecurityMeasureDao : BaseDao<SecurityMeasure> {
    /**
     * Null when no row matches; LIMIT 1 picks one if duplicates exist.
     */
    @Query("SELECT * FROM ${SecurityMeasure.TABLE_NAME} WHERE ${SecurityMeasure.COL_USER_ID} = :userId AND ${SecurityMeasure.COL_TYPE} = :type LIMIT 1")
    suspend fun findSecurityMeasure(userId: Int, type: Int): SecurityMeasure?

    @Query("SELECT * FROM ${SecurityMeasure.TABLE_NAME}")
    suspend fun getAllSecurityMeasures(): List<SecurityMeasure>

    /**
     * Sets the deleted flag to 1 instead of removing rows; neither query above filters on that
     * flag.
     */
    @Query("UPDATE ${SecurityMeasure.TABLE_NAME} SET ${SecurityMeasure.COL_DELETED} = 1 WHERE ${SecurityMeasure.COL_USER_ID} = :userId AND ${SecurityMeasure.COL_TYPE} = :type")
    suspend fun updateSecurityMeasure(userId: Int, type: Int)
}
