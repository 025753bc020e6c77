/*
 * Builds a settings screen with three parts: a game hardware-acceleration switch, an auto-download
 * network choice, and a list of menu rows. onCreateView inflates the layout, and onViewCreated
 * binds the views and listeners before initRecyclerView attaches the adapter and starts loading.
 * The switch only changes after the user confirms in a dialog, and the chosen render mode is then
 * saved on an IO thread. The auto-download choice is read and written through the UpdateModuleApi
 * service, keyed by the current user's userName, and only when both the service and a user exist.
 */
package com.belvazo.hyhsecurity.setting

import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvazo.hyhcommon.adapter.HeaderFooterAdapter
import com.belvazo.hyhcommon.adapter.viewholder.CommonViewHolder
import com.belvazo.hyhcommon.component.dialog.b.SingleChoiceDialog
import com.belvazo.hyhcommon.component.dialog.simple.MessageDialogFragment
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhcommon.utils.click.MenuClickListener
import com.belvazo.hyhcommon.utils.notification.ToastUtil
import com.belvazo.hyhcore.menu.MenuRepository
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhcore.prefs.savePreference
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhmodulehub.callback.UpdateModuleApi
import com.belvazo.hyhsecurity.R

import cn.kruan.moduleglue.ModuleRegistry

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch

/**
 * 设置
 */
class GeneralSettingFragment : CustomFragment() {

    /**
     * Assigned in onViewCreated, so reading any lateinit field before then throws.
     */
    private lateinit var rvSetup: RecyclerView
    private lateinit var swGaming: SwitchCompat

    private lateinit var mTvUpdateNetworkType: TextView // 更新网络类型
    private lateinit var mIvUpdateNetworkType: ImageView // 更新网络类型

    /**
     * Must be assigned in initRecyclerView before loadData runs, because the loading coroutine
     * fills it.
     */
    private lateinit var menuAdapter: HeaderFooterAdapter<Menu>

    /**
     * 处理游戏模式选择框的选中，告诉用户开启的策略后果
     * */
    private fun showGamingConfirmDialog() {
        // A SwitchCompat toggles itself before its click listener runs, so this is the state the
        // user is asking for. For example, tapping an off switch gives true and shows the "确认开启"
        // dialog.
        val isChecked = swGaming.isChecked
        val dialog = MessageDialogFragment.newInstance(
            if (isChecked) "确认开启" else "确认关闭",
            if (isChecked) "游戏硬件加速开启后，游戏流畅程度将大幅提高！但部分品牌手机不支持此方式，您也可以随时修改设置。" else "游戏硬件加速关闭后，游戏流畅程度将受到一定影响，确认关闭吗？", null
        )
        // 用户确认前先恢复原状态
        swGaming.isChecked = !isChecked
        dialog.setPositiveText("确定")
        dialog.setNegativeText("取消")
        // Only the positive button re-applies the requested state and saves it. Any other button
        // leaves the switch reverted.
        dialog.setPositiveListener { dialogInterface, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                swGaming.isChecked = isChecked
                dialogInterface.dismiss()
                // The value is read on the main thread. subscribeOn moves the mapping and
                // onSuccess onto an IO thread. For example, confirmed on gives 2, which is saved
                // under "renderMode".
                Single.just(swGaming.isChecked)
                    .subscribeOn(Schedulers.io())
                    // 开启硬件加速时渲染模式为 2，否则为 1
                    .map { enabled -> if (enabled) 2 else 1 }
                    .subscribe(object : SingleObserver<Int> {
                        fun saveRenderMode(mode: Int) {
                            savePreference(
                                requireContext(),
                                "renderMode",
                                mode
                            )
                        }

                        override fun onSubscribe(d: Disposable) {}

                        override fun onSuccess(t: Int) {
                            saveRenderMode(t)
                        }

                        // A failed save is only printed, and the switch keeps the confirmed state.
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }
                    })
            } else {
                dialogInterface.dismiss()
            }
        }
        dialog.show(childFragmentManager, null)
    }

    private fun showUpdateSettingDialog() {
        val dialog = SingleChoiceDialog()
        // Items are added in a fixed order, so each item's index matches the stored setting value.
        dialog.setTitle("自动下载方式")
        dialog.addItem("仅WIFI下")
        dialog.addItem("从不")
        val user = UserRepository.currentUser
        // Returns null when no update module is registered, and then nothing is preselected.
        val updateManager = ModuleRegistry.getInstance().getService(
            UpdateModuleApi::class.java
        )
        if (UserRepository.currentUser != null && updateManager != null) {
            // A setting of 0 or 1 maps to the item index added above (0 is Wi-Fi only, 1 is
            // never); any other value leaves nothing preselected.
            when (updateManager.getAutoDownloadSetting(requireContext(), user!!.userName)) {
                0 -> dialog.setSelectedIndex(0)
                1 -> dialog.setSelectedIndex(1)
                else -> {
                }
            }
        }

        // Runs on each tap. The index is force-unwrapped, so a null index throws.
        dialog.setItemClickListener { radioButton, index ->
            // 保存配置
            val updateApi = ModuleRegistry.getInstance().getService(
                UpdateModuleApi::class.java
            )
            if (updateApi != null && UserRepository.currentUser != null) {
                // The tapped index goes straight to setAutoDownloadSetting. The toast and label
                // update below run even when no update module is registered.
                updateApi.setAutoDownloadSetting(
                    requireContext(),
                    UserRepository.currentUser!!.userName,
                    index!!
                )
            }
            ToastUtil.showToast(requireContext(), "保存成功")
            // The label shows the tapped item's text, for example "从不".
            mTvUpdateNetworkType.text = radioButton.text
        }
        dialog.show(childFragmentManager, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvSetup = view.findViewById(R.id.setup_recyclerview)
        swGaming = view.findViewById(R.id.hw_switch)
        swGaming.setOnClickListener { showGamingConfirmDialog() }
        mTvUpdateNetworkType = view.findViewById(R.id.tv_update_network_type)
        mIvUpdateNetworkType = view.findViewById(R.id.iv_choose_update_network_type)
        // The text and the arrow image share one listener, so tapping either opens the same
        // dialog.
        val clickListener = View.OnClickListener { showUpdateSettingDialog() }
        mIvUpdateNetworkType.setOnClickListener(clickListener)
        mTvUpdateNetworkType.setOnClickListener(clickListener)
        initRecyclerView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.sec_activity_setup, container, false)
    }

    private fun initRecyclerView() {
        // Starts with no items; loadData fills it later.
        menuAdapter = MenuAdapter(null)

        rvSetup.layoutManager = LinearLayoutManager(requireContext())
        rvSetup.addItemDecoration(object : RecyclerView.ItemDecoration() {

            // Converts 0.7dp to pixels and truncates. At density 3 this gives 2.1, so 2 px; at
            // density 1 it gives 0.7, so 0 px, which leaves no gap or visible line.
            private val dividerHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                0.7f,
                resources.displayMetrics
            ).toInt()

            private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every row, including the last one, gets a bottom gap the height of the divider.
                outRect.bottom = dividerHeight
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                // The colour is looked up again on every draw pass.
                dividerPaint.color = ContextCompat.getColor(parent.context, R.color.dividing_line)
                // Covers only attached children, not every adapter item. It stops one short, so
                // the last visible child keeps its gap but gets no line drawn in it.
                for (i in 0 until parent.childCount - 1) {
                    val view = parent.getChildAt(i)
                    // Fills the gap reserved by getItemOffsets across the full list width.
                    c.drawRect(
                        0f,
                        view.bottom.toFloat(),
                        parent.width.toFloat(),
                        (view.bottom + dividerHeight).toFloat(),
                        dividerPaint
                    )
                }
            }
        })
        rvSetup.adapter = menuAdapter
        loadData()
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            try {
                val menu = MenuRepository.loadNew("SETUP")
                // Replaces the rows with the children of the "SETUP" menu, then refreshes the
                // whole list.
                menuAdapter.setItems(menu.children)
                menuAdapter.notifyDataSetChanged()
                rvSetup.setHasFixedSize(true)
            } catch (e: Exception) {
                // 加载失败时忽略
            }
        }
    }

    /**
     * 设置列表适配器
     */
    class MenuAdapter(items: List<Menu>?) : HeaderFooterAdapter<Menu>(items) {
        /**
         * Every row uses the same layout, whatever its viewType.
         */
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_about
        }

        override fun bindItem(holder: CommonViewHolder, item: Menu, position: Int) {
            holder.setText(R.id.tv_about, item.title)
            // Each row's click is handled by a listener built from that row's Menu item.
            holder.itemView.setOnClickListener(MenuClickListener.create(item))
        }
    }
}
