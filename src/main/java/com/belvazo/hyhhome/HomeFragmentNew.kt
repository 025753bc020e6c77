package com.belvazo.hyhhome

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhhome.entity.MyInfoHeaderItem
import com.belvazo.hyhhome.entity.base.BaseHomeItem
import com.belvazo.hyhhome.widget.decoration.SpacingItemDecoration
import com.belvazo.hyhlibrary.util.Logger
import com.belvazo.librv.RVAssistant
import com.belvazo.librv.adapter.RVAdapter
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.UI

class HomeFragmentNew : CustomFragment() {

    private lateinit var activity: HomeActivity
    private lateinit var mAssistant: RVAssistant<BaseHomeItem>
    private lateinit var mAdapter: RVAdapter<BaseHomeItem>

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The fields below are only set when hosted by HomeActivity; under any other host the
        // lateinit fields stay unset and onViewCreated will throw.
        if (context is HomeActivity) {
            this.activity = context
            mAssistant = activity.rvAssistant
            mAdapter = mAssistant.getAdapter()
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
        // The adapter and decoration come from the activity's shared RVAssistant, so every
        // fragment on the same activity shares one adapter.
        rvContents.addItemDecoration(mAssistant.getItemDecoration())
        val toolbarHeight = rvContents.context.resources.getDimensionPixelSize(R.dimen.home_toolbar_height)
        rvContents.addItemDecoration(SpacingItemDecoration(toolbarHeight,
                ContextCompat.getColor(rvContents.context, R.color.theme_blue)))
        rvContents.itemAnimator = DefaultItemAnimator()
        arguments?.let {
            // "Test" carries the code put in by create(); it reads 0 when absent.
            val code = it.getInt("Test")
            // Observing with the fragment as owner stops updates once the fragment is destroyed.
            activity.getLiveData(code)?.observe(this, Observer<List<BaseHomeItem>> { list ->
                if (list != null) {
                    setDataList(list)
                }
            })
        }
    }

    private lateinit var rvContents: RecyclerView

    /**
     * Every branch sets the list, including null, and then calls e() on the adapter.
     */
    fun setDataList(list: List<BaseHomeItem>?) {
        if (mAdapter.getDataList() == null) {
            if (list != null) {
                mAdapter.setDataList(list)
                mAdapter.e()
            }
            return
        }
        if (list == null) {
            mAdapter.setDataList(null)
            mAdapter.e()
            return
        }
        mAdapter.setDataList(list)
        mAdapter.e()
    }

    fun getDataList(): List<BaseHomeItem>? = mAdapter.getDataList()

    fun notifyItemUpdated(index: Int) {
        mAdapter.c(index)
    }

    fun isAtTop(): Boolean {
        // Any failure, such as a different layout manager, is reported as not at top.
        return try {
            (rvContents.layoutManager as GridLayoutManager)
                    .o() == 0
        } catch (e: Exception) {
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.d(TAG, "Request code is $requestCode, and resultCode is $resultCode")
        // A new avatar image comes back in the "img_url" extra
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            val adapter = rvContents.adapter as RVAdapter<*>
            // Only the first item is checked; an empty list makes get(0) throw.
            val item = adapter.getDataList()?.get(0)
            if (item is MyInfoHeaderItem) {
                Logger.i(TAG, "Item 0 is myInfoHeaderItem")
                item.member?.avatarUrl = data?.getStringExtra("img_url")
                Logger.i(TAG, "avatar url = ${item.member?.avatarUrl}")
                // Only the header at position 0 is refreshed, not the whole list.
                adapter.c(0)
            }
        }
    }

    companion object {
        private const val TAG = "HomeFragment"
        /**
         * The code is passed through arguments so it survives fragment re-creation.
         */
        fun create(code: Int): HomeFragmentNew {
            val args = Bundle()
            args.putInt("Test", code)

            val fragment = HomeFragmentNew()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(code: Int): HomeFragmentNew {
            return create(code)
        }
    }
}
