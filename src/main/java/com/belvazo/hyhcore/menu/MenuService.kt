/*
 * Retrofit endpoints that post sync requests and parse the reply as either one menu group or a
 * batch of them.
 */
package com.belvazo.hyhcore.menu

import com.belvazo.hyhcore.entity.JsonRequest.BatchSyncRequest
import com.belvazo.hyhcore.entity.JsonRequest.SyncRequest
import com.belvazo.hyhcore.menu.model.BatchRemoteMenu
import com.belvazo.hyhcore.menu.model.RemoteMenu
import retrofit2.http.Body
import retrofit2.http.POST

interface MenuService {

    /**
     * Single-group sync; suspends until the body parses into a RemoteMenu.
     */
    @POST("intf/menu/sync")
    suspend fun sync(@Body request: SyncRequest): RemoteMenu


    /**
     * Batch form; the reply wraps several RemoteMenu entries.
     */
    @POST("intf/menu/bsync")
    suspend fun batchSync(@Body request: BatchSyncRequest): BatchRemoteMenu

}
