package com.belvazo.hyhauth

import com.belvazo.hyhauth.entity.UniLoginRequest
import com.belvazo.hyhauth.entity.UniLoginResponse
import com.belvazo.hyhcore.entity.HyhResult
import com.belvazo.hyhcore.entity.JsonRequest.PreAuthRequest
import com.belvazo.hyhcore.entity.JsonResponse.PreAuthResponse
import io.reactivex.r
import retrofit2.w.a
import retrofit2.w.e_2
import retrofit2.w.l

/**
 * Auth endpoints; h5Login and login suspend, while preAuth returns an r of PreAuthResponse
 * instead.
 */
interface AuthApi {

    @e_2("h5/uauth/login")
    suspend fun h5Login(): HyhResult

    @l("intf/uauth/login")
    suspend fun login(@a request: UniLoginRequest): UniLoginResponse

    @l("intf/uauth/preauth")
    fun preAuth(@a body: PreAuthRequest): r<PreAuthResponse>
}
