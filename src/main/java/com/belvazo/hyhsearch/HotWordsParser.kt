package com.belvazo.hyhsearch

import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhsearch.entity.SearchKeywordResult

import io.reactivex.functions.Function

import okhttp3.Response

// Maps the search response to the names of the hot entries, or an empty list.
internal object HotWordsParser : Function<Response, List<String>> {
    override fun apply(response: Response): List<String> = response.body()?.string()?.let {
        JsonUtils.parseJsonSafely(it, SearchKeywordResult::class.java)?.result?.hot?.run {
            // A null body, a null parse result or an empty hot list all end in emptyList().
            map { entry -> entry.name }.takeIf { it.isNotEmpty() }
        }
    } ?: emptyList()
}
