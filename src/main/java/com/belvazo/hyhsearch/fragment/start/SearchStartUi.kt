/*
 * Builds a scrolling vertical column with Anko: a hot-keyword section, a divider, and a history
 * section with a clear button and a list. createView assigns every lateinit field, so callers must
 * run it before reading them, or they throw. Both sections start GONE, so they stay hidden until a
 * caller sets their visibility. The history list gets its row gaps and divider lines from the
 * private item decoration at the bottom.
 */
package com.belvazo.hyhsearch.fragment.start

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvazo.hyhsearch.R
import com.belvazo.hyhsearch.widget.TagsLayout

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.alignTop
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.endOf
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class SearchStartUi : AnkoComponent<Any> {

    /**
     * Set in createView to the whole hot-keyword RelativeLayout, so toggling its visibility shows
     * or hides the header and the tags together.
     */
    lateinit var layoutHotKeywords: ViewGroup
    lateinit var tagsLayout: TagsLayout
    lateinit var tvClearHistory: TextView
    lateinit var rvHistory: RecyclerView
    /**
     * This is the whole history RelativeLayout (header, clear button and list), not the
     * RecyclerView, so hiding it removes all of them.
     */
    lateinit var rvHistorySection: View

    override fun createView(ui: AnkoContext<Any>): View {
        with(ui) {
            nestedScrollView {
                verticalLayout {

                    // The header is a 3x18dp coloured bar with an id. The title below is aligned
                    // to the bar's top and bottom and placed after it, so the text centres against
                    // the bar's 18dp height.
                    layoutHotKeywords = relativeLayout {

                        view {
                            id = R.id.search_start_section_hot_view
                            backgroundColorResource = R.color.themeColorPrimary
                        }.lparams(dip(3), dip(18))

                        textView(R.string.search_start_title_hot) {
                            textColor = Color.parseColor("#444444")
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                            gravity = Gravity.CENTER_VERTICAL
                        }.lparams(width = wrapContent) {
                            alignTop(R.id.search_start_section_hot_view)
                            alignBottom(R.id.search_start_section_hot_view)
                            endOf(R.id.search_start_section_hot_view)
                            marginStart = dip(9)
                        }

                        // theme = 0 applies no extra theme. The tags sit below the bar, so they
                        // start under the header row and span the full width.
                        tagsLayout = ankoView({ TagsLayout(it) }, theme = 0) {
                            horizontalSpace = dip(10)
                            verticalSpace = dip(11)
                            horizontalPadding = dip(9)
                            topPadding = dip(12)
                        }.lparams(matchParent, wrapContent) { below(R.id.search_start_section_hot_view) }

                        // Inside this lambda, this is the RelativeLayout, so the padding and GONE
                        // visibility apply to the section itself, not to its last child.
                        horizontalPadding = dip(16)
                        verticalPadding = dip(12)
                        visibility = View.GONE

                    }.lparams(matchParent, wrapContent)

                    // A full-width strip whose height comes from a dimen resource; it stays
                    // visible even while both sections are GONE.
                    view {
                        backgroundColorResource = R.color.common_dividing_color
                    }.lparams(matchParent, dimen(R.dimen.common_list_section_divider_height))

                    rvHistorySection = relativeLayout {

                        view {
                            id = R.id.search_start_section_history_view
                            backgroundColorResource = R.color.themeColorPrimary
                        }.lparams(dip(3), dip(18))

                        textView(R.string.search_start_title_history) {
                            textColor = Color.parseColor("#444444")
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                            gravity = Gravity.CENTER_VERTICAL
                        }.lparams(width = wrapContent) {
                            alignTop(R.id.search_start_section_history_view)
                            alignBottom(R.id.search_start_section_history_view)
                            endOf(R.id.search_start_section_history_view)
                            marginStart = dip(9)
                        }

                        // Uses the same top and bottom alignment as the title, plus
                        // alignParentEnd, so it shares the header row at the right edge.
                        tvClearHistory = textView(R.string.search_start_history_clear) {
                            textColorResource = R.color.themeColorPrimary
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                        }.lparams(wrapContent, wrapContent) {
                            alignTop(R.id.search_start_section_history_view)
                            alignBottom(R.id.search_start_section_history_view)
                            alignParentEnd()
                        }

                        // The adapter starts with null data, so rows only appear after a caller
                        // supplies history to it.
                        rvHistory = recyclerView {
                            layoutManager = LinearLayoutManager(context)
                            adapter = SearchHistoryAdapter(null)
                            isNestedScrollingEnabled = true
                            addItemDecoration(ItemDividerDecoration())
                        }.lparams(matchParent, wrapContent) {
                            below(R.id.search_start_section_history_view)
                        }

                        horizontalPadding = dip(16)
                        verticalPadding = dip(12)
                        visibility = View.GONE

                    }.lparams(matchParent, wrapContent)

                }
            }
        }
        // ui.view is the outermost view added in the with block, the NestedScrollView.
        return ui.view
    }

    // Adds spacing below each history item and draws a divider line at its bottom edge.
    private class ItemDividerDecoration : RecyclerView.ItemDecoration() {

        /**
         * A single Paint is reused for every draw; its colour is reset at the start of each
         * onDraw.
         */
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        /**
         * Every row gets extra bottom space equal to the divider dimen. onDraw then draws at
         * view.bottom, which is the top of that gap: with a 1px dimen and a row ending at y=120,
         * the line is at 120 and the next row starts at 121.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.apply {
                bottom += view.context.resources.getDimensionPixelSize(R.dimen.common_list_item_divider_height)
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

            // The colour is resolved from the RecyclerView's context on each pass.
            paint.color = ContextCompat.getColor(parent.context, R.color.color_f3f5f7)

            // Only children currently attached to the RecyclerView are visited. onDraw runs before
            // the rows are drawn, so a row that overlaps the line covers it.
            parent.childCount.also { childCount ->
                for (i in 0 until childCount) {
                    parent.getChildAt(i).also { view ->

                        val left = view.left.toFloat()
                        // top and bottom are equal, so the line is horizontal. With the Paint's
                        // default stroke width it is a hairline, whatever the height of the dimen
                        // gap.
                        val top = view.bottom.toFloat()
                        val right = view.right.toFloat()
                        val bottom = top

                        c.drawLine(left, top, right, bottom, paint)

                    }
                }
            }

        }

    }

}
