/*
 * Shows the user's profile entries in a RecyclerView, fed by a view model that is shared with the
 * host activity. observeData watches listStateLiveData, toggles the progress bar and hands each
 * successful list to setData, which diffs it against the current adapter items before swapping
 * them in. Taps go through itemClickListener, which refreshes the profile, opens an item's url or
 * navigates to an editing screen, depending on the item's type and id. onActivityResult patches
 * the avatar entry in place.
 */
package com.belvazo.hyhusercenter.info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhcommon.arch.Result2
import com.belvazo.hyhcommon.list.ListItem
import com.belvazo.hyhcommon.list.ImageTitleContentButtonItem
import com.belvazo.hyhcommon.list.RecyclerItemClickListener
import com.belvazo.hyhcommon.list.SectionDividerDecoration
import com.belvazo.hyhcommon.list.SectionlessRVAdapter
import com.belvazo.hyhcommon.list.TitleImageButtonItem
import com.belvazo.hyhcommon.routing.ActionRouter
import com.belvazo.hyhcommon.utils.viewId
import com.belvazo.hyhusercenter.R
import com.belvazo.hyhusercenter.utils.ItemDiffCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserInfoFragment : CustomFragment(R.layout.user_fragment_userinfo) {

    /**
     * Scoped to the activity, so every fragment in that activity asking for UserInfoViewModel
     * receives the same instance.
     */
    private val viewModel by activityViewModels<UserInfoViewModel>()

    private val mAdapter by lazy { SectionlessRVAdapter() }

    /**
     * Holds the latest diff coroutine so that a newer list cancels an older, unfinished one before
     * it can assign its items.
     */
    private var setDataJob: Job? = null

    private val mainScroll by viewId<View>(R.id.main_scroll)
    private val progressBar by viewId<ContentLoadingProgressBar>(R.id.progressBar)
    private val mRv by viewId<RecyclerView>(R.id.rv)

    private val itemClickListener = object : RecyclerItemClickListener.ItemClickListener() {
        override fun onItemClick(view: View, item: ListItem) {
            // The type check runs before the id switch, so any ImageTitleContentButtonItem only
            // triggers a refresh, whatever its id.
            if (item is ImageTitleContentButtonItem) {
                viewModel.refreshProfileItems()
                return
            }
            when (item.id) {
                // Items that open their own url
                10, 11 -> {
                    // An item 10 or 11 with no url ignores the tap.
                    val url = item.url ?: return
                    ActionRouter.openUri(view.context, url)
                }
                20 -> findNavController().navigate(R.id.action_userInfoFragment_to_nicknameModFragment)
                21 -> findNavController().navigate(R.id.action_userInfoFragment_to_setBirthdayFragment)
                // Avatar item: shared element transition to the avatar chooser
                22 -> {
                    val transitionView = view.findViewById<View>(R.id.list_item_image)
                    // If the row has no list_item_image view, extras stays null and navigation
                    // proceeds without a shared element.
                    val extras = transitionView?.let {
                        ViewCompat.setTransitionName(transitionView, "avatar")
                        FragmentNavigatorExtras(transitionView to "avatar")
                    }
                    findNavController().navigate(R.id.action_userInfoFragment_to_avatarChooseFragment, null, null, extras)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addOnItemTouchListener(RecyclerItemClickListener(this, itemClickListener))
            addItemDecoration(SectionDividerDecoration(this.context))
        }

        observeData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 100 with RESULT_OK is handled, and a missing "img_url" extra leaves
        // the list untouched.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val imgUrl = data?.getStringExtra("img_url")
            imgUrl?.let { updateAvatarUrl(it) }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // mAdapter lives as long as the fragment and is reattached in onViewCreated, so the
        // destroyed view's RecyclerView is detached from it here.
        mRv.adapter = null
    }

    private fun updateAvatarUrl(url: String) {
        // The avatar item is mutated in place and only its position is notified, so no diff runs
        // for this change.
        val avatarItem = mAdapter.items
            ?.firstOrNull { it.id == 22 }
            ?.let { it as? TitleImageButtonItem }
        avatarItem?.imageUrl = url
        mAdapter.items?.let {
            val itemIndex = it.indexOfFirst { item -> item.id == 22 }
            mAdapter.notifyItemChanged(itemIndex)
        }
    }

    private fun observeData() {
        viewModel.listStateLiveData.observe(viewLifecycleOwner) { state ->
            if (state == Result2.Idle)
                progressBar.show()
            else
                progressBar.hide()
            if (state is Result2.Success<List<ListItem>>) {
                mainScroll.visibility = View.VISIBLE
                setData(state.data)
            }
        }
    }

    private fun setData(items: List<ListItem>) {
        setDataJob?.cancel()
        setDataJob = lifecycleScope.launch {
            // The diff is computed off the main thread
            val diffResult = withContext(Dispatchers.Default) {
                // Passing true enables move detection, so [A, B] becoming [B, A] is dispatched as
                // a move rather than a removal plus an insertion.
                DiffUtil.calculateDiff(ItemDiffCallback(mAdapter.items, items), true)
            }

            // Runs back on lifecycleScope's main dispatcher. Items must be replaced before
            // dispatching, so that the adapter reports the new list when the updates arrive.
            mAdapter.items = items
            diffResult.dispatchUpdatesTo(mAdapter)
        }
    }

}
