/*
 * Settings screen that builds its layout from SettingUi, fills a menu list from the menu group
 * fetched under a fixed key, and shows or hides the logout button from the current user's login
 * state. Logout goes through a confirmation dialog. Confirming starts the logout call and closes
 * the screen straight away. Subscriptions from the user stream, the menu fetch and logout are all
 * added to the activity's shared disposables container.
 */
package com.belvazo.hyhsecurity.setting

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.belvazo.hyhcore.User
import com.belvazo.hyhcore.activity.CustomActivity
import com.belvazo.hyhcore.rx.ResultObserver
import com.belvazo.hyhcore.entity.HyhMenuGroup
import com.belvazo.hyhcore.entity.HyhResult
import com.belvazo.hyhcore.model.AccountDataModel
import com.belvazo.hyhcore.model.UserModel
import com.belvazo.hyhlibrary.customView.CustomDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.setContentView

class HyhSettingV2 : CustomActivity() {
    private val TAG = "HyhSettingV2"
    private val EN_NAME_PREFERENCE = "NEW_PREFERENCE"

    private lateinit var settingUi: SettingUi

    /**
     * Starts with no data and is attached before the fetch, so the list shows empty until
     * onSuccess fills it.
     */
    private val mAdapter = MenuAdapter(null)

    override fun initVariables() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        settingUi = SettingUi()
        settingUi.setContentView(this)

        settingUi.recyclerView.adapter = mAdapter

        setSupportActionBar(settingUi.toolbar)
        supportActionBar?.b(false)

        settingUi.logoutButton.setOnClickListener { runOnUiThread{promptLogoutDialog()} }

        // the logout button is only shown while a user is logged in
        val disposable = UserModel.getInstance(this).getUserObservable()
                .a(AndroidSchedulers.mainThread())
                .d { user: User ->
                    settingUi.logoutButton.visibility =
                            if (user.isLogin) View.VISIBLE
                            else View.GONE
                }
        // Kept in the same disposables container that the menu fetch observer receives.
        disposables.a(disposable)
    }

    override fun loadData() {
        // Only onSuccess changes anything; other results and failures leave the list as it was.
        AccountDataModel.fetchMenuGroup(EN_NAME_PREFERENCE)
                .a(AndroidSchedulers.mainThread())
                .a(object : ResultObserver<HyhMenuGroup>(disposables) {
                    override fun onSuccess(result: HyhMenuGroup) {
                        // Replaces the whole list with the fetched tuples and then redraws all
                        // rows.
                        mAdapter.setData(result.menutuple)
                        mAdapter.notifyDataSetChanged()
                    }

                    override fun onResult(result: HyhResult) { }

                    override fun onFailure(e: Throwable) { }
                })
    }

    private fun promptLogoutDialog() {
        CustomDialog.Builder(this)
                .setMessage("是否退出登录？")
                .setNegativeButton("取消", DismissListener)
                .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        di.dismiss()
                        logoutAndGoHome()
                    }
                })
                .create()
                .show()
    }

    private fun logoutAndGoHome() {
        val s = AccountDataModel.logout()
                .c()
                .d()
        disposables.a(s)
        // Runs right after the logout call starts, not from its result, so the screen closes
        // whatever the logout outcome.
        finishWithAnim()
    }

}
