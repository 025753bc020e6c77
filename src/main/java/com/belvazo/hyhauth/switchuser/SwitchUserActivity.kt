/*
 * Shows the saved accounts in a list and lets the user switch to another one by signing in again.
 * Each reload reads the sorted users from UserRepository, attaches locally cached member info and
 * avatar data, and hands the rows to the adapter. A row selection reaches onSwitchUser, which asks
 * for confirmation and starts AuthActivity with request code 100. onActivityResult handles that
 * code: success reloads the list, and cancelling with no current user leaves for the home screen.
 */
package com.belvazo.hyhauth.switchuser

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhauth.R
import com.belvazo.hyhauth.auth.AuthActivity
import com.belvazo.hyhauth.switchuser.listener.SwitchUserListener
import com.belvazo.hyhauth.switchuser.rv.SwitchUserAdapter
import com.belvazo.hyhcore.activity.BaseActivity
import com.belvazo.hyhcommon.component.dialog.simple.createDialog
import com.belvazo.hyhcommon.repository.MemberRepository
import com.belvazo.hyhcommon.repository.getAvatarFetcherSingle
import com.belvazo.hyhcommon.utils.dpToPx
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.entity.MemberInfo
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhmodulehub.service.ActivityIntentProvider
import com.belvazo.librv.AdapterFactory
import cn.kruan.moduleglue.ModuleRegistry
import kotlinx.coroutines.launch

class SwitchUserActivity : BaseActivity(), SwitchUserListener {

    /**
     * Row model for the list. memberInfo stays null when there is no local record or the lookup
     * throws.
     */
    class UserItem(val user: HyhUser) {
        var memberInfo: MemberInfo? = null
    }

    /**
     * The dispatcher receives this activity, which implements SwitchUserListener, so the row code
     * can call back into it.
     */
    private val itemAdapter = AdapterFactory.Builder<UserItem>()
        .setDispatcher(SwitchUserAdapter(this))
        .build()
    private val adapter = itemAdapter.createAdapter()

    /*
     * Override functions
     */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 100, the one startAuthForResult uses, is handled here; every other
        // code goes to the base class.
        when (requestCode) {
            100 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // A position of -1 makes reloadData refresh the whole list rather than a
                    // single row.
                    reloadData(-1)
                }

                Activity.RESULT_CANCELED -> {
                    // Cancelling only closes this screen when nobody is signed in. The home intent
                    // is started only if the provider service is registered and returns one, but
                    // finish runs in both cases.
                    if (UserRepository.currentUser == null) {
                        ModuleRegistry.getInstance().getService(ActivityIntentProvider::class.java)
                            ?.buildHomeIntent(this)?.let {
                                startActivity(it)
                            }
                        finish()
                    }
                }

                else -> {
                    val message = "Undefined resultCode = $resultCode"
                }
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onDestroy() {
        // Disposables are cleared before the base class tears down.
        disposables.clear()
        super.onDestroy()
    }

    /*
     * Override BaseActivity functions
     */

    override fun initVariables() {

    }

    override fun loadData() {
        reloadData(-1)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTranslucentStatus()
        setContentView(R.layout.auth_activity_switch_user)

        val toolbar = findViewById<Toolbar>(R.id.toolbar_switch_user)
        initSupportActionBar(toolbar, "切换账号")

        val rv = findViewById<RecyclerView>(R.id.rv_switch_user)

        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter
        rv.addItemDecoration(SpacingItemDecoration())
    }

    /*
     * Implements SwitchUserListener
     */

    override fun onSwitchUser(userId: Int) {
        val message = "User $userId Selected"
        // The lookup runs in a coroutine. singleOrNull gives null when zero or several users share
        // the id, and then no dialog appears.
        lifecycleScope.launch {
            UserRepository.getSortedUsers()
                .singleOrNull { it.userId == userId }
                ?.let { confirmSwitchForUser(it) }
        }
    }

    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Adds to the existing bottom offset instead of replacing it, giving every row an
            // extra 1dp gap below it.
            outRect.bottom += view.context.dpToPx(1f)
        }
    }

    private fun startAuthForResult(userName: String) {


        // This request code must stay 100 to match the branch in onActivityResult.
        startActivityForResult(
            Intent(this, AuthActivity::class.java),
            100,
        )
    }

    private fun confirmSwitchForUser(user: HyhUser) {
        val dialog = createDialog(
            "提示",
            "确定退出当前号码并使用${user.userName}号码登录吗？",
            null,
        ) {
            setPositiveText("确定")
            setNegativeText("取消")
            setPositiveListener { dialog, which ->
                dialog.dismiss()
                // Authentication starts only when the positive button triggered the listener.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    startAuthForResult(user.userName)
                }
            }
        }
        dialog.show(supportFragmentManager, null)
    }

    private fun reloadData(position: Int) {
        val message = "reload data: $position"
        val currentUser = UserRepository.currentUser

        val pos = currentUser?.userId

        lifecycleScope.launch {
            // Builds one item per sorted user. If the member lookup or avatar fetch throws, that
            // user keeps a null memberInfo and the rest of the list still loads.
            val userItemList = UserRepository.getSortedUsers().map { user ->

                UserItem(user).also {
                    try {
                        val memberInfo = MemberRepository.getInstance()
                            .getLocalResult(this@SwitchUserActivity, user.userId)
                            ?.let { info -> getAvatarFetcherSingle(this@SwitchUserActivity, info, true) }
                        it.memberInfo = memberInfo
                    } catch (e: Exception) {
                        it.memberInfo = null
                    }
                }
            }.toMutableList()
                .apply { // 加上一条空记录
                    // Appends a placeholder user with id -1 and empty strings after the real
                    // users, so two saved users produce three rows.
                    add(UserItem(HyhUser(-1, "", "", "")))
                }

            adapter.setItems(userItemList)

            // A negative position triggers a full refresh, and any other value refreshes only that
            // row. Every call shown passes -1.
            if (position < 0) {
                adapter.notifyDataSetChanged()
            } else {
                adapter.notifyItemChanged(position)
            }
        }
    }

}
