/*
 * Screen where a member sets a nickname once. initViews builds the UI and routes the confirm
 * button to a confirmation dialog. loadData fetches member info: an existing nickname becomes the
 * input hint and the button is disabled. A confirmed, non-empty entry is sent through
 * BirthdayApi.setNickname, which closes the screen on success. Both requests register with
 * disposables.
 */
package com.belvazo.hyhusercenter.activity

import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import com.belvazo.hyhcore.activity.CustomActivity
import com.belvazo.hyhcore.request.ObserverFactory
import com.belvazo.hyhcore.request.RequestHelper
import com.belvazo.hyhcore.model.repo.MemberRepository
import com.belvazo.hyhcore.views.PopupDialog
import com.belvazo.hyhlibrary.util.ToastUtils
import com.belvazo.hyhusercenter.R
import com.belvazo.hyhusercenter.ui.NicknameSetUi
import com.belvazo.hyhusercenter.utils.BirthdayApi
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.n
import org.jetbrains.anko.setContentView

/**
 * 设置昵称界面
 */
class NicknameSetActivity : CustomActivity() {

    private val memberRepo: MemberRepository = MemberRepository.instance

    /**
     * Assigned in initViews; loadNickname and the dialog listener read it, so reading it before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var thisUi: NicknameSetUi

    companion object {
        private const val TAG = "NicknameSetAct"
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTranslucentStatus()
        thisUi = NicknameSetUi()
        thisUi.setContentView(this)
        initSupportActionBar(thisUi.toolbar(), "设置昵称")
        thisUi.confirmButton().setOnClickListener {
            showConfirmationDialog()
        }
    }

    override fun initVariables() {
    }

    override fun loadData() {
        // Results are observed on the main thread because loadNickname touches views. The failure
        // callback is empty, so a failed fetch leaves the default hint and keeps the button
        // enabled.
        memberRepo.fetchMemberInfo(this, 2, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RequestHelper.create(this, disposables, {
                    loadNickname(it.nickname)
                }, {}, false))
    }

    private fun loadNickname(nickname: String?) {
        // Null and "" both mean no nickname yet and take the prompt branch.
        if (nickname != null && nickname.isNotEmpty()) {
            thisUi.nicknameInput().hint = nickname
            val confirmButton = thisUi.confirmButton()
            n.a(confirmButton, ContextCompat.getColor(this, R.color.button_click))
            // Disabled because, as the dialog text says, a nickname can be set only once.
            confirmButton.isEnabled = false
        } else {
            thisUi.nicknameInput().hint = "请输入昵称"
        }
    }

    private fun modifyNickname(nickname: String) {
        // On success it shows a toast and finishes. On failure it shows the error message and
        // stays open for another try.
        BirthdayApi.setNickname(this, nickname).subscribe(
                ObserverFactory.create(this, disposables, {
                    ToastUtils.show(this, "昵称修改成功")
                    finish()
                }, {
                    ToastUtils.show(this, it.errorMessage)
                }, false)
        )
    }

    private fun showConfirmationDialog() {
        val dialog = PopupDialog()
        dialog.setTitle("确认设置")
        dialog.setContent("会员昵称只能设置一次且设置后不可修改，确认设置吗？")
        dialog.setPositiveButtonText("确定")
        dialog.setOnButtonClickListener(DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
            // The dialog is already dismissed for any button; only the positive one submits.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                val name = thisUi.nicknameInput().text
                // Checks length only, so any non-empty text is sent as typed.
                if (name.isNotEmpty()) {
                    modifyNickname(name.toString())
                } else {
                    ToastUtils.show(applicationContext, "昵称为空")
                }

            }
        })
        dialog.show(supportFragmentManager, null)
    }
}
