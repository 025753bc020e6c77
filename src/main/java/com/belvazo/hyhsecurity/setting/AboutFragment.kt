package com.belvazo.hyhsecurity.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhcommon.utils.LogUploader
import com.belvazo.hyhcommon.utils.SignedDayStore
import com.belvazo.hyhcommon.utils.notification.ToastUtil
import com.belvazo.hyhcommon.utils.observers.addTo
import com.belvazo.hyhcore.menu.MenuRepository
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.DeviceUtils
import com.belvazo.hyhmodulehub.callback.RequestListener
import com.belvazo.hyhmodulehub.callback.RequestResult
import com.belvazo.hyhmodulehub.callback.UpdateModuleApi
import com.belvazo.hyhsecurity.R
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale

class AboutFragment : CustomFragment() {

    /**
     * Starts with no items; loadData fills it once the ABOUT menu arrives.
     */
    private val menuAdapter = MenuAdapter(null)

    /**
     * Tap counter and the time of the previous tap for the hidden upload gesture; both live only
     * as long as this fragment instance.
     */
    private var iconClickCount = 0
    private var lastIconClickTime = 0L

    /**
     * Becomes true in onDismiss and false in onInfo, and stays false on onError; it starts false,
     * so the first tap on the update row always runs a check.
     */
    private var updating = false
    /**
     * Only the update row sets this and nothing clears it, so after one tap the callbacks of every
     * later check also toast or show the update dialog.
     */
    private var manualUpdate = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.sec_fragment_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.activity_about_version_number).text =
            String.format("星辰%1\$s", DeviceUtils.getAppVersionName(requireContext()))

        //伟大的检查更新
        requireView().findViewById<LinearLayout>(R.id.ll_update).setOnClickListener {
            // A true flag means the last check ended in onDismiss, so the row toasts instead of
            // checking again.
            if (updating) {
                ToastUtil.showToast(requireContext(), "已更新到最新版本")
            } else {
                manualUpdate = true
                checkForUpdate()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.about_recyclerview).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = menuAdapter
            addItemDecoration(DividerItemDecoration(this))
        }

        requireView().findViewById<TextView>(R.id.activity_about_banquan_shijian).text = String.format(
            Locale.getDefault(),
            getString(R.string.about_bq_shijian),
            Calendar.getInstance()[Calendar.YEAR]
        )
        requireView().findViewById<ImageView>(R.id.iv_icon).setOnClickListener {
            val now = System.currentTimeMillis()
            val elapsed = now - lastIconClickTime
            lastIconClickTime = now
            // A gap over 2000 ms restarts the count at 1; the very first tap also lands here
            // because lastIconClickTime starts at 0. Taps at 0, 1.5, 3, 4.5 and 6 s count 1 to 5
            // and trigger the upload.
            if (elapsed > ICON_CLICK_ALIVE_DURATION) {
                iconClickCount = 1
            } else {
                iconClickCount++
                if (iconClickCount >= ICON_CLICK_COUNT) {

                    //防抖
                    requireView().findViewById<ImageView>(R.id.iv_icon).isEnabled = false
                    // The delayed re-enable looks the view up again through view?, so it does
                    // nothing if the fragment's view is gone after 3 s.
                    requireView().findViewById<ImageView>(R.id.iv_icon).postDelayed({
                        this@AboutFragment.view?.findViewById<ImageView>(R.id.iv_icon)?.isEnabled = true
                    }, ICON_CLICK_DISABLE_DURATION)

                    // Reset before the checks below, so every outcome, even an early return, needs
                    // five fresh taps.
                    iconClickCount = 0

                    if (!LogUploader.hasLogFiles()) {
                        ToastUtil.showLongToast(requireContext(), "没有可上传的日志，目前星辰运行相当稳定")
                        return@setOnClickListener
                    }

                    if (DeviceUtils.isWifiNetwork(requireContext())) {
                        // The user name may be null when no user is logged in; it is passed on
                        // unchanged to SignedDayStore.
                        if (SignedDayStore.isSignedToday(requireContext(), UserRepository.currentUser?.userName)) {
                            LogUploader.uploadLogFiles(requireContext())
                            ToastUtil.showLongToast(requireContext(), "日志开始上传，谢谢您的反馈")
                        } else {
                            ToastUtil.showLongToast(requireContext(), "您的上传日志正在分析中，请稍后再试")
                        }
                    } else {
                        ToastUtil.showLongToast(requireContext(), "上传日志会消耗一小丢丢流量，建议您切换至WiFi环境后上传")
                    }
                }
            }
        }
        loadData()
    }

    //检查更新
    private fun checkForUpdate() {
        // If the service is not registered, subscribe is skipped and the badge keeps its layout
        // default; otherwise the returned subscription is added to the fragment's disposables.
        ModuleRegistry.getInstance().getService(UpdateModuleApi::class.java)?.subscribe(
            requireContext(),
            object : RequestListener {
                override fun onDismiss() {
                    updating = true
                    requireView().findViewById<ImageView>(R.id.iv_update).visibility = View.GONE
                    if (manualUpdate) ToastUtil.showToast(requireContext(), "已更新到最新版本")
                }

                // The badge is shown on every result, but the update dialog from the same service
                // opens only after a manual check.
                override fun onInfo(info: RequestResult, notifyText: String?) {
                    updating = false
                    requireView().findViewById<ImageView>(R.id.iv_update).visibility = View.VISIBLE
                    if (manualUpdate) {
                        ModuleRegistry.getInstance().getService(UpdateModuleApi::class.java)?.createFragment(info, notifyText)
                            ?.show(parentFragmentManager, null)
                    }
                }

                // An error hides the badge but leaves updating as it was, so the row's next tap
                // behaves as after the previous result.
                override fun onError(throwable: Throwable) {
                    requireView().findViewById<ImageView>(R.id.iv_update).visibility = View.GONE
                }
            }
        )?.addTo(disposables)
    }

    private fun loadData() {
        //1. load menu
        lifecycleScope.launch {
            try {
                // Only the menu's children are listed; the ABOUT menu entry itself is not shown.
                val menu = MenuRepository.loadNew("ABOUT")
                menuAdapter.setItems(menu.children)
                // The whole list is redrawn because setItems replaces every item at once.
                menuAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                // a failed menu load leaves the list as it is
            }
        }
        //2. fetch if are there new updates
        checkForUpdate()
    }

    private companion object {

        private const val ICON_CLICK_COUNT = 5
        private const val ICON_CLICK_ALIVE_DURATION = 2_000L
        private const val ICON_CLICK_DISABLE_DURATION = 3_000L
    }

}
