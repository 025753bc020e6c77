/*
 * Gson model for a set of user profiles keyed by the JSON names MAIN, RIGHTUPCORNER, LEFTPANNEL,
 * RIGHTPANNEL and CENTERPANNEL.
 */
package com.belvazo.hyhhome.entity

import com.google.gson.annotations.SerializedName

/**
 * Only center is declared nullable, but Gson can still leave the others null when their keys are
 * absent.
 */
class UserProfileSet(@SerializedName("MAIN") val main: UserProfile,
                     @SerializedName("RIGHTUPCORNER") val top: UserProfile,
                     @SerializedName("LEFTPANNEL") val left: UserProfile,
                     @SerializedName("RIGHTPANNEL") val right: UserProfile,
                     @SerializedName("CENTERPANNEL") val center: UserProfile?) {

    /**
     * Every field is nullable, so readers must handle any missing value.
     */
    class UserProfile(@SerializedName("name") val name: String?,
                      @SerializedName("unit") val unit: String?,
                      @SerializedName("value") val value: String?,
                      @SerializedName("url") val url: String?,
                      @SerializedName("img") val imageUrl: String?,
                      @SerializedName("misc") val misc: String?)
}
