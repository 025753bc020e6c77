package com.belvazo.hyhstats.api

import retrofit2.http.GET

/**
 * The stats module's calls to the app's server.
 */
@JvmSuppressWildcards
interface StatsApi {

    /**
     * The page/event tracker's settings (setting key to value), which StatsModule applies one by
     * one.
     */
    @GET("h5/token/calnenix")
    suspend fun fetchCalnenixToken(): Map<String, String>
}
