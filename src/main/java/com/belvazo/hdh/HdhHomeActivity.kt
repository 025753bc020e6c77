/*
 * Hosts the sub-number screen: a bottom radio group switches between a call tab and an SMS tab,
 * and SMS items open a chat view, all as fragments in fl_container. switchFragment is the single
 * place that changes the visible fragment, and it keeps currentIndex and previousIndex, which back
 * handling and onResume read (1 call, 2 SMS, 4 chat, 5 new message). loadData starts a coroutine
 * that fills subPhoneItems from the user-info repository, or shows an apply dialog that ends the
 * activity when closed. Fragments reach the activity through SubPhoneView (getSubItems, showEmpty,
 * reload) and the SMS item click listener. The same loadData pass may ask for call and SMS
 * permissions, and the answer comes back in onRequestPermissionsResult under request code 1.
 */
package com.belvazo.hdh

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hdh.adapter.SmsListAdapter
import com.belvazo.hdh.entity.HdhSubPhoneInfoItem
import com.belvazo.hdh.fragment.CallFragment
import com.belvazo.hdh.fragment.MessageChatFragment
import com.belvazo.hdh.fragment.NewMessageFragment
import com.belvazo.hdh.fragment.SmsFragment
import com.belvazo.hdh.listener.Refreshable
import com.belvazo.hdh.listener.SubPhoneView
import com.belvazo.hdh.util.SubPhoneUtils
import com.belvazo.hyhcommon.component.dialog.simple.MessageDialogFragment
import com.belvazo.hyhcommon.component.dialog.simple.builder.AlertDialogBuilder
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcommon.utils.notification.ToastUtil
import com.belvazo.hyhcore.GlobalVariables
import com.belvazo.hyhcore.activity.CustomActivity
import com.belvazo.hyhcore.menu.MenuRepository
import com.belvazo.hyhcore.repo.userinfo.UserInfoQueryParam
import com.belvazo.hyhcore.repo.userinfo.UserInfoRepository
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhlibrary.customView.LoadingDialog
import com.belvazo.hyhmodulehub.navigation.ModuleService
import kotlinx.android.synthetic.main.activity_hdh_manage.*
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 和多号管理主界面 Activity。
 */
class HdhHomeActivity : CustomActivity(), SubPhoneView, SmsListAdapter.SmsItemClickListener {

    /**
     * Lazy, so the shared loading dialog is only built on first use, once the activity exists as a
     * context.
     */
    private val loadingDialogLazy = lazy { LoadingDialog(this@HdhHomeActivity) }
    private val userInfoRepository = UserInfoRepository.getInstance()
    /**
     * True while getRemotePhoneList's coroutine runs; both its success and failure paths clear it.
     */
    private var fetchingPhoneList = false
    /**
     * Null until a fetch returns a non-empty filtered list; an empty result leaves the previous
     * value in place.
     */
    private var subPhoneItems: List<HdhSubPhoneInfoItem>? = null
    /**
     * Starts at -1 so the first switchFragment call never equals it and is never skipped.
     */
    private var currentIndex = -1 // 当前的索引
    private var previousIndex = -1 // 前一个索引

    private fun getLoadingDialog(): LoadingDialog {
        return loadingDialogLazy.value
    }

    override fun initVariables() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTranslucentStatusBar(ContextCompat.getColor(this, R.color.theme_blue))
        setContentView(R.layout.activity_hdh_manage)
        // radioIndexOfId maps the checked button to a fragment index; any button other than call
        // or SMS gives 0, and switchFragment(0) only hides the current tab.
        bottom_radiogroup.setOnCheckedChangeListener { _, checkedId -> switchFragment(radioIndexOfId(checkedId)) }
        initSupportActionBar(tb_act_hdh, "和多号管理")
        savedInstanceState?.let {
            // A restored index of 1 makes the bottom_call check below a no-op in switchFragment,
            // so the fragment state the manager restored is not touched. A missing key gives 1.
            currentIndex = it.getInt("saved_index", 1)
        }
        bottom_radiogroup.check(R.id.bottom_call)
    }

    override fun loadData() {
        // needUpdate is true here, so the remote query always runs whatever the time since the
        // last query.
        getRemotePhoneList(true)
        val user = UserRepository.currentUser ?: return
        // The hint is kept per user name, so each account that logs in sees it once.
        if (!(user.userName.let {
                SubPhoneUtils.isPermissionHintShown(this, it)
            })) {
            val builder = AlertDialogBuilder(this)
            builder.setTitle("权限申请")
            builder.setMessage("和多号使用过程中需读取以下权限，拒绝可能导致功能无法正常使用<br><b>● 通话记录/短信记录</b><br><b>● 拨打电话/发送短信</b>")
            builder.setCheckText("不再提示")
            builder.setPositiveButton("确认") { dialogInterface, which ->
                dialogInterface.dismiss()
                // The hint is stored as shown only when the listener gets which == 100; with any
                // other value the dialog comes back on the next load.
                if (which == 100) {
                    UserRepository.currentUser!!.userName.let { SubPhoneUtils.setPermissionHintShown(this, it) }
                }
                if (checkCallingOrSelfPermission(Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED
                        || checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
                        || checkCallingOrSelfPermission(Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED
                        || checkCallingOrSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                    // The order of these four permissions must match buildDeniedPermissionMessage,
                    // which reads results 0–1 as calling and 2–3 as SMS. Request code 1 is the
                    // case matched in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CALL_LOG,
                            Manifest.permission.CALL_PHONE, Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS), 1)
                }
            }
            builder.setCancelable(true)
            builder.setCanceledOnTouchOutside(false)
            builder.create().show()
        }
    }

    override fun hideLoading() {
        // Returns to the fragment shown before the current one instead of closing a dialog; the
        // loading dialog is closed by reload and by the fetch coroutines.
        switchFragment(previousIndex)
    }

    override fun showLoading() {
        getLoadingDialog().show()
    }

    /**
     * 配置返回按钮。
     */
    override fun onBackPressed() {
        // The tabs close the activity, while the chat and new-message views go back one step. For
        // example, going from SMS (2) to chat (4) sets previous=2; back then calls
        // switchFragment(2), which removes the chat fragment and shows the SMS tab again.
        when (currentIndex) {
            1, 2 -> finish()
            4, 5 -> switchFragment(previousIndex)
            else -> super.onBackPressed()
        }
    }

    /**
     * add menu
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.hdh_menu, menu)
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is handled here and true is returned, so from every index except 4 and 5
        // the activity finishes, including 0 and -1, which onBackPressed would pass to super.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                when (currentIndex) {
                    4, 5 -> {
                        switchFragment(previousIndex)
                    }
                    else -> finish()
                }
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.hdh_menu_manage -> {
                // false keeps the activity open after the management page opens, unlike the apply
                // dialog's path.
                fetchManagementUrlAndLoad(false)
                true
            }
            android.R.id.home -> {
                // Routes the toolbar up arrow through the same index rules as the back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> {
                // Builds a toast only for this screen's request; a null message means nothing was
                // denied or the result array was not four long.
                buildDeniedPermissionMessage(grantResults)?.let { message ->
                    ToastUtil.showToast(this, message)
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        if (UserRepository.currentUser == null) {
            ToastUtil.showToast(this, "用户信息异常，请稍后再试!")
            // finish() does not return, so the tab refresh below still runs in this call.
            finish()
        }
        // Only the two tabs are refreshed on resume; the chat and new-message fragments are not.
        val tag: String? = when (currentIndex) {
            1 -> "callfragment"
            2 -> "smsfragment"
            else -> null
        }
        tag?.let {
            (supportFragmentManager.findFragmentByTag(it) as? Refreshable)?.onRefresh()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back as "saved_index" in initViews.
        outState.putInt("saved_index", currentIndex)
    }

    /**
     * 短信点击监听, 短信 item 点击后切换到对话框 fragment
     */
    override fun onItemClick(address: String) {
        // The address is passed as param[0]; switchFragment uses it for the title and the
        // sub-number lookup.
        switchFragment(4, address)
    }

    override fun getSubItems(): List<HdhSubPhoneInfoItem>? {
        return subPhoneItems
    }

    override fun reload() {
        // Closes the shared loading dialog opened by showLoading.
        getLoadingDialog().dismiss()
    }

    override fun showEmpty() {
        // The new-message view is only opened when at least one sub-number was loaded, since
        // NewMessageFragment works from getSubItems.
        if ((subPhoneItems?.size ?: 0) > 0)
            switchFragment(5)
        else
            ToastUtil.showToast(this, getString(R.string.no_subnum_new_message_hint))
    }

    private fun buildDeniedPermissionMessage(grantResults: IntArray): String? {
        // Any result count other than the four requested gives null. The platform returns an empty
        // array when a request is interrupted.
        if (grantResults.size != 4) {
            return null
        }

        val deniedPermissions = ArrayList<String>()
        // Either calling permission denied adds one label, and the same holds for the two SMS
        // permissions. For example, results [granted, denied, granted, granted] give the list
        // ["副号通话"], which is formatted as "[副号通话]".
        if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
            deniedPermissions.add("副号通话")
        }
        if (grantResults[2] == PackageManager.PERMISSION_DENIED || grantResults[3] == PackageManager.PERMISSION_DENIED) {
            deniedPermissions.add("副号短信")
        }
        return formatNameList(deniedPermissions)
    }

    /**
     * Formats at most two names, which is all the caller can add; any third entry would be
     * dropped.
     */
    private fun formatNameList(names: ArrayList<String>): String? {
        return when (names.size) {
            0 -> null
            1 -> "[${names[0]}]"
            else -> "[${names[0]}, ${names[1]}]"
        }
    }

    /**
     * 远程从后台获取手机列表。
     */
    private fun getRemotePhoneList(needUpdate: Boolean) {
        lifecycleScope.launch {
            fetchingPhoneList = true
            val apiList: List<HdhSubPhoneInfoItem>? = try {
                // With needUpdate false, the query runs only if more than 60 000 ms have passed
                // since GlobalVariables.hdhLastQueryTime. Otherwise the list is empty and takes
                // the same path as an empty result, which opens the apply dialog.
                if (needUpdate || System.currentTimeMillis() - GlobalVariables.hdhLastQueryTime > 60 * 1000) {
                    // 获取用户信息
                    val response = userInfoRepository.getDataFromRemote(this@HdhHomeActivity, UserInfoQueryParam(4, true, needUpdate))
                    // Each entry's usertelnum is JSON, parsed off the main thread. An entry with a
                    // non-numeric type is left out.
                    response.bossuserinfo.map {
                        // map is inline, so the entries are parsed one after another, each
                        // suspending on Dispatchers.Default before the next starts.
                        withContext(Dispatchers.Default) {
                            JsonUtils.fromJson(it.usertelnum, HdhSubPhoneInfoItem::class.java)
                        }
                    }.filter {
                        // Keeps only entries whose business is "0" and whose type parses to 0. A
                        // type of "00" passes, while "a" parses to null and is dropped.
                        it.business == "0" && it.type.toIntOrNull() == 0
                    }

                } else {
                    emptyList()
                }
            } catch (exception: CancellationException) {
                // Rethrown so that cancelling lifecycleScope when the activity is destroyed is not
                // shown as a data error toast.
                throw exception
            } catch (exception: Exception) {
                // A failed query is reported and the screen stays open; only an empty result
                // leads to the apply dialog below.
                getLoadingDialog().dismiss()
                fetchingPhoneList = false
                ToastUtil.showToast(this@HdhHomeActivity, "数据异常，请稍后重试")
                return@launch
            }
            getLoadingDialog().dismiss()
            if (!apiList.isNullOrEmpty()) {
                subPhoneItems = apiList
            } else {
                // The apply dialog finishes the activity when dismissed, so an empty list ends
                // this screen.
                showApplyDialog()
            }
            fetchingPhoneList = false
        }
    }

    private fun getSubNumItemByAddress(address: String): HdhSubPhoneInfoItem? {
        return subPhoneItems?.find {
            // Matches the sub-number whose order equals the single character at index 5 of the
            // address. For example, "abcde2xyz" looks up order "2". An address shorter than six
            // characters throws here, and switchFragment's try catches it.
            it.order == address.substring(5, 6)
        }
    }

    /**
     * 副号管理入口
     */
    private fun showApplyDialog() {
        val messageDialog = MessageDialogFragment.newInstance("温馨提示", "您还没有办理和多号，现在去申请副号吧", null)
        messageDialog.setNegativeText("关闭")
        messageDialog.setPositiveText("去申请")
        messageDialog.setPositiveListener(
                DialogInterface.OnClickListener { dialog, which ->
                    when (which) {
                        DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                        DialogInterface.BUTTON_POSITIVE -> fetchManagementUrlAndLoad(true)
                    }
                }
        )
        // Runs on any dismissal, so closing the dialog or leaving through the positive button both
        // finish the activity.
        messageDialog.setDismissListener {
            finish()
        }
        messageDialog.show(supportFragmentManager, null)
    }

    private fun fetchManagementUrlAndLoad(isDismiss: Boolean) {
        lifecycleScope.launch {
            // A separate dialog from the lazy one, so this load neither closes nor is closed by
            // the phone-list fetch.
            val loadingDialog = LoadingDialog(this@HdhHomeActivity)
            try {
                loadingDialog.show()
                // 请求管理页面入口链接
                val menuGroup = MenuRepository.loadNew("HDH_H5")

                // Only the first child's URL is opened. With no child, no URL or no registered
                // ModuleService, nothing opens and no message is shown.
                menuGroup.children.firstOrNull()?.url?.actualUrl?.let {
                    ModuleRegistry.getInstance().getService(ModuleService::class.java)?.openUrl(
                            this@HdhHomeActivity,
                            it, null)
                }
            } catch (e: Exception) {
                ToastUtil.showToast(this@HdhHomeActivity, "页面载入异常，请稍后再试")
            } finally {
                loadingDialog.dismiss()
                // In finally, so when called from the apply dialog the activity closes whether the
                // page opened or loading failed.
                if (isDismiss) {
                    finish()
                }
            }
        }
    }

    /**
     * 切换 Fragment
     */
    @SuppressLint("CommitTransaction")
    private fun switchFragment(index: Int, vararg param: String) {
        // Re-selecting the current index does nothing, which also keeps a restored fragment from
        // being added twice.
        if (index == currentIndex) {
            return
        }

        val transaction = supportFragmentManager.beginTransaction()
        try {
            // 隐藏或移除当前的 fragment
            when (currentIndex) {
                // Tab fragments are only hidden, so their state survives switching tabs. The chat
                // and new-message fragments are removed and built again on every visit.
                1 -> {
                    val tag = "callfragment"
                    supportFragmentManager.findFragmentByTag(tag)?.let { transaction.hide(it) }
                }
                2 -> {
                    val tag = "smsfragment"
                    supportFragmentManager.findFragmentByTag(tag)?.let { transaction.hide(it) }
                }
                4 -> {
                    val tag = "chatfragment"
                    supportFragmentManager.findFragmentByTag(tag)?.let { transaction.remove(it) }
                }
                5 -> {
                    val tag = "newfragment"
                    supportFragmentManager.findFragmentByTag(tag)?.let { transaction.remove(it) }
                }
            }
            // 新的 fragment
            when (index) {
                1 -> {
                    setTitle("通话")
                    val tag = "callfragment"
                    val targetFragment = supportFragmentManager.findFragmentByTag(tag)
                    if (targetFragment != null) {
                        // An existing tab fragment is shown and refreshed so it reflects changes
                        // made while it was hidden.
                        transaction.show(targetFragment)
                        (targetFragment as? Refreshable)?.onRefresh()
                    } else {
                        transaction.add(R.id.fl_container, CallFragment.createInstance(), tag)
                    }
                }
                2 -> {
                    setTitle("短信")
                    val tag = "smsfragment"
                    val targetFragment = supportFragmentManager.findFragmentByTag(tag)
                    if (targetFragment != null) {
                        transaction.show(targetFragment)
                        (targetFragment as? Refreshable)?.onRefresh()
                    } else {
                        transaction.add(R.id.fl_container, SmsFragment.createInstance(), tag)
                    }
                }
                4 -> {
                    // The title is everything after the first six characters when the address is
                    // longer than six, e.g. "abcdefghij" gives "ghij"; shorter addresses are shown
                    // whole.
                    val title = if (param[0].length > 6) param[0].substring(6) else param[0]
                    setTitle(title)
                    val subNumItem = getSubNumItemByAddress(param[0])
                    subNumItem?.let {
                        val tag = "chatfragment"
                        transaction.add(R.id.fl_container, MessageChatFragment.newInstance(param[0], it), tag)
                    } ?: ToastUtil.showToast(this, "数据异常，请稍后重试")
                }
                5 -> {
                    val tag = "newfragment"
                    transaction.add(R.id.fl_container, NewMessageFragment.newInstance(), tag)
                }
            }
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        } finally {
            // In finally, the commit and the index update run even when the sub-number was not
            // found or an exception was thrown. currentIndex then becomes 4, so back still returns
            // to previousIndex.
            transaction.commit()
            previousIndex = currentIndex
            currentIndex = index
        }
    }

    private fun radioIndexOfId(id: Int): Int {
        return when (id) {
            R.id.bottom_call -> 1
            R.id.bottom_sms -> 2
            else -> 0
        }
    }
}
