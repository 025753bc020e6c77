/*
 * Retrofit interface with two suspending calls: posting a profile update and a GET that marks a
 * grade and declares no result.
 */
package com.belvazo.hyhhome.util

import com.belvazo.hyhhome.entity.UserProfileRequest
import com.belvazo.hyhhome.entity.UserProfileResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserApi {
    @POST("intf/user/profile")
    suspend fun updateProfile(@Body request: UserProfileRequest): UserProfileResult.UserProfileSetResult

    @GET("/h5/token/markGrade")
    suspend fun markGrade()
}
