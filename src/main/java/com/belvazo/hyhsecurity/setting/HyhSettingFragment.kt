/*
 * Shows a settings screen as one full-size RecyclerView built from a fixed list of SettingItem
 * rows, drawn with page-colored gaps and white row backgrounds by SettingDividerDecoration. The
 * RVAssistant gets an ItemClickHandler built around mOnCleanCacheItemClickListener, which reacts
 * only to the CLEAN_CACHE and LOGOUT actions. CLEAN_CACHE opens a confirm dialog that wipes caches
 * and refreshes that row's size subtitle. LOGOUT opens a two-option dialog whose second option
 * runs logoutAndGoHome. onCreateView must run before onViewCreated, because rvItems is lateinit
 * and is only assigned there.
 */
package com.belvazo.hyhsecurity.setting

import android.content.Context
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import com.belvazo.hyhcore.CacheKeys
import com.belvazo.hyhcore.service.ServiceHub
import com.belvazo.hyhcore.action.param.RouteParam
import com.belvazo.hyhcore.entity.action.HyhAction
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhcore.kernel.user.UserManager
import com.belvazo.hyhcore.utils.CommonUtils
import com.belvazo.hyhcore.utils.FileUtils
import com.belvazo.hyhcore.views.PopupDialog
import com.belvazo.hyhcore.views.RadioButtonDialog
import com.belvazo.hyhlibrary.customView.LoadingDialog
import com.belvazo.hyhlibrary.util.Logger
import com.belvazo.hyhlibrary.util.ToastUtils
import com.belvazo.hyhsecurity.R
import com.belvazo.hyhsecurity.setting.entity.LogoutItem
import com.belvazo.hyhsecurity.setting.entity.SettingItem
import com.belvazo.librv.RVAssistant
import com.belvazo.librv.adapter.RVAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableCompletableObserver

import java.io.File
import java.util.Locale

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.UI

class HyhSettingFragment :  CustomFragment() {

    private companion object {
        private const val TAG = "HyhSettingFragment"
        private const val FRAGMENT_TAG_CLEAN_CACHE = "cleanCache"

        /**
         * The ARGB literal is a Long above Int.MAX_VALUE, so toInt keeps the same 32 bits:
         * 0xFFFFFFFF becomes -1, which Android reads as opaque white.
         */
        private const val ITEM_BACKGROUND_COLOR = 0xFFFFFFFF.toInt()
        private const val BACKGROUND_COLOR = 0xFFF4F6F8.toInt()

        /**
         * Both heights are in dp and go through CommonUtils.dp2px at draw time. A 1dp line
         * separates rows of the same view type, and a 12dp gap separates rows of different types.
         */
        private const val DIVIDER_ITEM_HEIGHT_IN_DP = 1.0f
        private const val DIVIDER_GROUP_HEIGHT_IN_IP = 12.0f
    }

    /**
     * Any other action, such as "route", falls into the empty branch and gets no handling here.
     * The view's context is passed on so the dialog can read the cache size and clear the cache.
     */
    private val mOnCleanCacheItemClickListener = { view: View, action: HyhAction ->
        when (action.action) {
            "CLEAN_CACHE" -> showCleanCacheDialog(context = view.context)
            "LOGOUT" -> promptLogoutDialog()
            else -> {}
        }
    }

    /**
     * Built when the fragment is constructed, before any view exists. The adapter it makes is only
     * attached later, in onViewCreated.
     */
    private val mRVAssistant: RVAssistant<SettingItem> = RVAssistant.Builder<SettingItem>()
            .setOnItemClickListener(ItemClickHandler(mOnCleanCacheItemClickListener))
            .build()

    private lateinit var rvItems: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return UI {
            frameLayout {
                backgroundColor = BACKGROUND_COLOR

                // Assigned inside the Anko DSL. onViewCreated and the clean-cache callback both
                // read rvItems, so neither may run before this.
                rvItems = recyclerView {
                    layoutManager = LinearLayoutManager(this@UI.ctx)

                    overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
                }.lparams(width = matchParent, height = matchParent)
            }
        }.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The item list, including the cache-size subtitle, is computed once here. After that,
        // only the clean-cache callback updates a row.
        rvItems.adapter = mRVAssistant.createAdapter(getSettingItems(view.context))
        rvItems.setHasFixedSize(true)
        rvItems.addItemDecoration(SettingDividerDecoration())
    }

    override fun onDestroy() {
        // logoutAndGoHome adds its subscription to disposables, so clearing them here ties that
        // request's lifetime to this fragment.
        disposables.clear()
        super.onDestroy()
    }

    private fun promptLogoutDialog() {
        val dialog = RadioButtonDialog()
        dialog.setContent("退出当前号码将无法查看该号码信息，您可以选择切换账号登录")
        dialog.addItem("切换手机号码登录")
        dialog.addItem("直接退出登录")
        dialog.setTitle(null)
        // Selection index 0 and 1 map to the two addItem calls above, in the order they were
        // added.
        dialog.setOnItemSelectListener(LogoutOptionListener(dialog, this))
        dialog.show(fragmentManager, "test")
    }

    internal fun logoutAndGoHome() {
        // Throws if the fragment is detached. The captured activity is used later for the failure
        // toast.
        val context = activity!!
        val observer = object : DisposableCompletableObserver() {
            // The loading dialog is shown in onStart and dismissed in onComplete or onError.
            private val loadingDialog = LoadingDialog(this@HyhSettingFragment.context)

            override fun onComplete() {
                loadingDialog.dismiss()
                // Uses a fresh safe-call on activity, so if the fragment has been detached by
                // completion, nothing is finished.
                this@HyhSettingFragment.activity?.finish()
            }

            override fun onStart() {
                loadingDialog.show()
            }

            override fun onError(e: Throwable) {
                loadingDialog.dismiss()
                Logger.i(TAG, "Logout failed: ${e.message}")
                ToastUtils.show(context, "退出登录失败")
            }

        }
        // Results are observed on the main thread, so dismissing the dialog, showing the toast and
        // finishing the activity all run on the UI thread. subscribeWith returns the observer
        // itself, which is the Disposable that gets stored.
        val disposable = UserManager.userRequest(context)
                .setType(-1)
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)
        disposables.add(disposable)
    }

    /**
     * List order is display order, and the divider logic compares each row only with its neighbor.
     * Reordering rows therefore changes where the gaps appear. With no signed-in user, switchUser,
     * socialPlatform and logout are left out, giving 5 rows instead of 8.
     */
    private fun getSettingItems(context: Context) : List<SettingItem> {
        val itemProfile = SettingItem(
                icon = ContextCompat.getDrawable(context, R.mipmap.security_ic_safe),
                title = "安全中心",
                action = HyhAction("route").apply {
                    params = RouteParam().apply {
                        path = "/security/center"
                    }
                },
                hasTrailingIcon = true,
                groupId = 1)

        val itemGeneralSetting = SettingItem(
                icon = ContextCompat.getDrawable(context, R.mipmap.security_ic_setting),
                title = "通用设置",
                action = HyhAction("route").apply {
                    params = RouteParam().apply {
                        path = "/main/setup"
                    }
                },
                hasTrailingIcon = true,
                groupId = 1)

        val switchUser = SettingItem(
                icon = ContextCompat.getDrawable(context, R.mipmap.security_ic_switch_user),
                title = "切换账号",
                action = HyhAction("route").apply {
                    params = RouteParam().apply {
                        path = "/auth/switch"
                    }
                },
                hasTrailingIcon = true,
                groupId = 2)

        val socialPlatform = SettingItem(
                icon = ContextCompat.getDrawable(context, R.mipmap.security_ic_social),
                title = "第三方平台登录管理",
                action = HyhAction("route").apply {
                    params = RouteParam().apply {
                        path = "/security/third_party"
                    }
                },
                hasTrailingIcon = true,
                groupId = 2)

        val cleanCache = SettingItem(
                icon = ContextCompat.getDrawable(context, R.mipmap.security_ic_clean_cache),
                title = "清理缓存",
                action = HyhAction("CLEAN_CACHE"),
                hasTrailingIcon = false,
                groupId = 3).apply {
            // The "%1$s" format just turns the getCacheSize result into a string. It is read once,
            // when the list is built.
            subtitle = String.format(Locale.getDefault(), "%1\$s", FileUtils.getCacheSize(context))
        }

        val rate = SettingItem(
                icon = ContextCompat.getDrawable(context, R.mipmap.security_ic_rate),
                title = "应用评分",
                action = HyhAction("route").apply {
                    params = RouteParam().apply {
                        // Unlike the other routes, this path is a full URI rather than a module
                        // path.
                        path = "hyh://m.hyh.app/ex/rate"
                    }
                },
                hasTrailingIcon = false,
                groupId = 3)

        val about = SettingItem(
                icon = ContextCompat.getDrawable(context, R.mipmap.security_ic_about),
                title = "关于和悦会",
                action = HyhAction("route").apply {
                    params = RouteParam().apply {
                        path = "/security_module/about"
                    }
                },
                hasTrailingIcon = true,
                groupId = 3)

        val logout = LogoutItem(
                title = "退出当前账号",
                action = HyhAction("LOGOUT"),
                groupId = 4
        )


        // Runs a second userRequest just to check whether a user is present.
        return if (UserManager.userRequest(context).user != null) {
            listOf(itemProfile, itemGeneralSetting, switchUser, socialPlatform, cleanCache, rate, about, logout)
        } else {
            listOf(itemProfile, itemGeneralSetting, cleanCache, rate, about)
        }
    }

    private fun showCleanCacheDialog(context: Context) {
        getCleanCacheDialogFragment(context).show(fragmentManager, FRAGMENT_TAG_CLEAN_CACHE)
    }

    private fun getCleanCacheDialogFragment(context: Context) : PopupDialog {
        // Reuses a PopupDialog still registered under the same tag, if there is one. Otherwise it
        // builds a new one. A null fragmentManager also leads to a new dialog. The cache size in
        // the message is only read when a new dialog is built.
        val fragment = fragmentManager?.findFragmentByTag(FRAGMENT_TAG_CLEAN_CACHE) as? PopupDialog ?: PopupDialog().apply {
            setTitle("清除缓存")
            setContent(String.format(Locale.getDefault(), "图片、数据等缓存大小为%1\$s，确定要清除缓存吗？", FileUtils.getCacheSize(context)))
            setNegativeButtonText("取消")
            setPositiveButtonText("确认")
            setOnButtonClickListener { dialog, which ->
                when(which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        // After FileUtils.clearCache, only the direct children of
                        // CacheKeys.CACHE_DIR are deleted. File.delete fails on non-empty
                        // subdirectories, and listFiles returns null when the path is not a
                        // readable directory, which the safe call skips.
                        FileUtils.clearCache(context)
                        val dir = File(CacheKeys.CACHE_DIR)
                        dir.listFiles()?.forEach { f -> f.delete() }
                        dialog.dismiss()

                        ToastUtils.show(context, "缓存清除成功")

                        val adapter = rvItems.adapter as RVAdapter<SettingItem>
                        adapter.data?.let { data ->
                            var indexOfCleanItem = data.indexOfFirst { it.action.action == "CLEAN_CACHE" }
                            Logger.i(TAG, "Clean item index = $indexOfCleanItem")
                            // Refresh the displayed cache size on the clean-cache item
                            val cleanCacheItem = (rvItems.adapter as RVAdapter<SettingItem>).data!![indexOfCleanItem]
                            // Reads the cache size again after clearing. notifyItemChanged then
                            // rebinds only that one row.
                            cleanCacheItem.subtitle = String.format(Locale.getDefault(), "%1\$s", FileUtils.getCacheSize(context))
                            (rvItems.adapter as RVAdapter<SettingItem>).notifyItemChanged(indexOfCleanItem)
                        }
                    }
                    DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                    else -> {}
                }
            }
        }

        return fragment
    }

    /**
     * A static nested class, so it reaches the fragment only through the reference passed in here.
     */
    private class LogoutOptionListener(private val dialog: RadioButtonDialog, private val fragment: HyhSettingFragment) : RadioButtonDialog.OnItemSelectListener {
        override fun onItemSelected(radio: RadioButton, select: Int) {
            when (select) {
                0 -> {
                    dialog.dismiss()
                    // Option 0 hands logout to the auth service. If authService is null, the
                    // dialog is dismissed and nothing else happens.
                    ServiceHub.getInstance().authService?.logout(radio.context)
                }
                1 -> {
                    dialog.dismiss()
                    fragment.logoutAndGoHome()
                }
            }
        }

    }

    class SettingDividerDecoration : RecyclerView.ItemDecoration() {
        private val paint = Paint()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Adds the gap above every row. getDividerHeight returns 0 for the first attached
            // child, so the top row gets no gap.
            outRect.top += getDividerHeight(view, parent)
        }

        /**
         * onDraw paints beneath the child views. For each attached child, it fills the gap above
         * the row with the page color, then paints the row area white when its view type is
         * non-negative.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val v = parent.getChildAt(i)
                // Divider area above the item uses the page background color
                paint.color = BACKGROUND_COLOR
                c.drawRect(v.left.toFloat(), v.top - getDividerHeight(v, parent).toFloat(), v.right.toFloat(), v.top.toFloat(), paint)
                if (parent.layoutManager.getItemViewType(v) >= 0) {
                    paint.color = ITEM_BACKGROUND_COLOR
                    c.drawRect(v.left.toFloat(), v.top.toFloat(), v.right.toFloat(), v.bottom.toFloat(), paint)
                }

            }
        }

        // Larger gap between items of different types, thin line between items of the same type
        private fun getDividerHeight(view: View, parent: RecyclerView) : Int {
            // Compares the row with the child just before it in the RecyclerView's current
            // children, not the adapter position. For example, a same-type pair gets dp2px of 1dp,
            // and a type change gets dp2px of 12dp.
            val curItemType = parent.layoutManager.getItemViewType(view)
            val childIndex = parent.indexOfChild(view)
            val prevItemType: Int
            val divierHeight: Int
            if (childIndex > 0) {
                val prevItem = parent.getChildAt(childIndex - 1)
                prevItemType = parent.layoutManager.getItemViewType(prevItem)
                Logger.d(TAG, "curItemType = $curItemType, prevItemType = $prevItemType")
                divierHeight = if (curItemType == prevItemType) CommonUtils.dp2px(view.context, DIVIDER_ITEM_HEIGHT_IN_DP) else CommonUtils.dp2px(view.context, DIVIDER_GROUP_HEIGHT_IN_IP)
            } else {
                divierHeight = 0
            }

            return divierHeight
        }
    }
}
