/*
 * Screen showing the app version, a menu list from the server, an update-check row and a hidden
 * multi-tap on the icon that uploads logs. Update checks run in UpdateIntentService, and their
 * results arrive as a local broadcast handled by updateReceiver. The receiver toggles the update
 * badge and, only after the user has tapped the update row, shows a toast or the update dialog.
 * The menu group is fetched through ApiClient, delivered on the main thread and pushed into
 * MenuAdapter. The receiver registered in loadData is unregistered in onDestroy.
 */
package com.belvazo.hyhsecurity.about

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belvazo.hyhcore.router.LinkOpener
import com.belvazo.hyhcore.activity.CustomActivity
import com.belvazo.hyhcore.update.UpdateListener
import com.belvazo.hyhcore.request.RequestHelper
import com.belvazo.hyhcore.entity.HyhMenu
import com.belvazo.hyhcore.entity.HyhMenuGroup
import com.belvazo.hyhcore.entity.JsonResponse.CheckVersionResponse
import com.belvazo.hyhcore.kernel.api.ApiClient
import com.belvazo.hyhcore.service.UpdateIntentService
import com.belvazo.hyhcore.utils.CommonUtils
import com.belvazo.hyhcore.utils.DeviceUtils
import com.belvazo.hyhcore.utils.LogUploadUtils
import com.belvazo.hyhcore.utils.NetworkUtils
import com.belvazo.hyhcore.utils.UpdateDialogUtils
import com.belvazo.hyhlibrary.adapter.BaseAdapter
import com.belvazo.hyhlibrary.adapter.holder.ViewHolder
import com.belvazo.hyhlibrary.util.Logger
import com.belvazo.hyhlibrary.util.ToastUtils
import com.belvazo.hyhsecurity.R
import io.reactivex.android.schedulers.AndroidSchedulers

class AboutActivity : CustomActivity() {

    private companion object {
        private const val TAG = "AboutActivity"
        private const val TOTAL_CLICK_COUNT = 5
    }

    /**
     * Tap counter and the time of the previous icon tap; together they detect five quick taps.
     */
    private var mClickCount = 0
    private var mClickTime = 0L
    private val menuAdapter = MenuAdapter(null)

    /**
     * Lazy, so that registerReceiver and unregisterReceiver are given the same instance.
     */
    private val updateReceiver by lazy {
        object : UpdateListener() {
            override fun onLatestVersion() {
                isLatestVersion = true
                findViewById<ImageView>(R.id.iv_update).visibility = View.GONE
                // showPromptUpdate is only set by tapping the update row, so the automatic check
                // started in loadData changes the badge without prompting.
                if (showPromptUpdate) {
                    ToastUtils.show(this@AboutActivity, "已更新到最新版本")
                }
            }

            override fun onNewVersion(result: CheckVersionResponse, url: String?) {
                isLatestVersion = false
                findViewById<ImageView>(R.id.iv_update).visibility = View.VISIBLE
                if (showPromptUpdate) {
                    UpdateDialogUtils.showUpdateDialog(this@AboutActivity, result, url)
                }
            }
        }
    }

    private var isLatestVersion = false
    private var showPromptUpdate = false

    override fun initVariables() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        //设置状态栏颜色
        setTranslucentStatus()
        setContentView(R.layout.activity_about)
        //Title
        initSupportActionBar(findViewById(R.id.about_title) as Toolbar, "关于和悦会")
        //版本号
        (findViewById(R.id.activity_about_version_number) as TextView).text = String.format("和悦会%1\$s", DeviceUtils.getVersionName(applicationContext))
        findViewById<LinearLayout>(R.id.ll_update).setOnClickListener {
            // If the last broadcast reported the latest version, no service is started; otherwise
            // the prompt flag is raised before the check so its result is shown to the user.
            if (isLatestVersion) {
                ToastUtils.show(this@AboutActivity, "已更新到最新版本")
                return@setOnClickListener
            }
            showPromptUpdate = true
            startUpdateService(0)
        }


        //List
        val recyclerView = findViewById<RecyclerView>(R.id.about_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = menuAdapter
        //Divider
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // getItemOffsets reserves this gap below every item, including the last one, and
            // onDraw fills that gap across the full width.
            private val dividerHeight = CommonUtils.dp2px(this@AboutActivity, 0.7f)
            private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = ContextCompat.getColor(this@AboutActivity, R.color.dividing_line)
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State?) {
                super.onDraw(c, parent, state)

                parent.run {
                    for (i in 0 until childCount) {
                        getChildAt(i).run {
                            // The rectangle runs from the child's bottom edge down by
                            // dividerHeight, matching the offset reserved below it.
                            c.drawRect(0f, bottom.toFloat(), parent.width.toFloat(), (bottom + dividerHeight).toFloat(),
                                    dividerPaint)
                        }
                    }
                }
            }

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State?) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = dividerHeight
            }
        })
        //Click listener
        findViewById<ImageView>(R.id.iv_icon).setOnClickListener {
            Logger.log(TAG, "Icon click count: $mClickCount")
            // The previous time is kept before it is overwritten so the gap since the last tap can
            // be measured; mClickTime starts at 0, so the first tap always resets the count to 1.
            val lastClickTime = mClickTime
            mClickTime = System.currentTimeMillis()
            if (mClickTime - lastClickTime > 2000) {
                mClickCount = 1
            } else {
                // Five taps, each within 2 s of the one before, trigger the upload: taps at 0,
                // 0.5, 1, 1.5 and 2 s give counts 1 to 5, and any longer pause restarts the count
                // at 1.
                mClickCount++
                if (mClickCount >= TOTAL_CLICK_COUNT) {
                    // The icon is disabled for 3 s and the count is cleared, so the following taps
                    // cannot start another attempt straight away.
                    findViewById<ImageView>(R.id.iv_icon).isEnabled = false
                    findViewById<ImageView>(R.id.iv_icon).postDelayed({ findViewById<ImageView>(R.id.iv_icon)?.isEnabled = true }, 3000)
                    mClickCount = 0
                    // An upload starts only when a log exists, the device is on Wi-Fi and log
                    // analysis has finished; every other case only shows a toast.
                    if (LogUploadUtils.hasLogToUpload()) {
                        //wifi环境
                        if (DeviceUtils.isWifi(this)) {
                            //是否日志分析完毕
                            if (NetworkUtils.isLogAnalysisFinished(applicationContext)) {
                                LogUploadUtils.upload(this)
                                ToastUtils.showLong(this, "日志开始上传，谢谢您的反馈")
                            } else {
                                ToastUtils.showLong(this, "您的上传日志正在分析中，请稍后再试")
                            }
                        }
                        //非wifi环境
                        else {
                            ToastUtils.showLong(this, "上传日志会消耗一小丢丢流量，建议您切换至WiFi环境后上传")
                        }
                    } else {
                        ToastUtils.showLong(this, "没有可上传的日志，目前和悦会运行相当稳定")
                    }

                }
            }
        }
    }

    override fun loadData() {
        val context = this
        // Only the success callback updates the list; the error callback does nothing.
        ApiClient.request(context)
                .menuGroup("ABOUT")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RequestHelper.create<HyhMenuGroup>(context, disposables,
                        { menuAdapter.setData(it.menutuple); menuAdapter.notifyDataSetChanged() }, {}, false))

        startUpdateService(2)
        // updateReceiver only receives local broadcasts that carry this action string.
        LocalBroadcastManager.getInstance(context).registerReceiver(updateReceiver, IntentFilter("belvazo.hyh.update.cast"))
    }

    /**
     * Starts with no list; loadData fills it and notifies the adapter.
     */
    class MenuAdapter(list: MutableList<HyhMenu>?) : BaseAdapter<HyhMenu>(list) {
        override fun getLayoutId(viewType: Int) = R.layout.set_item_about
        override fun bindHolder(holder: ViewHolder, item: HyhMenu, position: Int) {
            holder.setText(R.id.tv_about, item.title)
            holder.itemView.setOnClickListener(MenuClickListener(item))
        }

        private class MenuClickListener(private val menu: HyhMenu) : View.OnClickListener {
            override fun onClick(v: View?) {
                // Menu entries without a link do nothing when clicked.
                menu.link?.run { LinkOpener.open(v!!.context, this) }
            }
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so later update broadcasts no longer reach this
        // activity's views.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver)
        super.onDestroy()
    }

    /**
     * downloadPolicy is passed unchanged as an Intent extra; this screen uses 2 for the automatic
     * check and 0 for the check the user starts.
     */
    private fun startUpdateService(downloadPolicy: Int) {
        startService(Intent(this, UpdateIntentService::class.java)
                .putExtra("downloadPolicy", downloadPolicy))
    }
}
