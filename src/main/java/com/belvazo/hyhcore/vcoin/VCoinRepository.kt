package com.belvazo.hyhcore.vcoin

import android.content.Context

import com.belvazo.hyhcore.entity.JsonRequest.QueryVCoinRequest
import com.belvazo.hyhcore.entity.JsonRequest.QueryVCoinSummaryRequest
import com.belvazo.hyhcore.entity.JsonResponse.QueryVCoinResponse
import com.belvazo.hyhcore.entity.JsonResponse.QueryVCoinSummaryResponse
import com.belvazo.hyhcore.net.RemoteHelper

import io.reactivex.n
import io.reactivex.r

import io.reactivex.y.g

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

/**
 * All five paging and date fields of param are copied into the request, and the response is split
 * into single balance entries.
 */
fun queryVCoinList(context: Context, param: VCoinQuery): n<QueryVCoinResponse.VcoinbalancelistBean> {
    val request = QueryVCoinRequest().also {
        it.operType = param.operType
        it.startDate = param.startDate
        it.endDate = param.endDate
        it.pageSize = param.pageSize
        it.currentPage = param.currentPage
    }
    return RemoteHelper.apiService.queryVCoinDetail(request)
            .o(io.reactivex.c0.a.b(Dispatchers.IO.asExecutor()))
            .k(io.reactivex.c0.a.a())
            .f(VCoinListMapper)
}

fun queryVCoinSummary(context: Context, operType: Int, forceUpdate: Boolean): r<QueryVCoinSummaryResponse> {
    // forceUpdate is only forwarded in the request. This function keeps no cache of its own.
    val request = QueryVCoinSummaryRequest()
            .setOperType(operType).setForceUpdate(forceUpdate)

    return RemoteHelper.apiService
            .queryVCoinSummary(request).o(io.reactivex.c0.a.b(Dispatchers.IO.asExecutor()))
}


// Emits each balance entry of the response, or nothing when the list is missing
private object VCoinListMapper : g<QueryVCoinResponse, n<QueryVCoinResponse.VcoinbalancelistBean>> {
    /**
     * A null vCoinList gives an empty result, not an error.
     */
    override fun apply(it: QueryVCoinResponse): n<QueryVCoinResponse.VcoinbalancelistBean> {
        return when {
            it.vCoinList != null -> n.q(it.vCoinList)
            else -> n.h()
        }
    }
}
