/*
 * Shows search results in a 4-column grid whose row kinds are chosen per item style. The grid is
 * seeded from a Searchable array passed as the "data" argument, or starts empty. Taps are caught
 * by a GestureDetector wired into an item touch listener. A tapped loader row is replaced in place
 * by the repository's cached results for its keyword, while other rows open their url through
 * ActionRouter and record the current keyword in search history. The repository is an
 * activity-scoped view model, so it is shared with other fragments of the same activity.
 */
package com.belvazo.hyhsearch.fragment.result

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhcommon.routing.ActionRouter
import com.belvazo.hyhsearch.entity.STYLE_ICON_TEXT
import com.belvazo.hyhsearch.entity.STYLE_ICON_TITLE_DESC
import com.belvazo.hyhsearch.entity.STYLE_LARGE_ICON_TITLE_DESC
import com.belvazo.hyhsearch.entity.STYLE_LOADER
import com.belvazo.hyhsearch.entity.STYLE_TITLE
import com.belvazo.hyhsearch.entity.Searchable
import com.belvazo.hyhsearch.repository.SearchableRepository
import com.belvazo.librv.AdapterFactory
import com.belvazo.librv.adapter.DelegateAdapter
import com.belvazo.librv.compare.ItemDispatcher
import com.belvazo.librv.layout.base.ItemLayoutHelper
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.UI

class ResultFragment : CustomFragment() {

    private val repositoryDelegate = activityViewModels<SearchableRepository>()

    /**
     * One factory builds both the adapter and the decorator, and both follow
     * ResultViewTypeFactory's mapping from style to layout.
     */
    private val adapterManager = AdapterFactory.Builder<Searchable>()
            .apply { setDispatcher(ResultViewTypeFactory()) }
            .build()

    /**
     * Assigned inside onCreateView; the tap handler and searchableAdapter both read it, so neither
     * may run before the view exists.
     */
    private lateinit var mRv: RecyclerView

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val predefinedData = arguments?.getParcelableArray("data") as? Array<Searchable>
        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // A tap that lands between children falls back to the default result and is not
                // consumed.
                val child = mRv.findChildViewUnder(e.x, e.y) ?: return super.onSingleTapUp(e)
                val adapterPosition = mRv.getChildAdapterPosition(child)
                val item = searchableAdapter.getItems()!![adapterPosition]
                // A loader row carries the keyword in its description and expands into the cached results
                if (item.style == STYLE_LOADER) {
                    replaceWithSearchResults(adapterPosition, item.description!!)
                } else {
                    item.url?.let { ActionRouter.openUri(context!!, it) }
                    searchableRepository.keywordLiveData.value?.toString()?.let { searchableRepository.saveSearchHistory(it) }
                }
                // Returning true makes onInterceptTouchEvent claim the tap, so the child views do
                // not also receive it.
                return true
            }
        }

        val gestureDetector = GestureDetectorCompat(activity, gestureListener)
        return UI {
            val recyclerView = recyclerView {
                // Span count 4 matches the spans the item helpers report: 4 for full-width rows
                // and 1 for IconTextItem cells, so four icon cells share a row.
                layoutManager = GridLayoutManager(context, 4)
                adapter = predefinedData?.let { adapterManager.createAdapterWithItems(it.toList()) }
                        ?: adapterManager.createAdapter()
                addItemDecoration(adapterManager.createDecorator())
                addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        return gestureDetector.onTouchEvent(e)
                    }
                })
            }
            mRv = recyclerView
        }.view
    }


    ///////////////////////////////////////////////////////////////////////////
    // Private Funcs
    ///////////////////////////////////////////////////////////////////////////

    private fun replaceWithSearchResults(position: Int, word: String) {
        // Replaces the single loader row at position with the cached results for word. For
        // example, items [title, a, loader] with 3 cached results and position 2 become [title, a,
        // r1, r2, r3].
        val searchResults = searchableRepository.getCachedResults(word)
        searchResults.forEach { searchable ->
            "Collasped item = ${searchable.name}"
        }
        val items = searchableAdapter.getItems()
        // A mutable backing list is edited in place with matching remove and insert notifications.
        // Otherwise a copy is edited and handed to setItems, and a change is reported starting at
        // position for the number of inserted items.
        if (items is MutableList<Searchable>) {
            items.removeAt(position)
            searchableAdapter.notifyItemRemoved(position)
            items.addAll(position, searchResults)
            searchableAdapter.notifyItemRangeInserted(position, searchResults.size)
        } else {
            val newItems = searchableAdapter.getItems()!!.toMutableList()
            newItems.removeAt(position)
            newItems.addAll(position, searchResults)
            searchableAdapter.setItems(newItems)
            searchableAdapter.notifyItemRangeChanged(position, searchResults.size)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Local Class
    ///////////////////////////////////////////////////////////////////////////

    private class ResultViewTypeFactory : ItemDispatcher<Searchable>() {
        override fun createLayoutHelper(viewType: Int): ItemLayoutHelper<out RecyclerView.ViewHolder, out Searchable> {
            return when (viewType) {
                STYLE_LOADER -> LoaderItem()
                STYLE_ICON_TEXT -> IconTextItem()
                STYLE_ICON_TITLE_DESC -> IconTitleDescItem(false)
                STYLE_TITLE -> GroupTitleItem()
                STYLE_LARGE_ICON_TITLE_DESC -> IconTitleDescItem(true)
                else -> throw RuntimeException("Unknown style")
            }
        }

        /**
         * The item style is used directly as the view type, so every style a Searchable can carry
         * needs a branch in createLayoutHelper, or creating its holder throws.
         */
        override fun measure(item: Searchable, position: Int): Int = item.style

    }

    /**
     * Read from the RecyclerView on each access rather than cached, which requires mRv to be
     * initialised.
     */
    private val searchableAdapter: DelegateAdapter<Searchable> get() {
        return mRv.adapter as DelegateAdapter<Searchable>
    }

    private val searchableRepository: SearchableRepository get() {
        return repositoryDelegate.value
    }
}
