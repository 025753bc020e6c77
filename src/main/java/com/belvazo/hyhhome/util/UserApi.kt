package com.belvazo.hyhhome.util

import com.belvazo.hyhhome.entity.UserProfileRequest
import com.belvazo.hyhhome.entity.UserProfileResult
import retrofit2.http.Body
import retrofit2.w.e_2
import retrofit2.w.l

/**
 * Both calls suspend, so they must run inside a coroutine.
 */
interface UserApi {
    @l("intf/user/profile")
    suspend fun updateProfile(@Body request: UserProfileRequest): UserProfileResult.UserProfileSetResult

    @e_2("/h5/token/markGrade")
    suspend fun markGrade()
}
