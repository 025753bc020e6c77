/*
 * Large navigation entry for the home list; Gson fills imageUrl from the JSON key "img", and
 * content and tags cannot be null.
 */
package com.belvazo.hyhhome.entity

import com.belvazo.hyhcommon.entity.TagItemBean

import com.google.gson.annotations.SerializedName

data class HyhLargeNavItem(var title: String?, var link: String?,
                           var content: TagItemBean, @SerializedName("img") var imageUrl: String?, var tags: TagItemBean) : HyhHomeItem()
