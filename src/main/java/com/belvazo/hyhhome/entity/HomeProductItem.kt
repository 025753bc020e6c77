/*
 * Product entry with a title, an optional image URL, an optional target URL, a group id and an id.
 */
package com.belvazo.hyhhome.entity

import com.google.gson.annotations.SerializedName
import com.belvazo.hyhcore.entity.HyhUrl

class HomeProductItem(
    val title: String,
    val imageUrl: HyhUrl?,
    val url: HyhUrl?,
    val groupId: Int,
    val id: Int,
) {
    /**
     * Mutable and null until assigned after construction. It holds advert images and a list of Int
     * values.
     */
    var extra: RecommendExtra? = null

    class RecommendExtra(
        val adv: List<ImageRecommend>,
        val recommend: List<Int>,
    )

    /**
     * Gson maps the JSON keys img and url onto these fields.
     */
    class ImageRecommend(
        @SerializedName("img") val imageUrl: String,
        @SerializedName("url") val url: String,
    )
}
