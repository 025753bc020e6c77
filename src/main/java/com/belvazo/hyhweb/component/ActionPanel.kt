/*
 * Bottom-sheet dialog that shows a four-column grid of share targets and page actions for the
 * hosting web view activity, and sends the page's share data to WeChat, QQ, Qzone, Weibo or SMS.
 * Assigning actions rebuilds the grid, and tapping a tile either dismisses the sheet (and may
 * reload the page) or calls shareTo with the tile id. Every share reads the first action whose
 * type is "share". Shares are recorded through commitShareRecord in shareTo, in the Weibo callback
 * or in the QQ task Runnables. The activity must pass Weibo result intents to handleResultIntent
 * and call release when finished.
 */
package com.belvazo.hyhweb.component

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belvazo.hyhcommon.adapter.HeaderFooterAdapter
import com.belvazo.hyhcommon.adapter.viewholder.CommonViewHolder
import com.belvazo.hyhcommon.component.app.GlideUtils
import com.belvazo.hyhcommon.entity.PageAction
import com.belvazo.hyhcommon.utils.commitShareRecord
import com.belvazo.hyhcommon.utils.UrlUtils
import com.belvazo.hyhcommon.utils.click.ViewClickListener
import com.belvazo.hyhcommon.utils.makeToast
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhweb.R
import com.belvazo.hyhweb.action.ActionItem
import com.belvazo.hyhweb.share.createWxApi
import com.belvazo.hyhweb.share.toQQConversationBundle
import com.belvazo.hyhweb.share.toQzoneBundle
import com.belvazo.hyhweb.share.toSmsIntent
import com.belvazo.hyhweb.share.toWeiboMessage
import com.belvazo.hyhweb.share.toWxConversation
import com.belvazo.hyhweb.share.toWxMoment
import com.sina.weibo.sdk.WbSdk
import com.sina.weibo.sdk.share.WbShareCallback
import com.sina.weibo.sdk.share.WbShareHandler
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.tauth.Tencent
import org.jetbrains.anko.runOnUiThread

class ActionPanel(internal val activity: WebViewActivity)
    : BottomSheetDialog(activity), WbShareCallback {
    /**
     * Built and registered on first use; Weibo results come back to it through handleResultIntent.
     */
    private val wbShareHandler: WbShareHandler by lazy {
        WbShareHandler(activity)
                .also { it.registerApp() }
    }

    /**
     * Internal so the QQ share task Runnables can call it together with panel.activity.
     */
    internal val mTencent: Tencent by lazy {
        Tencent.createInstance("YOUR_QQ_APP_ID", activity)
    }
    private val iwxapi: IWXAPI by lazy {
        createWxApi(activity)
    }
    /**
     * Assigning a list rebuilds the grid at once; shareTo and onWbShareSuccess both read the first
     * entry whose type is "share".
     */
    var actions: List<PageAction> = ArrayList()
        set(value) {
            field = value
            updateExtraActions(value)
        }
    /**
     * Ids 0 to 5 are the targets that shareTo switches on, and the list order is the tile order.
     */
    private val shareItems = listOf(ActionItem(0, "微信好友", R.drawable.wechat), ActionItem(1, "朋友圈", R.drawable.friend)
            , ActionItem(2, "QQ空间", R.drawable.qqzone), ActionItem(3, "QQ好友", R.drawable.qq)
            , ActionItem(4, "新浪微博", R.drawable.blog), ActionItem(5, "信息", R.drawable.sms))
    /**
     * Starts with the six share tiles; updateExtraActions and resetShareItems replace its items
     * later.
     */
    private val rvAdapter = object : HeaderFooterAdapter<ActionItem>(shareItems) {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.view_action_panel_item
        }

        override fun bindItem(holder: CommonViewHolder, item: ActionItem, position: Int) {
            holder.setText(R.id.tv_share, item.title)
            holder.setImageResource(R.id.iv_share, item.resId)
            holder.itemView.setOnClickListener(object : ViewClickListener() {
                override fun handle(obj: View) {
                    // -1000 only closes the panel, -999 (extra page actions) also reloads the page
                    when (item.id) {
                        -1000 -> obj.context?.runOnUiThread { dismiss() }
                        -999 -> obj.context?.runOnUiThread { dismiss();activity.reloadWithoutResubmit() }
                        else -> shareTo(obj.context, item.id)
                    }

                }
            })
            // A remote image replaces the bundled icon set above, and that icon stays as the
            // placeholder while the image loads.
            item.imageUrl?.let {
                GlideUtils.withView(holder.itemView).asBitmap()
                        .load(UrlUtils.resolveUrl(holder.itemView.context, it))
                        .placeholder(item.resId)
                        .centerCrop()
                        .into((holder.findView<ImageView>(R.id.iv_share)))
            }
        }

    }

    init {
        setContentView(R.layout.view_action_panel)
        // Four tiles per row, each padded below by BottomSpacingDecoration; the non-null
        // assertions throw if the layout lacks these ids.
        findViewById<RecyclerView>(R.id.share_recyclerview)!!.apply {
            layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
            addItemDecoration(BottomSpacingDecoration(this))
            adapter = this@ActionPanel.rvAdapter
        }
        // The cancel text closes the sheet without touching the tiles.
        findViewById<TextView>(R.id.share_cancel)!!.setOnClickListener {
            it.context?.runOnUiThread {
                dismiss()
            }
        }
    }

    /**
     * Each action becomes zero or more tiles: redirect and refresh give one -999 tile with their
     * own title and image, share expands to all six share tiles, and other types give nothing.
     * Example: [refresh, unknown, share] yields seven tiles with the refresh tile first. Two share
     * actions would show the share tiles twice.
     */
    private fun updateExtraActions(list: List<PageAction>) {
        "onExtraActionsAllowed: ${JsonUtils.toJson(list)}"
        val items = list.map {
            when (it.type) {
                "redirect" -> listOf(ActionItem(-999, it.title.orEmpty(), R.drawable.core_ic_order, it.imageUrl))
                "refresh" -> listOf(ActionItem(-999, it.title.orEmpty(), R.drawable.core_ic_refresh, it.imageUrl))
                "share" -> shareItems
                else -> emptyList()
            }
        }.flatten()
        // The items are replaced as a whole, so the whole grid is redrawn.
        rvAdapter.setItems(items)
        rvAdapter.notifyDataSetChanged()

    }

    /**
     * Detaches the WeChat API when the activity is done with the panel.
     */
    fun release() {
        iwxapi.detach()
    }

    /**
     * The activity hands Weibo's result intent here so that the WbShareCallback methods below are
     * called.
     */
    fun handleResultIntent(intent: Intent) {
        wbShareHandler.doResultIntent(intent, this)
    }

    /**
     * Records the Weibo share against the same share action the message was built from; if no
     * share action exists, nothing is recorded.
     */
    override fun onWbShareSuccess() {
        // try to find share action
        actions.firstOrNull { it.type == "share" }?.let {
            it.commitShareRecord(activity, "WEIBO")
        }
    }

    /**
     * Shows the sheet with whatever tiles the adapter holds at that moment.
     */
    fun showWithTitle(title: String, index: Int) {
        this.show()
    }

    /**
     * Brings back the six share tiles and drops any page action tiles.
     */
    fun resetShareItems() {
        this.rvAdapter.setItems(shareItems)
        this.rvAdapter.notifyDataSetChanged()
    }

    override fun onWbShareFail() {
        activity.makeToast("分享失败")
    }

    override fun onWbShareCancel() {
    }

    /**
     * target is the tile id from 0 to 5, and any other value does nothing. Without a share action
     * the user only sees a toast. Each branch catches failures while building or sending and shows
     * a toast.
     */
    fun shareTo(context: Context, target: Int) {
        val page = actions.firstOrNull { it.type == "share" }
        if (page == null) {
            this.activity.makeToast("分享功能似乎有点问题")
            return
        }
        when (target) {
            0 -> kotlin.run {
                try {
                    val req = page.toWxConversation()
                    // The share is recorded only when the WeChat SDK accepts the request.
                    if (iwxapi.sendReq(req)) {
                        page.commitShareRecord(activity, "WECHAT_SESSION")
                    }
                } catch (e: Exception) {
                    "WECHAT_SESSION: ${Log.getStackTraceString(e)}".let { activity.makeToast("分享至微信失败，请稍后再试") }
                }
            }
            1 -> kotlin.run {
                try {
                    val request = page.toWxMoment()
                    // The channel is stored in default preferences before sending, and this branch
                    // does not record the share itself.
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("sharechannel", "WECHAT_TIMELINE").apply()
                    iwxapi.sendReq(request)

                } catch (e: Exception) {
                    activity.makeToast("分享至朋友圈，请稍后再试")
                }
            }
            2 -> kotlin.run {
                try {
                    val bundle = page.toQzoneBundle()
                    // The Runnable runs on the UI thread and records the share only when QQ
                    // reports completion.
                    activity.runOnUiThread(QqZoneShareTask(bundle, this, page))

                } catch (e: Exception) {
                    activity.makeToast("分享至QQ空间，请稍后再试")
                }
            }
            3 -> try {
                val qqBundle = page.toQQConversationBundle(activity)
                // Same pattern as the Qzone branch, using the chat bundle built with the activity.
                activity.runOnUiThread(QqSessionShareTask(qqBundle, this, page))
            } catch (e: Exception) {
                activity.makeToast("分享至QQ失败，请稍后再试")
            }
            4 -> kotlin.run {
                try {
                    val weiboMessage = page.toWeiboMessage()
                    // If the Weibo client is missing, the user gets a toast; otherwise the result
                    // comes back through handleResultIntent.
                    if (WbSdk.isWbInstall(activity))
                        wbShareHandler.shareMessage(weiboMessage, false)
                    else
                        activity.makeToast("未安装微博客户端")
                } catch (e: Exception) {
                    activity.makeToast("系统异常，请稍后再试")
                }
            }
            5 -> kotlin.run {
                try {
                    val intent = page.toSmsIntent()
                    this.activity.startActivity(intent)
                } catch (e: Exception) {
                    // Shows a generic toast and then the exception message, which is an empty
                    // string when the message is null.
                    this.activity.makeToast("拉起短信发送界面失败!")
                    this.activity.makeToast(e.message.orEmpty())
                }
            }
            else -> {
            }
        }
    }
}
