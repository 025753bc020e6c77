package com.belvazo.hyhcore.kernel.service

import android.content.Context
import com.belvazo.hyhauth.AuthApi
import com.belvazo.hyhcore.entity.JsonRequest.PreAuthRequest
import com.belvazo.hyhcore.entity.JsonResponse.PreAuthResponse
import com.belvazo.hyhcore.net.RemoteHelper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Asks the server to send an SMS code for a business type (PreAuthRequest.ActionID) to a number;
 * the answer carries the pre-auth code that the later request of that business sends with the SMS
 * code. A null number means the signed-in user's own.
 */
object SmsCodeService {

    @JvmStatic
    fun requestSmsCode(context: Context, bizType: Int, bizMdn: String?): Single<PreAuthResponse> {
        val request = PreAuthRequest(PreAuthRequest.RandomCodeType.SMS_CODE, bizType).setTarget(bizMdn)
        return RemoteHelper.retrofit.create(AuthApi::class.java)
                .preAuth(request)
                .subscribeOn(Schedulers.io())
    }
}
