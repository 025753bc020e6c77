/*
 * Gson model that maps the upper-case keys TELECOMINFO, USERINFO and MEMBERINFO to three fields.
 * userInfo uses the nested UserProfile type.
 */
package com.belvazo.hyhhome.entity

import com.google.gson.annotations.SerializedName

class MyProfile(
    @SerializedName("TELECOMINFO")
    val teleComInfo: UserProfileSet,

    @SerializedName("USERINFO")
    val userInfo: UserProfileSet.UserProfile,

    @SerializedName("MEMBERINFO")
    val memberInfo: UserProfileSet,
)
