/*
 * Implements HistoryProvider. It builds the intent that opens SearchActivity with the given words
 * and optional hint, and fetches hot words by HTTP, mapping the response through HotWordsParser.
 */
package com.belvazo.hyhsearch

import android.content.Context
import android.content.Intent

import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.net.rx.client.RxHttpClient
import com.belvazo.hyhmodulehub.search.HistoryProvider

import io.reactivex.Single

class SearchProvider : HistoryProvider {
    override fun createSearchIntent(context: Context, words: List<String>, hint: CharSequence?): Intent {
        val intent = Intent(context, SearchActivity::class.java)
        val array = words.toTypedArray()
        intent.putExtra("words", array)
        // With a null hint the default_word extra is left out altogether.
        if (hint != null) {
            intent.putExtra("default_word", hint)
        }
        return intent
    }

    override fun getHotWords(context: Context): Single<List<String>> =
        RxHttpClient.createDefault(context).fetch(RemoteHelper.baseUrl + "/h5/api/search").rxObject.map(HotWordsParser)

}
