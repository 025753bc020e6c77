/*
 * Backs a search screen. `search` starts one coroutine at a time that calls the remote search API
 * and turns each allowed result group into a title row followed by its entries. It posts the
 * flattened list to searchStateLiveData. A group with more entries than its span count shows only
 * the first span of entries plus a loader item, and the rest is kept in searchCache for
 * getCachedResults. Search history is stored per signed-in user through searchHistoryDao, and each
 * save ends by reloading the 20 newest keywords into searchHistoryLiveData.
 */
package com.belvazo.hyhsearch.repository

import android.app.Application
import android.util.Log
import androidx.collection.ArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belvazo.hyhcommon.utils.UrlUtils
import com.belvazo.hyhcore.entity.SearchHistory
import com.belvazo.hyhcore.net.ApiError
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.storage.db.cache.HyhDatabaseProvider
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhsearch.entity.SearchEntryGroup
import com.belvazo.hyhsearch.entity.STYLE_ICON_TEXT
import com.belvazo.hyhsearch.entity.SearchQuery
import com.belvazo.hyhsearch.entity.Searchable
import com.belvazo.hyhsearch.entity.iconTextSearchable
import com.belvazo.hyhsearch.entity.largeIconTitleDescSearchable
import com.belvazo.hyhsearch.entity.loaderSearchable
import com.belvazo.hyhsearch.entity.smallIconTitleDescSearchable
import com.belvazo.hyhsearch.entity.titleSearchable
import com.belvazo.hyhsearch.logError
import com.belvazo.hyhsearch.logVerbose
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchableRepository(
    application: Application,
    private val handle: SavedStateHandle)
    : AndroidViewModel(application) {
    /**
     * Built once per ViewModel from the shared Retrofit instance, so every search goes through the
     * same API proxy.
     */
    private val searchApi = RemoteHelper.retrofit.create(SearchApi::class.java)
    /**
     * Keyed by a loader item's description; only cachePage writes to it, and a repeated key
     * replaces the earlier entries.
     */
    private val searchCache = ArrayMap<String, List<Searchable>>()
    /**
     * Holds the latest search coroutine so that a new search can cancel one still running.
     */
    private var searchJob: Job? = null

    val searchStateLiveData = MutableLiveData<SearchResultSet>()
    val searchHistoryLiveData = MutableLiveData<List<String>>()
    val keywordLiveData = MutableLiveData<CharSequence>()

    init {
        // Loads history at creation so searchHistoryLiveData has a value before any search or
        // save.
        reloadSearchHistory()
    }

    /**
     * Backed by the SavedStateHandle key "words", so its value comes back when the ViewModel is
     * recreated with saved state.
     */
    val wordsLiveData get() = handle.getLiveData<Array<String>>("words")

    private fun reloadSearchHistory() {
        viewModelScope.launch {
            val histories = withContext(Dispatchers.Default) {
                // getSearchHistory already sorts newest first, so these are the 20 most recent
                // keywords.
                getSearchHistory(20).map { it.keyword }.also {
                    "Search History = ${it.joinToString()}".logVerbose(TAG)
                }
            }

            // Set after withContext returns, on the viewModelScope dispatcher, which is the main
            // thread.
            searchHistoryLiveData.value = histories
        }
    }

    fun saveSearchHistory(keyword: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val uid = UserRepository.currentUser?.userId ?: -1
            // With no signed-in user the uid falls back to -1, and nothing is stored.
            if (uid == -1) return@launch

            val oldRecord =
                HyhDatabaseProvider.getInstance(getApplication()).searchHistoryDao
                    .findSearchHistory(uid, keyword)
            // A matching row for this user and keyword is re-inserted with a fresh timestamp; a
            // new SearchHistory row is built only when no match was found.
            oldRecord?.run {
                // Update time-stamp
                timestamp = System.currentTimeMillis()
                HyhDatabaseProvider.getInstance(getApplication()).searchHistoryDao
                    .insert(this)
            }
                ?: kotlin.run {
                    HyhDatabaseProvider.getInstance(getApplication()).searchHistoryDao
                        .insertAll(
                            SearchHistory(
                                uid,
                                keyword,
                                System.currentTimeMillis()
                            )
                        )
                }

            // Reloads after the write, so the history list shows the keyword just saved.
            reloadSearchHistory()
        }
    }

    fun search(keyword: String, saveHistory: Boolean) {
        "Search for keyword: $keyword".logVerbose(TAG)

        // Cancelling the previous job stops an older, slower response from overwriting the newer
        // result.
        if (searchJob?.isActive == true) {
            searchJob?.cancel()
        }

        searchJob = viewModelScope.launch {
            try {
                val searchables = searchFromRemote(keyword)
                // A job cancelled after the network call returned must not post its now-stale
                // result.
                if (isActive) {
                    searchStateLiveData.value = SearchResultSet(keyword, searchables)
                }
            } catch (e: ApiError) {
                "ApiError: ${e.error}".logVerbose(TAG)
                // Only error code 10002 changes state: that keyword's history rows are deleted and
                // an empty result is posted. Any other ApiError leaves the last result in place.
                if (e.error.code == 10002) {
                    // Drop the keyword from the history and show an empty result
                    clearSearchKeyword(keyword)
                    searchStateLiveData.value = SearchResultSet(keyword, emptyList())
                }
            } catch (e: CancellationException) {
                "Cancel previous searching for keyword: $keyword".logVerbose(TAG)
            } catch (e: Exception) {
                // Other failures are ignored
            }
        }

        // History is saved at once, whatever the search outcome, because saving runs in its own
        // coroutine.
        if (saveHistory) saveSearchHistory(keyword)
    }

    private suspend fun searchFromRemote(keyword: String): List<Searchable> {
        // The network call runs on IO; the list transformation below runs on Default.
        val remote = withContext(Dispatchers.IO) {
            searchApi.search(SearchQuery(keyword = keyword))
        }

        "Search result group count = ${remote.result.size}".logVerbose(TAG)

        return withContext(Dispatchers.Default) {
            // For each allowed group the entries are sorted by order, mapped to a layout, tagged
            // with the keyword, cut at the span count, and given a title row. The group lists are
            // then flattened into one list.
            remote.result
                .filter { isGroupAllowed(it) }
                .map { group ->
                    group.entries
                        .sortedBy { it.order }
                        .mapNotNull { entry ->
                            try {
                                // The !! turns a null resolved URL into an exception, which the
                                // catch below logs; the entry is then dropped by mapNotNull.
                                val imageUrl = UrlUtils.resolveUrl(
                                    getApplication(),
                                    entry.imageUrl
                                )!!
                                // The group id picks the layout. Groups other than 1, 2 and 3
                                // produce null, so none of their entries appear.
                                when (group.id) {
                                    1 ->
                                        iconTextSearchable(
                                            entry.name, entry.url,
                                            imageUrl
                                        )
                                    2 ->
                                        smallIconTitleDescSearchable(
                                            entry.name, entry.url,
                                            entry.description, imageUrl
                                        )
                                    3 ->
                                        largeIconTitleDescSearchable(
                                            entry.name, entry.url,
                                            entry.description, imageUrl
                                        )
                                    else -> null
                                }
                            } catch (e: Exception) {
                                Log.getStackTraceString(e).logError(TAG)
                                null
                            }
                        }
                        .onEach { it.source = keyword }
                        .run {
                            // Example: an icon-text group with 10 entries has a span count of 8.
                            // It shows 8 entries and a loader, and the other 2 go into
                            // searchCache.
                            val spanCount = spanCount(this)
                            if (this.size > spanCount) {
                                // Too many contents in a group:
                                // show only the first part, followed by a loader,
                                // and cache the rest.

                                val groupSearchables = this
                                // The shown part goes ahead of the loader
                                loaderSearchable("Lalala")
                                    .let {
                                        // addAll at index 0 places the shown entries before the
                                        // loader, so the loader ends up last.
                                        mutableListOf(it).apply {
                                            addAll(
                                                0, cachePage(
                                                    it.description!!,
                                                    groupSearchables, spanCount
                                                )
                                            )
                                        }
                                    }
                            } else this
                        }
                        .let {
                            // A group whose entries were all dropped yields no rows at all, not
                            // even its title.
                            return@let if (it.isNotEmpty()) {
                                mutableListOf(titleSearchable(name = group.name))
                                    .apply { addAll(it) }
                            } else emptyList()
                        }
                }
        }.flatten()
    }

    /**
     * Stores everything past spanCount under loaderId and returns the first spanCount entries. The
     * caller only calls it when the list is longer than spanCount.
     */
    private fun cachePage(
        loaderId: String,
        searchables: List<Searchable>,
        spanCount: Int
    ): List<Searchable> {
        searchCache[loaderId] = searchables.subList(
            spanCount,
            searchables.size
        )

        return searchables.take(spanCount)
    }

    /**
     * Decided by the first item's style alone: 8 for icon-text and 3 otherwise. An empty list also
     * gives 3.
     */
    private fun spanCount(searchables: List<Searchable>) =
        if (searchables.isNotEmpty() && searchables[0].style == STYLE_ICON_TEXT) 8 else 3

    private fun isGroupAllowed(group: SearchEntryGroup): Boolean {
        return group.id in allowedIds
    }

    /**
     * Deletes by keyword only, with no user id, so the keyword goes from every user's history.
     */
    private suspend fun clearSearchKeyword(keyword: String) {
        "Clear search keyword: $keyword".logVerbose(TAG)

        HyhDatabaseProvider
            .getInstance(getApplication())
            .searchHistoryDao
            .deleteSearchHistory(keyword)
    }

    /**
     * Loads the current user's histories and deletes them all. Nothing happens with no signed-in
     * user or a null result.
     */
    private fun clearSearchHistoryInDatabase() {
        viewModelScope.launch {
            UserRepository.currentUser?.let {
                HyhDatabaseProvider
                    .getInstance(getApplication())
                    .searchHistoryDao
                    .getSearchHistories(it.userId)
                    ?.run {
                        HyhDatabaseProvider
                            .getInstance(getApplication())
                            .searchHistoryDao
                            .deleteAll(*this.toTypedArray())
                    }
            }
        }
    }

    fun clearSearchHistory() {
        // The UI is cleared at once, before the database delete in the launched coroutine
        // finishes.
        searchHistoryLiveData.value = emptyList()
        clearSearchHistoryInDatabase()
    }

    /**
     * The uuid is a loader's description as used in cachePage; an unknown key gives an empty list.
     */
    fun getCachedResults(uuid: String) = searchCache[uuid] ?: emptyList()

    /**
     * Reads all of the user's history rows, sorts them newest first on Default, and keeps at most
     * `limit`. With no signed-in user it returns an empty list.
     */
    private suspend fun getSearchHistory(limit: Int): List<SearchHistory> {
        val user = UserRepository.currentUser
        if (user == null) return emptyList()
        else {
            return user.let {
                return@let HyhDatabaseProvider
                    .getInstance(getApplication())
                    .searchHistoryDao
                    .getSearchHistories(it.userId).run {
                    withContext(Dispatchers.Default) {
                        sortedByDescending { h -> h.timestamp }
                            .take(limit)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "SearchableRepository"

        // Ids of the result groups that are shown
        private val allowedIds =
            intArrayOf(
                -1,
                -2,
                1,
                2,
                3
            )
    }

    /**
     * Every non-null change is published and also saved as history. A null keyword is only
     * published.
     */
    fun onQueryChanged(newKeyword: CharSequence?) {
        keywordLiveData.value = newKeyword
        newKeyword?.toString()?.let { saveSearchHistory(it) }
    }
}
