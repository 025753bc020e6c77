package com.belvazo.hyhauth.auth.implicity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belvazo.hyhauth.R
import com.belvazo.hyhauth.auth.AgreementActivity
import com.belvazo.hyhauth.utils.UniAuthException
import com.belvazo.hyhcore.net.ApiError
import com.belvazo.hyhlibrary.util.ToastUtils
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * 本机号码一键登录：显示 SDK 预取的掩码号码，同意条款后由 UniAuthAuthenticator 取 token 登录。
 */
class OneClickAuthFragment : AgreementActivity() {

    private val authenticator = UniAuthAuthenticator()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.auth_fragment_one_click, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tvPhone).text = arguments?.getString("phone")
        setupAgreementText(view.findViewById(R.id.tvAgreement))
        view.findViewById<Button>(R.id.btn_login).setOnClickListener { afterAgreement { login(it) } }
        view.findViewById<TextView>(R.id.tvOtherNumber).setOnClickListener {
            findNavController().navigate(R.id.action_oneClickAuthFragment_to_smsFragment, bundleOf("uniAuth" to true))
        }
    }

    private fun login(button: View) {
        button.isEnabled = false
        lifecycleScope.launch {
            try {
                authenticator.authenticate(requireContext(), Unit)
                finishWithAccept()
            } catch (e: Exception) {
                button.isEnabled = true
                ToastUtils.show(requireContext(), when (e) {
                    is UniAuthException -> e.getFormattedMessage(requireContext())
                    is ApiError -> e.error.message ?: "服务端报错"
                    is IOException -> getString(R.string.default_io_exception_text)
                    else -> e.message.orEmpty()
                })
            }
        }
    }
}
