/*
 * Shows a nickname setting screen that takes a nickname from the fragment arguments or loads it
 * remotely. If a nickname already exists, the input and commit button are locked. Commit opens a
 * confirmation dialog, and confirming sends non-empty text through modifyNickname in a coroutine,
 * with toasts for success, API errors and other failures. Both view fields must be bound in
 * onViewCreated before applyNickname or the dialog listener use them.
 */
package com.belvazo.hyhusercenter.info

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhcommon.component.dialog.simple.createDialog
import com.belvazo.hyhcommon.repository.MemberRepository
import com.belvazo.hyhcommon.utils.notification.ToastUtil
import com.belvazo.hyhcore.net.ApiError
import com.belvazo.hyhusercenter.R
import com.belvazo.hyhusercenter.utils.modifyNickname
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class NicknameModFragment : CustomFragment(R.layout.user_fragment_nickname_mod) {

    /**
     * Assigned in onViewCreated; reading either field before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var etNickname: EditText
    private lateinit var btnCommit: Button

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        etNickname = view.findViewById(R.id.et_nickname)
        btnCommit = view.findViewById(R.id.btn_commit)
        btnCommit.setOnClickListener { showConfirmationDialog(it.context) }

        val nickname = arguments?.getString("nickname")
        // Only a missing key triggers the remote load; an empty string argument goes straight to
        // applyNickname and leaves the field editable.
        if (nickname == null) fetchNickname(view.context) else applyNickname(view.context, nickname)
    }

    private fun fetchNickname(context: Context) {
        // The coroutine is cancelled with the fragment's lifecycle.
        lifecycleScope.launch {
            try {
                val info = MemberRepository.getInstance().loadRemote(
                    context, 2, false
                )
                applyNickname(context, info.nickname)
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    private fun applyNickname(context: Context, nickname: String?) {
        // Null and empty are treated alike, so "" gets the default hint instead of being locked.
        val existingNickname = if (nickname.isNullOrEmpty()) null else nickname
        if (existingNickname != null) {
            // a nickname that is already set can no longer be changed
            etNickname.hint = existingNickname
            etNickname.isEnabled = false
            btnCommit.setTextColor(
                ContextCompat.getColor(context, R.color.button_click)
            )
            btnCommit.isEnabled = false
        } else {
            etNickname.setHint(R.string.user_nickname_mod_hint)
        }
    }

    private fun modNickname(context: Context, nickname: String) {
        lifecycleScope.launch {
            try {
                modifyNickname(context, nickname)
                ToastUtil.showToastResource(context, R.string.user_nickname_mod_toast)
            } catch (e: ApiError) {
                ToastUtil.showToast(context, e.error.message)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ToastUtil.showToast(context, context.resources.getString(R.string.default_io_exception_text))
            }
        }
    }

    private fun showConfirmationDialog(context: Context) {
        createDialog(
            "确认设置", context.getString(R.string.user_nickname_mod_confirmation)
        ) {
            setPositiveText("确定")
            setNegativeText("取消")

            // The label lets the empty check return from this lambda only.
            setPositiveListener(DialogInterface.OnClickListener listener@{ dialog, which ->
                dialog.dismiss()
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    val nickname = etNickname.text
                    // Only zero length is rejected; text of one space is sent as it is.
                    if (nickname.isEmpty()) {
                        ToastUtil.showToast(context, "昵称为空")
                        return@listener
                    }

                    // toString copies the current text before the coroutine starts.
                    modNickname(context, nickname.toString())
                }
            })
        }.show(parentFragmentManager, null)
    }
}
