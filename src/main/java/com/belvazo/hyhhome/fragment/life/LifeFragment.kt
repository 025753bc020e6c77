/*
 * Shows a two-pane catalogue: a vertical list of header entries on the left and a three-column
 * grid of all entries on the right, filled from the fragment's view model once products start
 * being observed. Entries with groupId 0 act as category headers, and every other entry belongs to
 * the header whose id equals its groupId. A tap on the left list scrolls the grid to that header,
 * and scrolling the grid moves the left selection to the header of the first visible entry, so the
 * two lists stay linked through the shared adapters. The search text and top-bar icon open search,
 * a launcher screen or the host's message handler.
 */
package com.belvazo.hyhhome.fragment.life

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhcommon.arch.Result2
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhcommon.routing.ActionRouter
import com.belvazo.hyhcommon.utils.click.setOnClickEventHandler
import com.belvazo.hyhcommon.utils.startActivity
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.fragment.HomeFragmentHelper
import com.belvazo.hyhhome.model.HomeActivityViewModel
import com.belvazo.hyhmodulehub.auth.ModuleLauncher
import com.belvazo.hyhmodulehub.search.HistoryProvider
import org.jetbrains.anko.dimen

class LifeFragment: CustomFragment(R.layout.home_fragment_category) {

    /**
     * Scoped to the host activity, so its recommended names come from whatever else in that
     * activity feeds the same view model.
     */
    private val activityViewModel by activityViewModels<HomeActivityViewModel>()
    private val lifeViewModel by viewModels<LifeFragmentViewModel>()

    private lateinit var mLeftRecyclerView: RecyclerView

    private lateinit var mRightRecyclerView: RecyclerView

    /**
     * Created once per fragment instance, so they outlive view recreation; the listeners read
     * their items to map touch and scroll positions to entries.
     */
    private val categoryAdapter = HomeCategoryAdapter(emptyList())
    private val contentAdapter = CategoryItemRVAdapter(emptyList())
    private lateinit var progressBar: ContentLoadingProgressBar

    /**
     * Null until the activity view model first emits names; search then gets an empty list
     * instead.
     */
    private var categories: List<String>? = null

    private lateinit var helper: HomeFragmentHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressBar = view.findViewById(R.id.progressBar)
        pendingSetup = true
        setupToolbar()
        // One detector is fed by both lists; with SingleTapListener its onTouchEvent returns true
        // when a single tap is lifted, so drags and flings are not taken as taps.
        val gestureDetector = GestureDetectorCompat(context, SingleTapListener())
        setupLeftList(gestureDetector)
        setupRightGrid(gestureDetector)
    }

    private var pendingSetup = true
    /**
     * Products are observed only on the first resume after each view creation, once onViewCreated has set
     * up the progress bar and both lists that setLoading touches.
     */
    override fun onResume() {
        super.onResume()
        if (pendingSetup) {
            pendingSetup = false
            observeProducts()
        }
    }

    private fun observeProducts() {
        bindSearchHint(requireView().findViewById(R.id.home_item_search_text))
        lifeViewModel.productItemsLiveData.observe(viewLifecycleOwner) {
            // The progress bar shows only while the result equals Result2.Idle; any other state
            // reveals the lists, but only Success replaces their contents.
            setLoading(it == Result2.Idle)

            (it as? Result2.Success)?.data?.let { data ->
                categoryAdapter.items = (data.filter { item ->
                    item.groupId == 0
                })
                categoryAdapter.notifyDataSetChanged()
                // The grid holds headers and their entries in one list, so a header's index here
                // is the position the left list scrolls to.
                contentAdapter.items = data
                contentAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun bindSearchHint(textView: TextView) {
        activityViewModel.recommendedNames.observe(viewLifecycleOwner) {
            categories = it
            // Picks a random name as the hint on each emission; an empty list clears the text,
            // which is also what search receives.
            textView.text = if(it.isEmpty()) null else it.random()
        }
    }

    private fun setupLeftList(gestureDetector: GestureDetectorCompat) {
        mLeftRecyclerView = requireView().findViewById<RecyclerView>(R.id.home_fragment_category_rv).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = categoryAdapter
            // A tap on a category scrolls the grid to that category's header item
            addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    val child = rv.findChildViewUnder(e.x, e.y)
                    // Every event is passed to the detector only over a child, and the tap branch
                    // runs once the detector reports a finished single tap.
                    if (child != null && gestureDetector.onTouchEvent(e)) {
                        val position = rv.getChildAdapterPosition(child)
                        val category = categoryAdapter.items!![position]
                        // Example: tapping row 2 whose entry has id 7 finds the first grid entry
                        // with id 7 and groupId 0 and aligns it to the top with offset 0.
                        val targetPosition = contentAdapter.items.indexOfFirst {
                            it.id == category.id && it.groupId == 0 }
                        categoryAdapter.selectedPosition = position
                        (mRightRecyclerView.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(targetPosition, 0)
                    }
                    // Never intercepts, so the list still scrolls and its item views still get the
                    // touch.
                    return false
                }
            })
            addItemDecoration(LastRowMarginDecoration())
        }
    }

    private fun setupRightGrid(gestureDetector: GestureDetectorCompat) {
        mRightRecyclerView = requireView().findViewById<RecyclerView>(R.id.home_fragment_category_content_rv).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = contentAdapter
            // Keeps the selected category in sync with the first visible grid item
            this.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lm = recyclerView.layoutManager as? GridLayoutManager ?: return
                    val view = lm.findViewByPosition(lm.findFirstVisibleItemPosition()) ?: return
                    val position = recyclerView.getChildAdapterPosition(view)
                    val contentItem = contentAdapter.items!![position]
                    // Example: a first visible entry with groupId 7 selects the left row whose id
                    // is 7, and the header itself (id 7, groupId 0) selects that same row.
                    val targetId = if (contentItem.groupId == 0) contentItem.id else contentItem.groupId
                    val targetIndex = categoryAdapter.items!!.indexOfFirst {
                        it.id == targetId
                    }
                    if (categoryAdapter.selectedPosition != targetIndex) {
                        categoryAdapter.selectedPosition = targetIndex
                    }
                    // Runs on every scroll callback, even when the selection has not changed.
                    mLeftRecyclerView.scrollToPosition(targetIndex)
                }
            })
            addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    val child = rv.findChildViewUnder(e.x, e.y)
                    if (child != null) {
                        val position = rv.getChildAdapterPosition(child)
                        val contentItem = contentAdapter.items[position]
                        // Entries with a non-null extra are left to their own item views; only the
                        // others are fed to the detector.
                        if (contentItem.extra == null && gestureDetector.onTouchEvent(e)) {
                            contentItem.url?.actualUrl?.let { url -> ActionRouter.openUri(rv.context, url) }
                            // Returning true intercepts the rest of the gesture, so the item view
                            // never sees this tap; an entry without a url consumes the tap and
                            // opens nothing.
                            return true
                        }
                    }
                    return false
                }
            })
            addItemDecoration(GridSpanMarginDecoration())
        }
    }

    private class GridSpanMarginDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val lm = (parent.layoutManager as? GridLayoutManager) ?: return
            // Must match the span count given to the GridLayoutManager in setupRightGrid.
            val spanCount = 3
            val spanSizeLookup = lm.spanSizeLookup ?: return
            val layoutPos = parent.getChildLayoutPosition(view)
            val spanIndex = spanSizeLookup.getSpanIndex(layoutPos, spanCount)
            val hint = "LayoutPos =$layoutPos, spanIndex = $spanIndex"
            // Only the final position gets the bottom margin: with 10 items, position 9 passes
            // since 9 + 1 >= 10.
            if (layoutPos + 1 >= state.itemCount) {
                outRect.bottom = view.context.dimen(R.dimen.home_fragment_category_last_row_content_margin)
            }
        }
    }

    private class LastRowMarginDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val layoutPos = parent.getChildLayoutPosition(view)
            // Same rule as the grid decoration, giving the last category row the extra bottom
            // margin.
            if (layoutPos + 1 >= state.itemCount) {
                outRect.bottom = view.context.dimen(R.dimen.home_fragment_category_last_row_content_margin)
            }
        }
    }
    private class SingleTapListener: GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }

    }

    /**
     * ContentLoadingProgressBar may delay showing and keep itself visible for a minimum time,
     * while both lists are set to GONE at once.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            progressBar.show()
        } else {
            progressBar.hide()
        }
        mLeftRecyclerView.visibility = if (loading) View.GONE else View.VISIBLE
        mRightRecyclerView.visibility = if (loading) View.GONE else View.VISIBLE
    }

    private fun setupToolbar() {
        requireView().findViewById<TextView>(R.id.home_item_search_text).setOnClickEventHandler {
            // A signed-in user opens search with the recommended names and the current hint;
            // anyone else gets the launcher intent with a null argument.
            if (UserRepository.currentUser != null) {
                // If the registry has no such service, or it returns no intent, the click does
                // nothing.
                ModuleRegistry.getInstance().getService(HistoryProvider::class.java)?.createSearchIntent(it.context, categories ?: emptyList(), (it as TextView).text)?.let { intent ->
                    intent.startActivity(it.context)
                }
            } else {
                ModuleRegistry.getInstance().getService(ModuleLauncher::class.java)?.createIntent(it.context, null)?.let { intent ->
                    intent.startActivity(it.context)
                }
            }
        }
        requireView().findViewById<ImageView>(R.id.home_item_top_bar_image).setOnClickEventHandler {
            // helper is lateinit, so this throws if the host activity does not implement
            // HomeFragmentHelper.
            helper.onMessageIconClicked(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host implementing HomeFragmentHelper sets helper; otherwise it stays
        // uninitialized.
        if (context is HomeFragmentHelper) {
            helper = context
        }
    }
}
