/*
 * Builds the placeholder shown when a search finds nothing: an image, a message naming the
 * searched keyword, and a hot-words section that starts hidden. onCreateView builds the views with
 * Anko and stores the section container and tag layout in lateinit fields. onViewCreated then
 * watches the activity-scoped repository's word list and fills those fields' views. Tapping a tag
 * sends its text back to the same repository as a new query.
 */
package com.belvazo.hyhsearch.fragment.result

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhsearch.R
import com.belvazo.hyhsearch.repository.SearchableRepository
import com.belvazo.hyhsearch.widget.TagsLayout
import com.belvazo.hyhsearch.widget.mapToTextView
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * 搜索结果为空时的占位视图
 */
class EmptyResultFragment : CustomFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Read each time the view is built; a missing argument leaves it null, which picks the
        // generic message below.
        keyword = arguments?.getString("keyword")
        return UI {
            verticalLayout {
                imageView {
                    imageResource = R.drawable.search_empty_result
                }.lparams(dip(132), dip(132)) {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = dip(40)
                }
                textView {
                    // With keyword "abc" the message embeds it in quotes; with null the elvis
                    // fallback shows the same sentence without a keyword.
                    text = keyword?.let { "没有找到“$it”相关结果，换个词搜搜吧" } ?: "没有找到相关结果，换个词搜搜吧"
                    textColor = Color.parseColor("#222222")
                }.lparams {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = dip(28)
                }
                relativeLayout {
                    horizontalPadding = dip(16)
                    verticalPadding = dip(12)
                    // Stays GONE until the observer receives a non-empty array. Null or empty
                    // arrays never reveal it, and nothing here hides it again once shown.
                    visibility = View.GONE      //初始隐藏
                    // The lateinit fields are assigned during view building, so they exist before
                    // onViewCreated registers the observer that uses them.
                    hotContainer = this
                    view {
                        // The title and the tag layout position themselves against this bar
                        // through addRule, so it needs this id.
                        id = R.id.search_start_section_hot_view
                        backgroundColorResource = R.color.themeColorPrimary
                    }.lparams(width = dip(3), height = dip(18))
                    textView(R.string.search_start_title_hot) {
                        textColor = Color.parseColor("#444444")
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                        gravity = Gravity.CENTER_VERTICAL
                    }.lparams(width = wrapContent) {
                        addRule(RelativeLayout.ALIGN_TOP, R.id.search_start_section_hot_view)
                        addRule(RelativeLayout.ALIGN_BOTTOM, R.id.search_start_section_hot_view)
                        addRule(RelativeLayout.END_OF, R.id.search_start_section_hot_view)
                        marginStart = dip(9)
                    }
                    // Theme 0 means the TagsLayout is built with no extra theme.
                    ankoView({ TagsLayout(it) }, 0) {
                        horizontalSpace = dip(10)
                        verticalSpace = dip(11)
                        horizontalPadding = dip(9)
                        topPadding = dip(12)
                        tagsLayout = this
                    }.lparams(width = matchParent, height = wrapContent) {
                        addRule(RelativeLayout.BELOW, R.id.search_start_section_hot_view)
                    }
                }.lparams(width = matchParent, height = wrapContent) {
                    topMargin = dip(28)
                }
            }
        }.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops callbacks after the view is destroyed, so the
        // lateinit views are not touched once gone.
        repository.wordsLiveData.observe(viewLifecycleOwner, Observer { words ->
            if (!words.isNullOrEmpty()) {
                // Resolves to the private extension below, not the scope function, because the
                // argument is an Array<String> rather than a lambda.
                tagsLayout.apply(words)
                hotContainer.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Shared with the host activity through activityViewModels, so a query change from a tag
     * reaches whatever else observes it.
     */
    private val repository: SearchableRepository by activityViewModels()
    private var keyword: String? = null                 ///搜索的关键词

    private lateinit var hotContainer: View             ///热点Title容器
    private lateinit var tagsLayout: TagsLayout         ///显示搜索建议的表格

    /**
     * 根据传入的搜索建议向热点搜索区域中填入tag
     */
    private fun TagsLayout.apply(words: Array<String>) {
        // Clears earlier tags so each new emission replaces the list instead of appending to it.
        removeAllViews()
        // Each word becomes a TextView; a click sends that view's shown text as the new query.
        // Each tag is added at wrap-content width and 30dp height.
        words.mapToTextView(this.context, View.OnClickListener { view ->
            repository.onQueryChanged((view as TextView).text)
        }).forEach { this.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, it.context.dip(30))) }
    }

    private var viewCache: HashMap<Any, Any>? = null

    fun clearCache() {
        viewCache?.clear()
    }

    /**
     * Clearing the view cache here matches the view lifetime; when viewCache is null the call does
     * nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
