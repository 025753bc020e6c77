/*
 * The keyword response: a code, a reason, and the SearchKeywordSet whose hot list HotWordsParser
 * reads.
 */
package com.belvazo.hyhsearch.entity

import com.google.gson.annotations.SerializedName

class SearchKeywordResult(
        @SerializedName("code")
        var code: Int,
        @SerializedName("reason")
        var reason: String,
        @SerializedName("result")
        var result: SearchKeywordSet)
