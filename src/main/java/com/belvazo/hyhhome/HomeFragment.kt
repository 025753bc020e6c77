/*
 * Shows home items in a 60-span grid RecyclerView and fades the host activity's toolbar as the
 * list scrolls. The first non-null list fills the adapter with a full refresh. Later lists are
 * diffed against the current list in a reactive chain, and the result is applied in the final
 * consumer, on the scheduler passed as AndroidSchedulers.mainThread(). A generation counter drops
 * results from calls that a newer one has replaced. The adapter exists from construction, but
 * rvContents is set only in onViewCreated, so isAtTop, scrollToPosition and onResume need the view
 * to exist.
 */
package com.belvazo.hyhhome

import android.content.Context
import android.os.Bundle
import android.support.v7.util.DiffUtil
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhhome.adapter.HomeAdapter
import com.belvazo.hyhhome.adapter.ListDiffCallback
import com.belvazo.hyhhome.adapter.SpaceItemDecoration
import com.belvazo.hyhhome.adapter.TypePool
import com.belvazo.hyhhome.entity.HyhHomeItem
import com.belvazo.hyhlibrary.util.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.r

class HomeFragment: CustomFragment() {
    companion object {
        @JvmStatic
        fun newInstance(typePool: TypePool): HomeFragment {
            return HomeFragment.create(typePool)
        }

        fun create(typePool: TypePool): HomeFragment {
            val fragment = HomeFragment()
            // mAdapter is built with the fragment, so the pool can be set before it is attached or
            // has a view.
            fragment.mAdapter.setTypePool(typePool)
            return fragment
        }
    }

    private val TAG = "HomeFragment"
    /**
     * Raised by each diffed setDataList call, and a diff result is applied only if no later call
     * has raised it since.
     */
    private var diffGeneration = 0
    val mAdapter: HomeAdapter = HomeAdapter(null, TypePool())

    /**
     * Set in onAttach only when the context is a HomeActivity, and the scroll listener reads it.
     */
    lateinit var activity: HomeActivity
    lateinit var rvContents: RecyclerView

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        context?.let {
            if (context is HomeActivity) {
                activity = context
            }
        }
    }

    /**
     * While true, scrolling leaves the toolbar alpha unchanged.
     */
    var solidToolbar = false
    /**
     * Running sum of negated dy, so scrolling 30 then 20 gives -50. It resets to 0 whenever m.m()
     * returns 0.
     */
    private var totalDy = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.home_fragment_home_my, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvContents = view?.findViewById(R.id.home_my_recycler) as RecyclerView
        rvContents.layoutManager = GridLayoutManager(context, 60)
        rvContents.adapter = mAdapter
        rvContents.addItemDecoration(SpaceItemDecoration(this@HomeFragment.context))
        rvContents.itemAnimator = DefaultItemAnimator()
        rvContents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val m = recyclerView?.layoutManager as GridLayoutManager
                if (m.m() == 0) {
                    totalDy = 0
                } else {
                    totalDy -= dy
                }
                Logger.d(TAG, "total dy=$totalDy")
                // A non-positive toolbar height skips the update, which keeps the division below
                // finite.
                if (!solidToolbar && activity.toolbarHeight > 0) {
                    // With toolbarHeight 150, totalDy -75 gives alpha 0.5, and totalDy -300 gives
                    // 2, which the min caps to 1.
                    val alpha = -1.0f * totalDy / activity.toolbarHeight
                    activity.toolbarAlpha = Math.min(alpha, 1f)
                }
            }
        })
    }

    fun setDataList(list: List<HyhHomeItem>?) {
        // With nothing to diff against, a full refresh is used. A null list leaves items null, so
        // the next call also takes this branch.
        if (mAdapter.items == null) {
            mAdapter.items = list
            mAdapter.notifyDataSetChanged()
        } else {
            // A null list after the first is diffed as empty, which removes every row.
            val newList = list ?: emptyList<HyhHomeItem>()
            val generation = ++diffGeneration
            // The old list is captured now, so the diff compares against what the adapter held
            // when this call began.
            val oldList = mAdapter.items
            // The diff is calculated off the main thread, the result is dispatched on it
            r.a(newList)
                .a(io.reactivex.f.a.a())
                .e(Function<List<HyhHomeItem>, DiffUtil.DiffResult> {
                    Logger.d(TAG, "Calculating diff on Thread ${Thread.currentThread().name}")
                    DiffUtil.calculateDiff(
                        ListDiffCallback(
                            oldList,
                            it
                        )
                    )
                })
                .a(AndroidSchedulers.mainThread())
                .a(
                    Consumer<DiffUtil.DiffResult> {
                        // If a newer call has started, this result belongs to an older list and is
                        // dropped. Until a result is applied, the adapter keeps its old items.
                        if (generation == diffGeneration) {
                            it.dispatchUpdatesTo(mAdapter)
                            mAdapter.items = newList
                            Logger.d(TAG, "Dispatch updates to RecyclerView adapter")
                        }
                    }, ErrorIgnorer
                )
        }
    }

    /**
     * Lags behind a diffed setDataList until its result has been dispatched.
     */
    fun getDataList(): List<HyhHomeItem?>? {
        return mAdapter.items
    }

    fun notifyItemUpdated(pos: Int) {
        mAdapter.notifyItemChanged(pos)
    }

    fun isAtTop(): Boolean {
        val m = rvContents.layoutManager as GridLayoutManager
        // Same m.m() == 0 test the scroll listener uses to reset totalDy.
        return m.m() == 0
    }

    fun scrollToPosition(position: Int, smooth: Boolean = true) {
        if (smooth) {
            rvContents.smoothScrollToPosition(position)
        } else {
            rvContents.scrollToPosition(position)
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.i(TAG, "onResume")
        val m = rvContents.layoutManager as GridLayoutManager
        // Clears any offset that built up while the list was back at m.m() == 0.
        if (m.m() == 0) {
            totalDy = 0
        }
    }
}
