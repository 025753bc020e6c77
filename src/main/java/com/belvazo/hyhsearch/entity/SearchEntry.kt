/*
 * One search entry as Gson reads it, each property taken from the JSON key in its annotation; only
 * description is declared nullable.
 */
package com.belvazo.hyhsearch.entity

import com.google.gson.annotations.SerializedName

class SearchEntry(
        @SerializedName("searchid")
        val id: String,
        @SerializedName("searchname")
        val name: String,
        @SerializedName("searchdesc")
        val description: String?,
        @SerializedName("searchimg")
        val imageUrl: String,
        @SerializedName("searchurl")
        val url: String,
        @SerializedName("order")
        val order: Int)
