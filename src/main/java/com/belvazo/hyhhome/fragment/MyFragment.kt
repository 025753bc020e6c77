package com.belvazo.hyhhome.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhcore.menu.MenuRepository
import com.belvazo.hyhhome.HomeConstants
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.entity.MyInfoHeaderItem
import com.belvazo.hyhhome.entity.base.BaseHomeItem
import com.belvazo.hyhhome.model.layout.HomeSectionParser
import com.belvazo.hyhhome.model.parser.HomeItemParserManager
import com.belvazo.hyhhome.widget.decoration.SpacingItemDecoration
import com.belvazo.hyhlibrary.util.Logger
import com.belvazo.librv.AdapterFactory
import com.belvazo.librv.adapter.DelegateAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.UI

/**
 * 我的: the cards of the "my" menus (NEW_MY_FASTENTRANCE quick entrances on top, then NEW_MY),
 * built by HomeSectionParser into the host's shared card adapters.
 */
class MyFragment : CustomFragment() {

    private lateinit var mAssistant: AdapterFactory<BaseHomeItem>
    private lateinit var mAdapter: DelegateAdapter<BaseHomeItem>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fields below are only set when hosted by a HomeFragmentHelper; under any other host
        // the lateinit fields stay unset and onViewCreated will throw.
        if (context is HomeFragmentHelper) {
            mAssistant = context.adapter
            mAdapter = mAssistant.createAdapter()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return UI {
            recyclerView {
                // A 60-span grid lets items take fractional widths, e.g. 30 spans for half and 20
                // for a third.
                layoutManager = GridLayoutManager(this.context, 60)
            }
        }.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view built by onCreateView is the RecyclerView itself, so this cast holds.
        rvContents = view as RecyclerView
        rvContents.adapter = mAdapter
        // The decoration comes from the host's shared AdapterFactory, like the other tabs'.
        rvContents.addItemDecoration(mAssistant.createDecorator())
        val toolbarHeight = rvContents.context.resources.getDimensionPixelSize(R.dimen.home_toolbar_height)
        rvContents.addItemDecoration(SpacingItemDecoration(toolbarHeight,
                ContextCompat.getColor(rvContents.context, R.color.theme_blue)))
        rvContents.itemAnimator = DefaultItemAnimator()
        loadData(view.context)
    }

    private fun loadData(context: Context) {
        val parser = HomeSectionParser(HomeItemParserManager())
        lifecycleScope.launch {
            // Placeholders show only while the adapter has nothing yet.
            if (mAdapter.getItems() == null) {
                setDataList(parser.loadPlaceholderItems(context))
            }
            try {
                val menus = MenuRepository.loadNew(HomeConstants.MY_MENU_NAMES)
                setDataList(withContext(Dispatchers.Default) { parser.buildHomeItems(context, menus) })
            } catch (e: Exception) {
                // a failed load keeps the current items
            }
        }
    }

    private lateinit var rvContents: RecyclerView

    /**
     * Every branch sets the list, including null, and then refreshes the whole adapter.
     */
    fun setDataList(list: List<BaseHomeItem>?) {
        if (mAdapter.getItems() == null) {
            if (list != null) {
                mAdapter.setItems(list)
                mAdapter.notifyDataSetChanged()
            }
            return
        }
        if (list == null) {
            mAdapter.setItems(null)
            mAdapter.notifyDataSetChanged()
            return
        }
        mAdapter.setItems(list)
        mAdapter.notifyDataSetChanged()
    }

    fun getDataList(): List<BaseHomeItem>? = mAdapter.getItems()

    fun notifyItemUpdated(index: Int) {
        mAdapter.notifyItemChanged(index)
    }

    fun isAtTop(): Boolean {
        // Any failure, such as a different layout manager, is reported as not at top.
        return try {
            (rvContents.layoutManager as GridLayoutManager)
                    .findFirstCompletelyVisibleItemPosition() == 0
        } catch (e: Exception) {
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.d(TAG, "Request code is $requestCode, and resultCode is $resultCode")
        // A new avatar image comes back in the "img_url" extra
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            val adapter = rvContents.adapter as DelegateAdapter<*>
            // Only the first item is checked; an empty list makes get(0) throw.
            val item = adapter.getItems()?.get(0)
            if (item is MyInfoHeaderItem) {
                Logger.i(TAG, "Item 0 is myInfoHeaderItem")
                item.member?.avatarUrl = data?.getStringExtra("img_url")
                Logger.i(TAG, "avatar url = ${item.member?.avatarUrl}")
                // Only the header at position 0 is refreshed, not the whole list.
                adapter.notifyItemChanged(0)
            }
        }
    }

    companion object {
        private const val TAG = "MyFragment"
    }
}
