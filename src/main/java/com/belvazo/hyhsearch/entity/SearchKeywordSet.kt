/*
 * Holds the hot entries, read from the JSON key hot.
 */
package com.belvazo.hyhsearch.entity

import com.google.gson.annotations.SerializedName

class SearchKeywordSet(@SerializedName("hot")
                       var hot: List<SearchEntry>)
