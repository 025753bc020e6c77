/*
 * Lets the user choose a new avatar from server-provided image groups and returns the chosen
 * image's URL to the caller. loadData merges the member profile and the "IMG" resource request
 * into one observer, which tells the results apart by type: the profile fills the current-avatar
 * image and the resource string drives getAvatarList. getAvatarList fetches the named menu groups,
 * orders them, and flattens them into one adapter list with a title row before each group. The
 * selection lives only in the item decoration's selectedPosition, which onItemSelected toggles and
 * the confirm button reads before calling commitAvatarUpdates.
 */
package com.belvazo.hyhusercenter.avatar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.util.Log
import com.belvazo.hyhcore.activity.CustomActivity
import com.belvazo.hyhcore.entity.HyhMenu
import com.belvazo.hyhcore.entity.HyhMenuGroup
import com.belvazo.hyhcore.entity.MemberInfo
import com.belvazo.hyhcore.kernel.api.ApiClient
import com.belvazo.hyhcore.kernel.entity.HyhResult
import com.belvazo.hyhcore.model.repo.MemberRepository
import com.belvazo.hyhcore.observer.RequestHelper
import com.belvazo.hyhcore.observer.RequestObserver
import com.belvazo.hyhcore.utils.ImageLoader
import com.belvazo.hyhlibrary.customView.LoadingDialog
import com.belvazo.hyhlibrary.util.Logger
import com.belvazo.hyhlibrary.util.ToastUtils
import com.belvazo.hyhusercenter.R
import com.belvazo.hyhusercenter.utils.BirthdayApi
import com.belvazo.librv.RVAssistant
import com.belvazo.librv.adapter.RVAdapter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.setContentView
import java.util.Comparator

class AvatarChooserActivity : CustomActivity() {

    /**
     * Assigned in initViews; every later method reaches the views through it, so none of them may
     * run before initViews.
     */
    private lateinit var thisUi: AvatarChooserUi

    /**
     * Created on first use, once the activity has a context; it also holds the selection, where -1
     * means nothing is selected.
     */
    private val itemDecoration by lazy { AvatarItemDecoration(applicationContext) }

    /**
     * Built with the activity; the binder forwards each tap's adapter position to onItemSelected.
     */
    private val mRVAssistant = RVAssistant.Builder<HyhMenu>().setSelectListener(AvatarItemBinder(this@AvatarChooserActivity::onItemSelected)).build()

    private val memberRepo = MemberRepository.instance

    override fun initVariables() {}

    override fun initViews(bundle: Bundle?) {
        setTranslucentStatus()
        thisUi = AvatarChooserUi().also { it.setContentView(this) }
        initSupportActionBar(thisUi.toolbar, "设置头像")

        // Initialize recycler view.
        thisUi.recyclerView.adapter = mRVAssistant.createAdapter()
        thisUi.recyclerView.addItemDecoration(itemDecoration)

        thisUi.confirmButton.setOnClickListener {
            when {
                // The position indexes the same list that getAvatarList gives the adapter. That
                // item's menuId and groupEnName tell the server which avatar to use.
                itemDecoration.selectedPosition >= 0 -> {
                    (thisUi.recyclerView.adapter as RVAdapter<HyhMenu>)
                            .dataList!![itemDecoration.selectedPosition]
                            .run {
                                this@AvatarChooserActivity.commitAvatarUpdates(menuId, groupEnName)
                            }
                }
                else -> {
                    ToastUtils.show(this, "还未选择头像")
                }
            }
        }
    }

    override fun loadData() {
        // Load user profile information and the avatar resource list.
        Single.merge(
                memberRepo.getMemberInfo(this, 4, false),
                ApiClient.getInstance(this).requestResource("IMG", false)
        ).toObservable()
                // Results are handled on the main thread.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RequestObserver<Any>(disposables) {
                    // Called once for each merged result. A type other than these two is ignored.
                    override fun onSuccess(t: Any) {
                        when (t) {
                            is MemberInfo -> loadCurrentAvatar(t.avatarUrl)
                            is HyhMenuGroup -> getAvatarList(t.menugroupresource)
                        }
                    }

                    override fun onFailed(result: HyhResult) {
                        ToastUtils.show(this@AvatarChooserActivity, "似乎有点问题，请稍后重试")
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.show(this@AvatarChooserActivity, resources.getString(R.string.default_io_exception_text))
                    }
                })
    }

    /**
     * Tapping the selected item clears it, and tapping another item moves the selection. For
     * example, with 3 selected, tapping 3 sets -1 and refreshes only 3. Tapping 5 instead sets 5
     * and refreshes both 5 and 3, so the old highlight is redrawn without the decoration.
     */
    private fun onItemSelected(position: Int) {
        Logger.d(TAG, "Select $position")
        val previous = itemDecoration.selectedPosition
        if (itemDecoration.selectedPosition == position) {
            itemDecoration.selectedPosition = -1
        } else {
            itemDecoration.selectedPosition = position
        }
        // The tapped position and any previously selected item are refreshed.
        thisUi.recyclerView.adapter
                .notifyItemChanged(position)
        if (previous >= 0 && previous != position) {
            thisUi.recyclerView.adapter.notifyItemChanged(previous)
        }
    }

    /**
     * toCompletable drops the update response, and andThen subscribes to the profile request only
     * after the update completes. The URL is therefore read after the change. A null avatarUrl
     * makes the !! throw inside the stream.
     */
    private fun commitAvatarUpdates(id: Long, groupEnName: String) {
        // Update the avatar first, and if success, fetch the latest profile and return its avatar url.
        BirthdayApi.updateAvatar(this, groupEnName, id)
                .toCompletable()
                .andThen(memberRepo.getMemberInfo(this, 4, false))
                .map { it.avatarUrl!! }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RequestHelper<String>(disposables) {

                    // One dialog per commit. It is shown in onStart and dismissed in onSuccess
                    // before finish(), or in onFinish when the request did not succeed.
                    private val loadingDialog = LoadingDialog(this@AvatarChooserActivity)

                    override fun onStart() {
                        loadingDialog.show()
                    }

                    // The new URL goes back to the caller under "img_url" with RESULT_OK.
                    override fun onSuccess(t: String) {
                        Logger.i(TAG, "Modified avatar url = $t")
                        ToastUtils.show(this@AvatarChooserActivity, "修改头像成功")
                        loadingDialog.dismiss()
                        val data = Intent().putExtra("img_url", t)
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }

                    override fun onFailed(result: HyhResult) {
                        ToastUtils.show(this@AvatarChooserActivity, result.errorMessage)
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.show(this@AvatarChooserActivity, resources.getString(R.string.default_io_exception_text))
                        Logger.e(TAG, Log.getStackTraceString(e))
                    }

                    // The success path already dismissed the dialog in onSuccess, so only failures
                    // dismiss it here.
                    override fun onFinish(success: Boolean) {
                        if (!success) {
                            loadingDialog.dismiss()
                        }
                    }
                })
    }

    private fun loadCurrentAvatar(url: String?) {
        ImageLoader.load(thisUi.avatarImage, url, ContextCompat.getDrawable(this, R.drawable.core_default_head))
    }

    /**
     * Example: "a;Cats&b;Dogs" becomes [("a","Cats"), ("b","Dogs")], a list of English name and
     * title pairs. An entry without ";" makes splits[1] throw.
     */
    private fun getAvatarList(resourceString: String) {
        // The resource string has the form "enName;title&enName;title...".
        val avatarList = mutableListOf<Pair<String, String>>()
        resourceString.split("&").forEach {
            val splits = it.split(";")
            // splits[0] = group_english_name, splits[1] = group_local_name
            avatarList.add(splits[0] to splits[1])
        }

        // Filled across the onSuccess calls and given to the adapter only in onFinish, when the
        // whole stream succeeded.
        val menuList = mutableListOf<HyhMenu>()

        // The English names are passed as varargs. The returned list is flattened into one
        // emission per group so the groups can be sorted by their index in avatarList. The
        // comparator never returns 0, and a group whose name is missing gets index -1 and sorts
        // first. Example: comparing groups at indices 1 and 0 returns 1, so "b" follows "a".
        ApiClient.getInstance(this)
                .getMenuGroups(*avatarList
                        .map { it.first }
                        .toTypedArray())
                .subscribeOn(Schedulers.io())
                .flatMap { Observable.fromIterable(it) }
                // Keep the groups in the order given by the resource string.
                .sorted(Comparator { o1, o2 -> if (avatarList.indexOfFirst { it.first == o1.menugroupenname } > avatarList.indexOfFirst { it.first == o2.menugroupenname }) 1 else -1 })
                // Results are handled on the main thread.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RequestObserver<HyhMenuGroup>(disposables) {
                    override fun onSuccess(t: HyhMenuGroup) {
                        t.menutuple?.let {
                            // A HyhMenu with only a title acts as the group's header row. A group
                            // with a null menutuple adds neither header nor items, and a header
                            // whose name finds no pair gets no title.
                            menuList.add(HyhMenu().apply { avatarList.firstOrNull { it.first == t.menugroupenname }?.let { title = it.second } })
                            it.forEach { menuList.add(it) }
                        }
                    }

                    override fun onFailed(result: HyhResult) {
                        ToastUtils.show(this@AvatarChooserActivity, "似乎有点问题，请稍后重试")
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.show(this@AvatarChooserActivity, resources.getString(R.string.default_io_exception_text))
                    }

                    // On failure the adapter keeps its previous data. setData replaces the list,
                    // and notifyDataSetChanged redraws it.
                    override fun onFinish(success: Boolean) {
                        if (success) {
                            Logger.i(TAG, "Get avatar list successfully with data size: ${menuList.size}")
                            (thisUi.recyclerView.adapter as RVAdapter<HyhMenu>).run {
                                setData(menuList)
                                notifyDataSetChanged()
                            }
                            thisUi.recyclerView.setHasFixedSize(true)
                        }
                    }
                })
    }

    companion object {
        private const val TAG = "AvatarChooserActivity"
    }

}
