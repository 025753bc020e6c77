/*
 * Generic suspend contract that the entity DAOs implement for inserting, saving and deleting.
 */
package com.belvazo.hyhcore.storage.db

interface BaseDao<T> {
    suspend fun insert(obj: T)
    suspend fun save(obj: T)
    suspend fun delete(obj: T)
    suspend fun deleteAll(vararg obj: T)
    suspend fun insertAll(vararg obj: T)
}
