package com.belvazo.hyhsecurity.request

import android.content.Context
import com.belvazo.hyhcore.entity.HyhResult
import com.belvazo.hyhcore.entity.JsonRequest.ModifyMemberInfoRequest
import com.belvazo.hyhcore.http.HttpSubscriber
import com.belvazo.hyhcore.net.RemoteHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking

/**
 * Changes the signed-in member's nickname (intf/member/info/mod), answering as HttpSubscriber
 * takes it.
 */
object NicknameRequests {

    @JvmStatic
    fun updateNickname(context: Context?, nickname: String): Single<HyhResult> =
            HttpSubscriber.results(Completable.fromAction {
                runBlocking { RemoteHelper.apiService.modifyMemberInfo(ModifyMemberInfoRequest.createForNickname(nickname)) }
            }.subscribeOn(Schedulers.io()))
}
