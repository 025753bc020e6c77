/*
 * Wraps the two VCoin API calls as Rx streams, building each request from the caller's arguments.
 * The list call subscribes on an executor backed by the coroutine IO dispatcher, then moves
 * results to the computation scheduler. VCoinListMapper then splits the response into one emission
 * per balance entry. The summary call uses the same IO executor but has no observeOn, so
 * downstream work runs on that executor's threads. JvmName exposes these functions to Java as
 * static methods of VCoinRepository.
 */
@file:JvmName("VCoinRepository")

package com.belvazo.hyhcore.vcoin

import android.content.Context

import com.belvazo.hyhcore.entity.JsonRequest.QueryVCoinRequest
import com.belvazo.hyhcore.entity.JsonRequest.QueryVCoinSummaryRequest
import com.belvazo.hyhcore.entity.JsonResponse.QueryVCoinResponse
import com.belvazo.hyhcore.entity.JsonResponse.QueryVCoinSummaryResponse
import com.belvazo.hyhcore.net.RemoteHelper

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

/**
 * An error from the Single becomes an error of the returned Observable, and the mapper runs on the
 * computation scheduler.
 */
fun queryVCoinList(context: Context, param: VCoinQuery): Observable<QueryVCoinResponse.VcoinbalancelistBean> {
    val request = QueryVCoinRequest().also {
        it.setOperType(param.operType)
        it.setStartDate(param.startDate)
        it.setEndDate(param.endDate)
        it.setPageSize(param.pageSize)
        it.setCurrentPage(param.currentPage)
    }
    return RemoteHelper.apiService.queryVCoinDetail(request)
            .subscribeOn(Schedulers.from(Dispatchers.IO.asExecutor()))
            .observeOn(Schedulers.computation())
            .flatMapObservable(VCoinListMapper)
}

fun queryVCoinSummary(context: Context, operType: Int, forceUpdate: Boolean): Single<QueryVCoinSummaryResponse> {
    val request = QueryVCoinSummaryRequest()
            .setOperType(operType).setForceUpdate(forceUpdate)

    return RemoteHelper.apiService
            .queryVCoinSummary(request).subscribeOn(Schedulers.from(Dispatchers.IO.asExecutor()))
}


// Emits each balance entry of the response, or nothing when the list is missing
private object VCoinListMapper : Function<QueryVCoinResponse, Observable<QueryVCoinResponse.VcoinbalancelistBean>> {
    override fun apply(response: QueryVCoinResponse): Observable<QueryVCoinResponse.VcoinbalancelistBean> {
        return when {
            response.vCoinList != null -> Observable.fromIterable(response.vCoinList)
            else -> Observable.empty()
        }
    }
}
