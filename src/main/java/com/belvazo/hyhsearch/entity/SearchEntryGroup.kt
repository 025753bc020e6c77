/*
 * A numbered, named group of SearchEntry items, read by Gson from typeid, typename and entries.
 */
package com.belvazo.hyhsearch.entity

import com.google.gson.annotations.SerializedName

data class SearchEntryGroup(
        @SerializedName("typeid")
        val id: Int,
        @SerializedName("typename")
        val name: String,
        @SerializedName("entries")
        val entries: List<SearchEntry>)
