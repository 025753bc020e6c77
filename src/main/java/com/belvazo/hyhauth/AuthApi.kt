/*
 * Declares Retrofit endpoints for the auth service. Paths are relative to the base URL of the
 * Retrofit instance that creates it, and each POST sends its argument as the serialized request
 * body.
 */
package com.belvazo.hyhauth

import com.belvazo.hyhauth.entity.UniLoginRequest
import com.belvazo.hyhauth.entity.UniLoginResponse
import com.belvazo.hyhcore.entity.HyhResult
import com.belvazo.hyhcore.entity.JsonRequest.PreAuthRequest
import com.belvazo.hyhcore.entity.JsonResponse.PreAuthResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Auth endpoints; h5Login and login suspend, while preAuth returns a Single of PreAuthResponse
 * instead.
 */
interface AuthApi {

    @GET("h5/uauth/login")
    suspend fun h5Login(): HyhResult

    @POST("intf/uauth/login")
    suspend fun login(@Body request: UniLoginRequest): UniLoginResponse

    @POST("intf/uauth/preauth")
    fun preAuth(@Body body: PreAuthRequest): Single<PreAuthResponse>
}
