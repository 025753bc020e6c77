package com.belvazo.hyhsearch.repository

import com.belvazo.hyhsearch.entity.SearchQuery
import com.belvazo.hyhsearch.entity.SearchResult
import retrofit2.w.a
import retrofit2.w.l

interface SearchApi {
    /**
     * Suspends until the call completes, so it must be invoked from a coroutine.
     */
    @l("intf/search")
    suspend fun search(@a query: SearchQuery): SearchResult
}
