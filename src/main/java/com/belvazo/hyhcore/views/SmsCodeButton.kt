/*
 * A countdown button that requests an SMS code when its countdown starts, then stays disabled for
 * 30 seconds and is enabled again when the countdown finishes. The request uses the business type
 * and the number read from the supplier at that moment, so callers should set both before the user
 * taps. A successful response is reduced to its pre-auth code, which is stored and handed out
 * through getPreauthCode until clearPreAuthCode resets it. Failures show a toast with the message
 * from HyhResult, or a default text.
 */
package com.belvazo.hyhcore.views

import android.content.Context
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import com.belvazo.hyhcore.R
import com.belvazo.hyhcore.entity.JsonResponse.PreAuthResponse
import com.belvazo.hyhcore.entity.HyhResult
import com.belvazo.hyhcore.kernel.service.SmsCodeService
import com.belvazo.hyhcore.model.repo.PreAuthCodeProvider
import com.belvazo.hyhlibrary.util.ToastUtils
import com.belvazo.viewlib.CountdownButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class SmsCodeButton : CountdownButton, PreAuthCodeProvider {
    /**
     * Read only when a countdown starts; if it is unset, null is sent as the number.
     */
    private var textSupplier: (() -> String?)? = null
    /**
     * Stays -1 until setBizType is called, and -1 is then sent unchanged.
     */
    private var bizType: Int = -1

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.SmsCodeButton)?.let {
                // The gray tick color is only applied when no tick color is given
                val onTickTextColor = it.getColor(R.styleable.SmsCodeButton_onTickTextColor, -1)
                // -1 is the fallback for an absent attribute, so it selects the gray default.
                if (onTickTextColor == -1) {
                    setOnTickTextColor(ContextCompat.getColor(context, R.color.color_999999))
                }

                setOnTickText(it.getString(R.styleable.SmsCodeButton_onTickText) ?: resources.getString(R.string.sms_code_on_tick_text))

                // Recycled only after every attribute has been read.
                it.recycle()
            }
        }

        // Text given in XML is kept; only a blank label gets the default.
        if (text.isNullOrBlank()) {
            setText(R.string.sms_code_init_text)
        }
        setTextColor(ContextCompat.getColor(context, R.color.theme_blue))

        setRepeatable(true)

        setMaxCountDown(30 * 1000, TimeUnit.MILLISECONDS)

        setStatusListener(object : CountdownButton.StatusListener {
            override fun onFinish(btn: CountdownButton) {
                btn.isEnabled = true
            }

            override fun onStart(btn: CountdownButton) {
                // bizType and the supplier are read now rather than when the button was built.
                sendSmsCode(bizType, textSupplier?.invoke())
                btn.isEnabled = false
            }

            override fun onTick(btn: CountdownButton, remaining: Long) {

            }
        }, 1000)
    }

    private fun sendSmsCode(bizType: Int, bizMdn: String?) {
        SmsCodeService.requestSmsCode(context, bizType, bizMdn)
                .map(PreAuthCodeMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String?> {
                    ToastUtils.showToast(context.applicationContext, R.string.sms_code_sent_toast)
                    // Replaces any code stored by an earlier request.
                    preAuthCode = it
                }, Consumer<Throwable> {
                    val result = HyhResult.fromException(it)
                    // fromException may give null, which falls back to the generic text.
                    if (result != null) {
                        ToastUtils.showToast(context, result.message)
                    } else {
                        ToastUtils.showToast(context, R.string.default_io_exception_text)
                    }
                })
    }

    /**
     * Returns this so calls can be chained with setTextSupplier.
     */
    fun setBizType(bizType: Int): SmsCodeButton = apply {
        this.bizType = bizType
    }

    fun setTextSupplier(getter: (() -> String?)): SmsCodeButton = apply {
        this.textSupplier = getter
    }

    private var preAuthCode: String? = null

    override fun getPreauthCode(): String? = preAuthCode

    fun clearPreAuthCode() {
        preAuthCode = null
    }

    /**
     * RxJava 2 rejects null items, so a response whose preAuthCode is null reaches the error
     * consumer, not the success one.
     */
    private object PreAuthCodeMapper : Function<PreAuthResponse, String?> {
        override fun apply(t: PreAuthResponse): String? {
            return t.preAuthCode
        }
    }
}
