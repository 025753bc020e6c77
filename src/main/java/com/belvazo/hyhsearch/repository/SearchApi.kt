/*
 * Retrofit endpoint that POSTs a SearchQuery body to intf/search and suspends until the
 * SearchResult arrives.
 */
package com.belvazo.hyhsearch.repository

import com.belvazo.hyhsearch.entity.SearchQuery
import com.belvazo.hyhsearch.entity.SearchResult
import retrofit2.http.Body
import retrofit2.http.POST

interface SearchApi {
    @POST("intf/search")
    suspend fun search(@Body query: SearchQuery): SearchResult
}
