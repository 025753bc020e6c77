package com.belvazo.hyhsearch.entity

import com.google.gson.annotations.SerializedName

/**
 * Body of the search request (intf/search): the keyword to search for.
 */
class SearchQuery(
        @SerializedName("keyword")
        val keyword: String)
