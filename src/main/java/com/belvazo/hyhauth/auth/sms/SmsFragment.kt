package com.belvazo.hyhauth.auth.sms

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.belvazo.hyhauth.R
import com.belvazo.hyhauth.auth.AgreementActivity
import com.belvazo.hyhcommon.arch.OnScreenMessageEvent
import com.belvazo.hyhcommon.arch.SingleEventObserver
import com.belvazo.hyhlibrary.util.ToastUtils

/**
 * 短信验证码登录：输入号码、获取验证码、提交认证，状态与提示来自 SmsFragmentViewModel。
 */
class SmsFragment : AgreementActivity() {

    private val viewModel: SmsFragmentViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.auth_fragment_sms, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val etPhone = view.findViewById<EditText>(R.id.etPhoneNo)
        val etCode = view.findViewById<EditText>(R.id.etMessageCode)
        val btnSend = view.findViewById<Button>(R.id.btnSend)
        val btnLogin = view.findViewById<Button>(R.id.btn_login)
        setupAgreementText(view.findViewById(R.id.tvAgreement))

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateButtonStates(etPhone.text.toString(), etCode.text.toString())
            }
        }
        etPhone.addTextChangedListener(watcher)
        etCode.addTextChangedListener(watcher)
        btnSend.setOnClickListener { viewModel.requestSmsCode(etPhone.text.toString()) }
        btnLogin.setOnClickListener {
            afterAgreement { viewModel.submitPhoneAndCode(etPhone.text.toString(), etCode.text.toString()) }
        }

        viewModel.sendEnabled.observe(viewLifecycleOwner) { btnSend.isEnabled = it }
        viewModel.resendCountdown.observe(viewLifecycleOwner) {
            btnSend.text = if (it > 0) getString(R.string.auth_resend_countdown, it) else getString(R.string.auth_send_sms_code)
        }
        viewModel.submitEnabled.observe(viewLifecycleOwner) {
            btnLogin.isEnabled = it && viewModel.state.value == SmsFragmentViewModel.State.IDLE
        }
        viewModel.state.observe(viewLifecycleOwner) {
            btnLogin.isEnabled = it == SmsFragmentViewModel.State.IDLE && viewModel.submitEnabled.value == true
            if (it == SmsFragmentViewModel.State.COMPLETED) {
                finishWithAccept()
            }
        }
        viewModel.messageEvent.observe(viewLifecycleOwner, SingleEventObserver { message ->
            when (message.type) {
                OnScreenMessageEvent.MessageType.DIALOG -> AlertDialog.Builder(requireContext())
                    .setMessage(message.message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
                else -> ToastUtils.show(requireContext(), message.message)
            }
        })
    }
}
