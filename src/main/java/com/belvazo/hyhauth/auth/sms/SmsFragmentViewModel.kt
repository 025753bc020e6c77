/*
 * Drives an SMS login screen: it checks a phone number, sends a code through SmsAuthenticator,
 * runs a resend countdown and submits the number and code. The UI observes the LiveData fields for
 * button states, countdown, history numbers, messages and loading state. The shared authType
 * starts from the saved-state "uniAuth" flag, is overwritten by each backend validation and is
 * restored from a per-number cache. requestSmsCode has to succeed before submitPhoneAndCode,
 * because submitting first asks the authenticator whether a pre-auth code exists for that number
 * and type.
 */
package com.belvazo.hyhauth.auth.sms

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belvazo.hyhauth.R
import com.belvazo.hyhauth.utils.UniAuthException
import com.belvazo.hyhcommon.arch.OnScreenMessageEvent
import com.belvazo.hyhcommon.utils.getChannelId
import com.belvazo.hyhcore.util.isMobile
import com.belvazo.hyhcore.entity.JsonRequest.UserValidityRequest
import com.belvazo.hyhcore.net.ApiError
import com.belvazo.hyhcore.net.ApiService
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.user.UserRepository
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("ProtectedInFinal")
class SmsFragmentViewModel(
    application: Application,
    handle: SavedStateHandle
) : AndroidViewModel(application), SmsAuthHandler {

    companion object {
        /**
         * 验证码是否为 6 位数字的正则表达式
         */
        private val fallbackCodeRegExp = Regex("^\\d{6}\$")
    }

    /**
     * Sending codes, pre-auth checks and final authentication are all handed to this one instance.
     */
    private val authenticator = SmsAuthenticator()

    val historyPhoneNumbers = MutableLiveData<Array<String>>()
    val resendCountdown = MutableLiveData<Int>()
    val sendEnabled = MutableLiveData<Boolean>()
    val submitEnabled = MutableLiveData<Boolean>()
    val messageEvent = MutableLiveData<OnScreenMessageEvent>()
    val state = MutableLiveData<State>()

    /**
     * Only an explicit true selects UNI_AUTH; a missing key or false gives FALLBACK.
     */
    private var authType = run {
        when (handle.get<Boolean>("uniAuth")) {
            true -> SmsAuthInfo.Type.UNI_AUTH
            else -> SmsAuthInfo.Type.FALLBACK
        }
    }

    /**
     * Set by updateButtonStates and read when the countdown ends, to decide whether sending can be
     * re-enabled.
     */
    private var currentPhoneNumber: String? = null
    private val validatedPhoneNumbers = mutableListOf<String>()
    private val validatedAuthTypes = mutableMapOf<String, SmsAuthInfo.Type>()


    /**
     * Values are set directly rather than posted, so the initial button and countdown states exist
     * before the first observer attaches.
     */
    init {
        state.value = State.IDLE
        resendCountdown.value = 0
        submitEnabled.value = false
        sendEnabled.value = false
        loadHistoryPhoneNumbers()
        // Builds the clipboard availability message; the result is not used
        "Is clipBoard manager available? ${getClipboardManager() != null}"
    }

    private fun loadHistoryPhoneNumbers() {
        viewModelScope.launch {
            val users = UserRepository.getSortedUsers()
            val phoneNumbers = withContext(Dispatchers.Default) {
                // Keeps at most the first three users, in the order getSortedUsers returns them;
                // fewer users give a shorter array.
                users.take(3).map {
                    it.userName
                }.toTypedArray()
            }
            historyPhoneNumbers.value = phoneNumbers
        }
    }

    /**
     * 错误弹框提示
     */
    private fun showError(e: Throwable) {
        // ApiError shows the server's message or a fixed fallback text, IOException shows a
        // generic network text, and any other error shows its own message or an empty string.
        val message = when (e) {
            is ApiError -> e.error.message ?: "服务端报错"
            is UniAuthException -> e.getFormattedMessage(getApplication())
            is IOException -> getApplication<Application>().getString(
                R.string.default_io_exception_text
            )

            else -> e.message.orEmpty()
        }
        messageEvent.value =
            OnScreenMessageEvent(message, OnScreenMessageEvent.MessageType.DIALOG)
    }

    /**
     * 验证码发送成功提示
     */
    private fun showCodeSentToast() {
        val message = getApplication<Application>().getString(R.string.sms_code_sent_toast)
        // Uses postValue, unlike the other message paths, so the event is delivered asynchronously
        // on the main thread.
        messageEvent.postValue(
            OnScreenMessageEvent(
                message, OnScreenMessageEvent.MessageType.TOAST
            )
        )
    }

    /**
     * 加载状态
     */
    private fun setLoading(loading: Boolean) {
        state.value = if (loading) State.LOADING else State.IDLE
    }


    private fun getClipboardManager(): ClipboardManager? {
        return getApplication<Application>().getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as? ClipboardManager
    }

    /**
     * 手号+验证码输入校验
     */
    fun updateButtonStates(phoneNumber: String, code: String) {
        currentPhoneNumber = phoneNumber
        val countdown = resendCountdown.value
        // Sending needs exactly 11 characters and a finished countdown: at countdown 45 it stays
        // false even for a valid-length number.
        sendEnabled.value = phoneNumber.length == 11 && countdown != null && countdown == 0
        // Only lengths are checked here, so "abcdef" still enables submit; digit and mobile checks
        // happen later.
        submitEnabled.value = phoneNumber.length == 11 && code.length == 6
    }

    /**
     * 发送验证码
     */
    fun requestSmsCode(phoneNumber: String) {
        viewModelScope.launch {
            try {
                // 校验手号有效性
                if (!validatePhoneNumber(phoneNumber)) {
                    messageEvent.value =
                        OnScreenMessageEvent(
                            getApplication<Application>().getString(R.string.auth_invalid_phone_number),
                            OnScreenMessageEvent.MessageType.SNACKBAR
                        )
                    // An invalid number stops here, so no countdown starts and nothing is sent.
                    return@launch
                }
                // 调用流程与具体的短信认证方式无关
                startResendCountdown()
                sendSms(getApplication(), phoneNumber, authType)
                showCodeSentToast()
            } catch (e: Exception) {
                val cause = e.cause
                // A RuntimeException that wraps another error shows the inner error, so a wrapped
                // IOException gets the network text instead of the wrapper's message.
                if (e is java.lang.RuntimeException && cause != null) {
                    showError(cause)
                } else {
                    showError(e)
                }
            }
        }
    }

    fun startResendCountdown() {
        sendEnabled.value = false
        viewModelScope.launch {
            // Emits 61 values from 60 to 0 and waits one second after each one except the last,
            // about 60 seconds in all.
            for (i in 60 downTo 0) {
                resendCountdown.value = i
                if (i > 0) {
                    delay(1000)
                }
            }
            // Re-enables sending only if the latest typed number passes isMobile; a null number
            // gives false.
            sendEnabled.value = currentPhoneNumber?.let { isMobile(it) } == true
        }
    }

    /**
     * 调用 hy-h-auth 的后台接口校验并获取短信认证类型
     */
    suspend fun validatePhoneNumberFromBackend(phoneNumber: String): Boolean {
        // Runs the network call on the IO dispatcher. Only ApiError is caught here, so other
        // failures reach the caller's catch block.
        return withContext(Dispatchers.IO) {
            try {
                val context = getApplication<Application>()
                val request = UserValidityRequest().apply {
                    username = phoneNumber
                    usertype = 0
                    channelid = getChannelId(context).toString()
                }
                val response = authApi.checkUserName(request)
                // A downgrade flag of true selects FALLBACK; otherwise UNI_AUTH.
                authType = if (!response.isIsdowngrade) {
                    SmsAuthInfo.Type.UNI_AUTH
                } else {
                    SmsAuthInfo.Type.FALLBACK
                }
                // Numbers cached here skip the backend on later checks, and their reported type is
                // kept so it can be restored for them.
                if (!validatedPhoneNumbers.contains(phoneNumber)) {
                    validatedPhoneNumbers.add(phoneNumber)
                }
                validatedAuthTypes[phoneNumber] = authType
                true
            } catch (e: ApiError) {
                // A rejected number is not cached, so the next attempt asks the backend again.
                false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Read from RemoteHelper on every access rather than stored.
     */
    val authApi: ApiService
        get() = RemoteHelper.apiService

    /**
     * 对用户输入的手机号和验证码进行校验并进行认证
     */
    fun submitPhoneAndCode(phoneNumber: String, code: String) {
        // Checks run in this order: mobile format, then an earlier sent code for this number and
        // type, then code length. The first failure shows a snackbar and stops.
        if (!isMobile(phoneNumber)) {
            messageEvent.value =
                OnScreenMessageEvent(
                    getApplication<Application>().getString(R.string.auth_invalid_phone_number),
                    OnScreenMessageEvent.MessageType.SNACKBAR
                )
            return
        }
        // A type cached for this number takes priority over authType, which may have been changed
        // by checking another number.
        val type = validatedAuthTypes[phoneNumber] ?: authType
        if (!hasPreAuthCode(phoneNumber, type)) {
            messageEvent.value =
                OnScreenMessageEvent(
                    getApplication<Application>().getString(R.string.auth_sms_code_not_sent),
                    OnScreenMessageEvent.MessageType.SNACKBAR
                )
            return
        }
        if (code.length != 6) {
            messageEvent.value =
                OnScreenMessageEvent(
                    getApplication<Application>().getString(R.string.auth_invalid_sms_code_message),
                    OnScreenMessageEvent.MessageType.SNACKBAR
                )
            return
        }
        viewModelScope.launch {
            setLoading(true)
            val smsAuthInfo =
                SmsAuthInfo(phoneNumber = phoneNumber, smsCode = code, type = type)
            try {
                // 调用方认证流程与具体短信认证方式无关
                commitSmsAuth(getApplication(), smsAuthInfo)
                // On success the state stays COMPLETED and is not reset to IDLE.
                state.value = State.COMPLETED
            } catch (e: Exception) {
                // Failure resets loading before showing the error. Unlike requestSmsCode, wrapped
                // causes are not unwrapped here.
                setLoading(false)
                showError(e)
            }
        }
    }

    /**
     * 校验手机号是否合法
     */
    suspend fun validatePhoneNumber(phoneNumber: String): Boolean {
        // 简单的手机号校验
        if (!isMobile(phoneNumber)) {
            return false
        }
        // 检查本地已验证列表
        if (phoneNumber in validatedPhoneNumbers) {
            // Restoring the cached type makes the following sendSms use the type the backend
            // reported for this number.
            validatedAuthTypes[phoneNumber]?.let { authType = it }
            return true
        }
        // 需要后台验证
        return validatePhoneNumberFromBackend(phoneNumber)
    }

    /**
     * 发送短信验证码
     */
    override suspend fun sendSms(
        context: Context, phoneNumber: String, type: SmsAuthInfo.Type
    ) {
        return authenticator.sendSms(context, phoneNumber, type)
    }

    /**
     * 前置验证是否完成
     */
    override fun hasPreAuthCode(phoneNumber: String, type: SmsAuthInfo.Type): Boolean {
        return authenticator.hasPreAuthCode(phoneNumber, type)
    }

    /**
     * 提交短信认证
     */
    suspend fun commitSmsAuth(context: Context, info: SmsAuthInfo) {
        // Delegates to the authenticator; any exception it throws reaches submitPhoneAndCode's
        // catch block.
        return authenticator.authenticate(context, info)
    }

    /**
     * LOADING is set only while a submit is running, and COMPLETED only after a successful commit.
     */
    enum class State {
        IDLE, LOADING, COMPLETED
    }

}
