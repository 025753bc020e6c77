/*
 * Gson model for a response whose "result" object holds a profile set under "profile" and a
 * MyProfile under "my".
 */
package com.belvazo.hyhhome.entity

import com.google.gson.annotations.SerializedName

class UserProfileResult(@SerializedName("result") val result: UserProfileSetResult) {
    class UserProfileSetResult(
            @SerializedName("profile") val profile: UserProfileSet,
            @SerializedName("my") val my: MyProfile)
}
