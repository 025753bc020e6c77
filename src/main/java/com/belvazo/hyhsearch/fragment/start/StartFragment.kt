/*
 * Builds the search start screen from SearchStartUi and ties it to a SearchableRepository shared
 * at activity scope. Hot words from wordsLiveData become tappable tags, and searchHistoryLiveData
 * fills the history list. Tapping a tag or a history row passes that text to onQueryChanged. Taps
 * on history rows go from an item touch listener to a GestureDetector, which maps the tap point to
 * an adapter position. Clearing history first asks for confirmation in a dialog, then calls
 * clearSearchHistory.
 */
package com.belvazo.hyhsearch.fragment.start

import android.content.DialogInterface
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhcommon.component.dialog.simple.createDialog
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhsearch.logd
import com.belvazo.hyhsearch.repository.SearchableRepository
import com.belvazo.hyhsearch.widget.mapToTextView
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip

class StartFragment : CustomFragment() {
    private val ui = SearchStartUi()
    private val viewModel by activityViewModels<SearchableRepository>()

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            // The method returns true only when the tap lands on a row, which consumes the tap;
            // otherwise it returns the default result.
            return ui.rvHistory.findChildViewUnder(event.x, event.y)?.also {
                val position = ui.rvHistory.getChildAdapterPosition(it)
                val adapter = ui.rvHistory.adapter as SearchHistoryAdapter
                // The string is read from the adapter's current list, so it matches what
                // observeHistory last assigned.
                val query = adapter.items!![position]
                viewModel.onQueryChanged(query)
            } != null || super.onSingleTapUp(event)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both observers below use viewLifecycleOwner, so updates stop when this view is
        // destroyed.
        val rootView = ui.createView(AnkoContext.create(container!!.context, this)).apply {
            val detector = GestureDetector(context, gestureListener)
            ui.rvHistory.addOnItemTouchListener(TouchInterceptor(detector))
            ui.tvClearHistory.setOnClickListener { showClearHistoryDialog() }
            viewModel.wordsLiveData.observe(viewLifecycleOwner,
                    Observer<Array<String>?> {
                        // An empty array is handled like null, so the old tags and the section's
                        // visibility stay as they were.
                        val words = if (it.isNullOrEmpty()) null else it
                        if (words != null) {
                            logd { "hot words = " + JsonUtils.toJson(words) }
                            buildTags(words)
                            showContent()
                        }
                    })
            observeHistory()
        }
        return rootView
    }

    private fun showContent() {
        ui.layoutHotKeywords.visibility = View.VISIBLE
    }

    private fun buildTags(words: Array<String>) {
        with(ui) {
            // Old tags are removed first, so each new array replaces the shown tags instead of
            // adding to them.
            tagsLayout.removeAllViews()
            val textViews = words.mapToTextView(tagsLayout.context) {
                viewModel.onQueryChanged((it as TextView).text)
            }
            textViews.forEach {
                // Each tag is as wide as its text and 30dp tall, converted to pixels for the
                // screen density.
                tagsLayout.addView(it, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        it.context.dip(30)
                ))
            }
        }
    }

    // Forwards touches on the history list to the gesture detector so taps can be mapped to items
    private class TouchInterceptor(private val detector: GestureDetector) :
            RecyclerView.SimpleOnItemTouchListener() {

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Returning the detector's result lets a recognized tap be intercepted here instead of
            // reaching the row's children.
            return detector.onTouchEvent(e)
        }
    }

    private fun observeHistory() {
        viewModel.searchHistoryLiveData.observe(viewLifecycleOwner,
                Observer<List<String>> { items ->
                    ui.rvHistorySection.visibility = if (items.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    // The as? cast gives null when no SearchHistoryAdapter is set, and then the
                    // list update is skipped.
                    val adapter = ui.rvHistory.adapter as? SearchHistoryAdapter
                    // toMutableList stores a new list, so the adapter does not hold the list that
                    // LiveData emitted.
                    adapter?.items = items.toMutableList()
                    // Every row is redrawn because no per-item changes are worked out.
                    adapter?.notifyDataSetChanged()
                })
    }

    private fun showClearHistoryDialog() {
        createDialog(null, "确定清除全部搜索记录吗？", null) {
            setNegativeText("取消")
            setPositiveText("确定")
            setPositiveListener(DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        clearHistory()
                    }
                }
                dialog.dismiss()
            })
        }.show(parentFragmentManager, null)
    }

    private fun clearHistory() {
        viewModel.clearSearchHistory()
    }

}
