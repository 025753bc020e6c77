/*
 * Lets the user pick a new avatar from a four-column grid and submit it. When the view is created,
 * the fragment binds its views, builds an adapter whose tap handler toggles the selection, starts
 * observing the activity-scoped view model, and asks it to load the avatar list. The list LiveData
 * drives the progress bar and fills the adapter on success, while the url LiveData loads the
 * current avatar image. The selection lives only in `itemDecoration.selectedPosition`, where -1
 * means nothing is chosen. Submitting calls `modifyAvatar` in a coroutine, pushes the new url to
 * the view model and navigates back.
 */
package com.belvazo.hyhusercenter.info

import android.os.Bundle
import android.transition.ChangeBounds
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhcommon.arch.Result2
import com.belvazo.hyhcommon.utils.ImageUtils
import com.belvazo.hyhcommon.utils.notification.ToastUtil
import com.belvazo.hyhcore.net.ApiError
import com.belvazo.hyhlibrary.customView.LoadingDialog
import com.belvazo.hyhusercenter.R
import com.belvazo.hyhusercenter.avatarui.AvatarItemDecoration
import com.belvazo.hyhusercenter.avatarui.AvatarOption
import com.belvazo.hyhusercenter.avatarui.AvatarSelectHandler
import com.belvazo.hyhusercenter.utils.modifyAvatar
import com.belvazo.librv.adapter.DelegateAdapter
import com.belvazo.librv.AdapterFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class AvatarChooseFragment : CustomFragment(R.layout.user_fragment_avatar_choose) {

    /**
     * Scoped to the host activity rather than this fragment, so the url set in
     * `commitAvatarUpdates` outlives the `navigateUp` call.
     */
    private val viewModel: UserInfoViewModel by activityViewModels()

    /**
     * Lazy because `requireContext()` needs an attached fragment; its first use is in
     * `onViewCreated`.
     */
    private val itemDecoration by lazy {
        AvatarItemDecoration(
            requireContext()
        )
    }
    private lateinit var progressBar: ContentLoadingProgressBar
    private lateinit var ivCurrentAvatar: ImageView
    private lateinit var rvAvatars: RecyclerView

    private val loadingDialog by lazy { LoadingDialog(requireContext()) }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progressBar)
        ivCurrentAvatar = view.findViewById(R.id.avatar_current)
        // The shared-element enter transition set in `onCreate` pairs views by this name.
        ViewCompat.setTransitionName(ivCurrentAvatar, "avatar")
        rvAvatars = view.findViewById(R.id.avatar_rv)
        rvAvatars.apply {
            isNestedScrollingEnabled = true
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            adapter = AdapterFactory.Builder<AvatarOption>().apply {
                // Toggles by position: with 3 selected, tapping 3 gives -1, and tapping 5 gives 5.
                setDispatcher(AvatarSelectHandler { position ->
                    // Tapping the selected avatar again clears the selection
                    itemDecoration.selectedPosition =
                        if (itemDecoration.selectedPosition == position) {
                            -1
                        } else position
                    // Rebinds the tapped row so the decoration redraws it in its new state.
                    rvAvatars.adapter?.notifyItemChanged(position)
                })
            }
                .build()
                .createAdapter()
            addItemDecoration(itemDecoration)
            setHasFixedSize(true)
        }
        view.findViewById<Button>(R.id.avatar_btn_commit).setOnClickListener {
            // Covers both the initial -1 and a selection cleared by a second tap.
            if (itemDecoration.selectedPosition < 0) {
                ToastUtil.showToast(view.context, "还未选择头像")
            } else {
                val item =
                    (rvAvatars.adapter as DelegateAdapter<AvatarOption>).getItems()!![itemDecoration.selectedPosition]
                // Options that are not `AvatarItem` are ignored silently.
                if (item is AvatarOption.AvatarItem) {
                    commitAvatarUpdates(item)
                }
            }
        }
        observeViewModel()
        updateAvatarList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = ChangeBounds().apply {
            interpolator = DecelerateInterpolator()
        }
    }

    private fun commitAvatarUpdates(avatarItem: AvatarOption.AvatarItem) {
        loadingDialog.show()
        // Runs in `lifecycleScope`, so the request is cancelled if the fragment is destroyed.
        lifecycleScope.launch {
            try {
                modifyAvatar(
                    requireContext(),
                    avatarItem.code,
                    avatarItem.id
                )
                ToastUtil.showToast(requireContext(), "修改头像成功")
                // Updated before navigating up, so the activity-scoped view model already holds
                // the new url.
                viewModel.updateAvatar(avatarItem.url)
                findNavController().navigateUp()
            } catch (ae: ApiError) {
                ToastUtil.showToast(requireContext(), ae.error.message)
            } catch (ce: CancellationException) {
                // Rethrown so that cancellation is not caught by the generic `Exception` branch
                // and reported as an error toast.
                throw ce
            } catch (e: Exception) {
                ToastUtil.showToast(
                    requireContext(),
                    resources.getString(R.string.default_io_exception_text)
                )
            } finally {
                // Runs on success, failure and cancellation alike, so the dialog never stays open.
                loadingDialog.dismiss()
            }
        }
    }

    private fun setCurrentAvatar(url: String) {
        ImageUtils.loadImage(
            ivCurrentAvatar,
            url,
            ContextCompat.getDrawable(requireContext(), R.drawable.core_default_head)
        )
    }

    private fun updateAvatarList() {
        viewModel.updateAvatarList()
    }

    private fun observeViewModel() {
        // Both observers are tied to `viewLifecycleOwner`, so they stop when the view is
        // destroyed, even if the fragment remains.
        viewModel.avatarUrlLiveData.observe(viewLifecycleOwner) { url ->
            setCurrentAvatar(url)
        }
        viewModel.avatarListLiveData.observe(viewLifecycleOwner) {
            // progress start
            if (it == Result2.Idle) progressBar.show() else progressBar.hide()
            // progress end
            when (it) {
                is Result2.Success -> {
                    (rvAvatars.adapter as DelegateAdapter<AvatarOption>).apply {
                        // Replaces the whole list without resetting `selectedPosition`.
                        setItems(it.data)
                        notifyDataSetChanged()
                    }

                }
                else -> {}
            }
        }
    }

    companion object
}
