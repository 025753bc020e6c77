/*
 * Settings screen with a sectioned list of entries and a logout button, both shaped by whether
 * UserRepository has a current user when the view is created. SettingItemAdapter sends each row's
 * "Navigation" action back to this fragment's listener. The listener either opens the login entry
 * through ModuleLauncher or navigates with the Navigation component. Logging out runs in
 * lifecycleScope behind a loading dialog, then finishes the host activity.
 */
package com.belvazo.hyhsecurity.setting

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhcommon.action.params.RouteParam
import com.belvazo.hyhlibrary.customView.LoadingDialog
import com.belvazo.hyhcommon.component.dialog.b.SingleChoiceDialog
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhcommon.action.HyhAction
import com.belvazo.hyhcommon.action.base.BaseParam
import com.belvazo.hyhcommon.utils.getThemeColor
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhmodulehub.auth.ModuleLauncher
import com.belvazo.hyhsecurity.R
import com.belvazo.hyhsecurity.setting.item.SettingItem
import com.belvazo.librv.AdapterFactory
import kotlinx.coroutines.launch
import org.jetbrains.anko.dimen

class SettingFragment : CustomFragment() {

    /**
     * Assigned in initView and stripped of its adapter in onDestroyView, so it is only usable
     * between those two calls.
     */
    private lateinit var rvItems: RecyclerView
    /**
     * Acts only on "Navigation" actions and ignores any other action that reaches it. Its params
     * must be a NavigationDestinationParam, or the cast throws. If the destination needs login and
     * nobody is signed in, the login intent is started instead. If the ModuleLauncher service or
     * its intent is missing, the tap does nothing.
     */
    private val mOnCleanCacheItemClickListener: ((View, HyhAction) -> Unit) = { view: View, action: HyhAction ->
        if (action.action == "Navigation") {
            val navigationParam = action.params as NavigationDestinationParam
            if (navigationParam.requiresLogin && UserRepository.currentUser == null) {
                ModuleRegistry.getInstance().getService(ModuleLauncher::class.java)
                    ?.createIntent(view.context, null)
                    ?.let {
                        startActivity(it)
                    }
            } else {
                findNavController().navigate(navigationParam.destinationId)
            }
        }
    }
    /**
     * Built in the init block because the dispatcher needs the listener above. Initializers run in
     * declaration order, so the listener must stay declared before this block.
     */
    private val adapter: AdapterFactory<SettingItem>

    init {
        adapter = AdapterFactory
            .Builder<SettingItem>()
            .apply {
                setDispatcher(SettingItemAdapter(mOnCleanCacheItemClickListener))
            }.build()
    }

    /**
     * Builds the rows fresh from the current login state. When signed in it returns six rows. When
     * signed out it leaves out the account-switch row and returns five. Only the security center
     * row requires login before navigating.
     */
    private fun buildSettingItems(context: Context): List<SettingItem> {
        val settingItemSafe = SettingItem(
            ContextCompat.getDrawable(context, R.mipmap.security_ic_safe),
            "安全中心",
            HyhAction("Navigation").apply {
                params = NavigationDestinationParam(R.id.action_hyhSettingFragment_to_security_settings, true)
            },
            true,
            1
        )
        val settingItemSettings = SettingItem(
            ContextCompat.getDrawable(context, R.mipmap.security_ic_setting),
            "通用设置",
            HyhAction("Navigation").apply {
                params = NavigationDestinationParam(R.id.action_hyhSettingFragment_to_generalSettingFragment, false)
            },
            true,
            1
        )
        val settingItemSwitch = SettingItem(
            ContextCompat.getDrawable(context, R.mipmap.security_ic_switch_user),
            "切换账号",
            HyhAction("route").apply {
                params = RouteParam().apply {
                    path = "/auth/switch"
                }
            },
            true,
            2
        )
        val settingItemClean = SettingItem(
            ContextCompat.getDrawable(context, R.mipmap.security_ic_clean_cache),
            "清理缓存",
            HyhAction("Navigation").apply {
                params = NavigationDestinationParam(R.id.action_hyhSettingFragment_to_clearCacheDialogFragment, false)
            },
            false,
            3
        )
        val settingItemComment = SettingItem(
            ContextCompat.getDrawable(context, R.mipmap.security_ic_rate),
            "应用评分",
            HyhAction("route").apply {
                params = RouteParam().apply {
                    path = "hyh://m.hyh.app/ex/rate"
                }
            },
            false,
            3
        )
        val settingItemAbout = SettingItem(
            ContextCompat.getDrawable(context, R.mipmap.security_ic_about),
            "关于和悦会",
            HyhAction("Navigation").apply { params = NavigationDestinationParam(R.id.action_hyhSettingFragment_to_aboutFragment, false) },
            true,
            3
        )

        return if (UserRepository.currentUser != null) {
            listOf(
                settingItemSafe, settingItemSettings, settingItemSwitch,
                settingItemClean, settingItemComment, settingItemAbout
            )
        } else {
            listOf(
                settingItemSafe, settingItemSettings, settingItemClean, settingItemComment, settingItemAbout
            )
        }
    }

    private fun initView(view: View) {
        // 设置退出登录按钮显示状态
        view.findViewById<Button>(R.id.btn_logout).apply {
            // Hidden when signed out, since there is no session to end.
            isVisible = UserRepository.currentUser != null
            setOnClickListener {
                promptLogoutDialog()
            }
        }
        rvItems = view.findViewById(R.id.rv_list)
        rvItems.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
            // The item list is read only once here, so a login or logout while this view exists
            // does not rebuild it.
            adapter = this@SettingFragment.adapter.createAdapterWithItems(buildSettingItems(view.context))
            setHasFixedSize(true)
            addItemDecoration(SectionDividerDecoration())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sec_fragment_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
    }

    override fun onDestroy() {
        // Disposed here rather than in onDestroyView, so the disposables live for the fragment's
        // whole lifetime instead of just its view's.
        disposables.dispose()
        super.onDestroy()
    }


    override fun onDestroyView() {
        // Detaching the adapter lets the RecyclerView release it when the view is destroyed but
        // the fragment itself stays, for example on the back stack.
        rvItems.adapter = null
        super.onDestroyView()
    }

    /**
     * The first choice opens the home intent from ModuleLauncher without logging out. The second
     * choice logs out. The dialog is dismissed before either step runs.
     */
    private fun promptLogoutDialog() {
        SingleChoiceDialog().apply {
            setMessage("退出当前号码将无法查看该号码信息，您可以选择切换账号登录")
            addItem("切换手机号码登录")
            addItem("直接退出登录")
            setTitle(null)
            setItemClickListener { view, position ->
                when (position) {
                    0 -> {
                        dismiss()
                        ModuleRegistry.getInstance().getService(ModuleLauncher::class.java)
                            ?.createHomeIntent(view.context)
                            ?.let {
                                startActivity(it)
                            }
                    }
                    1 -> {
                        dismiss()
                        logoutAndGoHome()
                    }
                }
            }
        }.show(childFragmentManager, null)
    }

    private fun logoutAndGoHome() {
        // Tied to the fragment's lifecycle, so the coroutine is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            LoadingDialog(requireContext()).apply {
                this.show()
                // The loading dialog stays shown until logout returns, and only then is the
                // activity finished.
                UserRepository.logout()
                this.dismiss()
            }
            requireActivity().finish()
        }
    }

    /**
     * Payload for "Navigation" actions. destinationId is the navigation action id passed to
     * navigate, and requiresLogin decides whether a signed-out user is sent to login first.
     */
    class NavigationDestinationParam(
        val destinationId: Int,
        val requiresLogin: Boolean
    ) : BaseParam()

    /**
     * Spaces rows apart with top offsets and paints each child's bounds in the theme surface
     * colour. The unpainted gaps show the RecyclerView behind them as dividers.
     */
    class SectionDividerDecoration : RecyclerView.ItemDecoration() {

        private val dividerPaint = Paint()

        /**
         * Uses the child's index among attached views, not its adapter position. The first
         * attached child gets 0. A child whose view type differs from the previous child's gets
         * the section height, and one with the same type gets the item height. For example,
         * children of types A, A, B get 0, the item height and the section height.
         */
        private fun computeDividerHeight(view: View, parent: RecyclerView): Int {
            val childPosition = parent.indexOfChild(view)
            val curItemType = parent.layoutManager!!.getItemViewType(view)
            return if (childPosition > 0) {
                val preItemType = parent.layoutManager!!.getItemViewType(parent.getChildAt(childPosition - 1))
                view.context.dimen(
                    if (curItemType != preItemType)
                        R.dimen.common_list_section_divider_height
                    else R.dimen.common_list_item_divider_height
                )
            } else 0
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Adds to any top offset already set instead of replacing it.
            outRect.top += computeDividerHeight(view, parent)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 0 until parent.childCount) {
                val childView = parent.getChildAt(i)
                dividerPaint.color = parent.context.getThemeColor(R.attr.colorSurface)
                c.drawRect(
                    childView.left.toFloat(),
                    childView.top.toFloat(),
                    childView.right.toFloat(),
                    childView.bottom.toFloat(),
                    dividerPaint
                )
            }
        }
    }

}
