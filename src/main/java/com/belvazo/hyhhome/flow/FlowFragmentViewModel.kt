/*
 * Backs a tabbed product screen by loading three menu groups into a per-key cache and publishing
 * the selected tab's sets through productSets, alongside the tab titles and a profile as LiveData.
 * The init block sets menuTitles before calling refresh, so the first successful load can
 * auto-select the first title. Later selectMenuTitle calls read only the cache. bindRecyclerView
 * is a static binding helper that picks a layout manager from a set's column and type, installs an
 * adapter whose rows all use the layout for that type, and adds spacing once per RecyclerView.
 */
package com.belvazo.hyhhome.flow

import android.app.Application
import android.content.res.Resources
import android.graphics.Rect
import android.util.Log
import android.util.Pair
import android.util.TypedValue
import android.view.View
import androidx.collection.SimpleArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.belvazo.hyhcommon.adapter.DataBindingAdapter
import com.belvazo.hyhcommon.utils.dpToPx
import com.belvazo.hyhcore.entity.CommProfile
import com.belvazo.hyhcore.menu.MenuRepository
import com.belvazo.hyhhome.BR
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.entity.flow.FlowProductItem
import com.belvazo.hyhhome.entity.flow.FlowProductSet
import com.belvazo.hyhhome.repository.CommProfileRepository
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar

class FlowFragmentViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Keys requested from MenuRepository; selectMenuTitle maps the three tab titles onto these
         * same keys.
         */
        private val FLOW_MENU_KEYS = arrayOf("NEW_FLOW_YGZ", "NEW_FLOW_LLK", "NEW_FLOW_YMZ")

        /**
         * Runs on every bind, and a null set leaves the RecyclerView untouched.
         */
        @JvmStatic
        fun bindRecyclerView(rv: RecyclerView, set: FlowProductSet?) {
            if (set == null)
                return

            var resources = rv.resources
            // PagerSnapHelper.attachToRecyclerView throws if a fling listener is already set, so
            // clearing it lets a type-3 set be rebound without crashing.
            rv.onFlingListener = null

            // A positive column count overrides type, e.g. column 2 gives a two-column
            // FlowPagingLayoutManager whatever the type is.
            if (set.column > 0) {
                rv.layoutManager = FlowPagingLayoutManager(rv.context, set.column)
            } else {
                when (set.type) {
                    1, 2 -> {
                        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
                    }
                    3 -> {
                        // Reuses the current manager when it is already a LinearLayoutManager, so
                        // only the first bind of this kind creates one.
                        if (rv.layoutManager !is LinearLayoutManager)
                            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
                        PagerSnapHelper().attachToRecyclerView(rv)
                    }
                    4 -> {
                        rv.layoutManager = FlowPagingLayoutManager(rv.context, 3)
                    }
                    5 -> {
                        if (rv.layoutManager !is GridLayoutManager)
                            rv.layoutManager = GridLayoutManager(rv.context, 3, GridLayoutManager.VERTICAL, false)
                    }
                }
            }

            // A new adapter is built on each bind.
            rv.adapter = FlowProductAdapter(set, set.items)
            // the tag marks that the item decoration has already been added
            if (rv.tag == null) {
                rv.addItemDecoration(FlowItemDecoration(resources))
                // Any non-null tag blocks the decoration, so rv.tag must not carry other data;
                // without this guard each rebind would add another decoration and double the gaps.
                rv.tag = true
            }
        }

        /**
         * Every position reports set.type as its view type, so all rows share one layout; a type
         * outside 1 to 5 maps to layout id 0.
         */
        private class FlowProductAdapter(private val set: FlowProductSet, items: List<FlowProductItem>) : DataBindingAdapter<FlowProductItem>(items) {

            override fun getBindingVariableId(viewType: Int): Int {
                return BR.item
            }

            override fun getLayoutResId(viewType: Int): Int {
                return when (viewType) {
                    1 -> R.layout.item_flowproduct_item
                    2 -> R.layout.item_flowproduct_item_long
                    3 -> R.layout.item_flowproduct_item_pager
                    4, 5 -> R.layout.item_flowproduct_item_large
                    else -> 0
                }
            }

            override fun getItemViewType(position: Int): Int {
                return set.type
            }
        }

        /**
         * Picks gaps by layout manager class. GridLayoutManager extends LinearLayoutManager, so
         * the grid branch must stay ahead of the linear one, or grids would get only right gaps.
         */
        private class FlowItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

            /**
             * 4 dp converted to pixels and truncated; at density 2.75 this is 11 px.
             */
            private val rightGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
            private val bottomGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val lm = parent.layoutManager

                when (lm) {
                    is FlowPagingLayoutManager -> {
                        val pos = parent.getChildLayoutPosition(view)
                        outRect.bottom = bottomGap
                        outRect.right = rightGap
                    }
                    is GridLayoutManager -> {
                        outRect.bottom = bottomGap
                        outRect.right = rightGap
                    }
                    is LinearLayoutManager -> {
                        // For horizontal lists, type-3 pager rows get an 8 dp right gap, other
                        // rows get rightGap, and no bottom gap is set.
                        val pos = parent.getChildAdapterPosition(view)
                        val adapter = parent.adapter!!
                        when(adapter.getItemViewType(pos)) {
                            3 -> outRect.right = parent.context.dpToPx(8f)
                            Int.MAX_VALUE -> outRect.right = 0
                            else -> outRect.right = rightGap
                        }
                    }
                }

            }
        }
    }

    private val repository = CommProfileRepository()
    private val productMapper = FlowProductSetParser(getApplication<Application>().resources.getString(R.string.flow_product_item_default_action))
    /**
     * Holds parsed sets per menu enName and is filled by updateFlowProducts. selectMenuTitle looks
     * up NEW_FLOW_* keys, so entries are found only when enName equals one of those keys.
     */
    private val productCache: SimpleArrayMap<String, List<FlowProductSet>> = SimpleArrayMap(3)
    val productSets = MutableLiveData<List<FlowProductSet>>()
    val menuTitles = MutableLiveData<List<String>>()
    val commProfile = MutableLiveData<CommProfile>()

    init {
        // Set before refresh so that the first load finds a title to auto-select.
        menuTitles.value = buildMenuTitles(true)
        refresh()
    }

    private fun defaultMenuTitles(): List<String> {
        return ArrayList<String>().apply {
            add("流量控")
            add("月光族")
            add("夜猫子")
        }
    }

    /**
     * With dynamicOrder false the fixed order is returned. Otherwise hours 8 to 22 inclusive keep
     * that order, while hours 23 to 7 rotate the third title to the front; e.g. at 23:30 the hour
     * is 23, so the rotated list is used.
     */
    private fun buildMenuTitles(dynamicOrder: Boolean): List<String> {
        if (!dynamicOrder)
            return defaultMenuTitles()
        val textList = ArrayList<String>()
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

        // at night the night-owl tab comes first
        if (hour in 8..22) {
            textList.add("流量控")
            textList.add("月光族")
            textList.add("夜猫子")
        } else {
            textList.add("夜猫子")
            textList.add("流量控")
            textList.add("月光族")
        }
        return textList
    }

    private fun updateCommProfile() {
        // Runs on viewModelScope, which dispatches on the main thread, so assigning value directly
        // is allowed and the request is cancelled along with the ViewModel.
        viewModelScope.launch {
            try {
                val profile = repository.getResult(getApplication(), 2, false)
                commProfile.value = profile
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    private fun updateFlowProducts() {
        viewModelScope.launch {
            try {
                // Each menu group becomes a pair of its enName and its parsed product sets.
                val menuPairs = MenuRepository.loadNew(FLOW_MENU_KEYS).map { menuGroup ->
                    Pair(menuGroup.enName, menuGroup.children.mapNotNull { productMapper.convert(getApplication(), it) })
                }
                menuPairs.forEach { pair ->
                    productCache.put(pair.first, pair.second)
                }
                // Auto-selects the first title only while nothing has been published yet. Later
                // refreshes refill the cache without changing the shown sets until selectMenuTitle
                // is called again.
                if (productSets.value == null && menuTitles.value != null) {
                    menuTitles.value!![0].also {
                        selectMenuTitle(it)
                    }
                }
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    /**
     * Maps a tab title to its cache key and posts that entry. A null or unknown title does
     * nothing, whereas a known key with no cached entry, such as before loading finishes, posts
     * null.
     */
    fun selectMenuTitle(title: String?) {
        val key = when (title) {
            "夜猫子" -> "NEW_FLOW_YMZ"
            "月光族" -> "NEW_FLOW_YGZ"
            "流量控" -> "NEW_FLOW_LLK"
            "流量币" -> "FLOW_COIN"
            else -> null
        }

        if (key != null) {
            Log.i("FlowFragViewModel", "Found map key = $key")
            productSets.postValue(productCache[key])
        }
    }

    /**
     * Starts both loads concurrently; neither waits for the other, and a failure leaves the
     * earlier values in place.
     */
    fun refresh() {
        updateFlowProducts()
        updateCommProfile()
    }
}
