/*
 * Per-user search history lookups; writes come from BaseDao.
 */
package com.belvazo.hyhcore.storage.db

import androidx.room.Dao
import androidx.room.Query
import com.belvazo.hyhcore.entity.SearchHistory

@Dao
interface SearchHistoryDao: BaseDao<SearchHistory> {
    /**
     * Null when the user never searched this text; if duplicates exist, LIMIT 1 returns just one
     * of them.
     */
    @Query("SELECT * FROM ${SearchHistoryContract.TABLE_NAME} WHERE ${SearchHistoryContract.COL_QUERY} = :query AND ${SearchHistoryContract.COL_USER_ID} = :userId LIMIT 1")
    suspend fun findSearchHistory(userId: Int, query: String) : SearchHistory?
    @Query("SELECT * FROM ${SearchHistoryContract.TABLE_NAME}  WHERE ${SearchHistoryContract.COL_USER_ID} = :userId")
    suspend fun getSearchHistories(userId: Int) : List<SearchHistory>
    /**
     * Matches on query text alone, with no user filter, so it removes that query from every user's
     * history.
     */
    @Query("DELETE FROM ${SearchHistoryContract.TABLE_NAME} WHERE ${SearchHistoryContract.COL_QUERY} = :query")
    suspend fun deleteSearchHistory(query: String)
}
