/*
 * A phone-number login step offers two panels: one for an SMS code and one for a password plus an
 * image captcha. Each panel is inflated once from its ViewStub, and only one is shown at a time.
 * Digits are typed on keypad dialogs that open when an input field gains focus, and each keypad
 * writes its result back into that field. The host must set phoneNumber before the view is created
 * or the fragment is re-shown. The finished credentials go to the host activity through the
 * AuthInfoResultListener taken in onAttach, and an SmsObserver can fill in an incoming code on its
 * own.
 */
package com.belvazo.hyhauth.auth.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.belvazo.hyhauth.R
import com.belvazo.hyhauth.auth.listener.AuthInfoResultListener
import com.belvazo.hyhauth.widget.PasswordQueryView
import com.belvazo.hyhcore.application.GlideApp
import com.belvazo.hyhcore.entity.JsonResponse.PreAuthResponse
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhcore.kernel.entity.HyhResult
import com.belvazo.hyhcore.kernel.service.SmsCodeService
import com.belvazo.hyhcore.request.RequestHelper
import com.belvazo.hyhcore.utils.ImageUrlUtils
import com.belvazo.hyhcore.utils.SmsObserver
import com.belvazo.hyhcore.views.SmsCodeButton
import com.belvazo.hyhlibrary.customView.DialogRoundPassword
import com.belvazo.hyhlibrary.callback.KeypadCallback
import com.belvazo.hyhlibrary.util.Logger
import com.belvazo.hyhlibrary.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale

class AuthInfoQueryFragment : CustomFragment() {

    companion object {
        private const val TAG = "AuthInfoQueryFragment"
    }

    /**
     * Set only on the first showPasswordView call; the isInitialized checks elsewhere tell whether
     * the panel exists yet.
     */
    private lateinit var passwordView: View
    /**
     * Set only on the first showRandomCodeView call, which onViewCreated always makes.
     */
    private lateinit var randomCodeView: View

    /**
     * Set from outside; hiding the fragment resets it to null, so it must be set again before the
     * fragment is shown.
     */
    var phoneNumber: String? = null
    /**
     * The attached Context cast in onAttach; every submission and cancellation goes through it.
     */
    private lateinit var resultListener: AuthInfoResultListener
    /**
     * Created in onAttach; registered on each SMS request and unregistered in onDestroyView.
     */
    private lateinit var smsObserver: SmsObserver

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.auth_fragment_auth_info, container, false)

    /**
     * The only API-level-dependent call here is guarded by the SDK_INT check below.
     */
    @Suppress("NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        view.findViewById<TextView>(R.id.tvMainHint)?.let {
            // Below Lollipop the raw number is put into the hint without formatting.
            val formattedPhoneNumber = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                PhoneNumberUtils.formatNumber(phoneNumber, "CN")
            else phoneNumber

            it.text = String.format(Locale.getDefault(), it.context.resources.getString(R.string.auth_random_code_success_hint), formattedPhoneNumber)
        }

        // The random-code panel is always the first one shown.
        showRandomCodeView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.debug(TAG, "onHiddenChanged")
        // When shown again, the hint gets the raw number without formatting, and the view resets
        // to the random-code panel.
        if (hidden) phoneNumber = null
        else {
            // The non-null assertion requires the fragment's view to exist when visibility
            // changes.
            view!!.findViewById<TextView>(R.id.tvMainHint)?.let {
                it.text = String.format(Locale.getDefault(), it.context.resources.getString(R.string.auth_random_code_success_hint), phoneNumber)
            }
            showRandomCodeView()
        }
    }

    /**
     * Runs act only when focus is gained. Each keypad clears the field's focus on dismiss, so the
     * next focus opens the keypad again.
     */
    private fun setOnFocusedListener(v: View, act: (View) -> Unit) {
        v.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) act(view)
        }
        // Makes the field take touches so it can receive focus.
        v.isClickable = true
    }

    /**
     * Asks for an image captcha with business type 1002 for this phone. The result arrives on the
     * main thread: success feeds publishImageVerifyCode, a transport error shows a generic IO
     * toast, and a server failure shows the server's message.
     */
    private fun loadImagePreAuthCode(context: Context, phoneNumber: String) {
        SmsCodeService.requestPreAuth(context, 1002, phoneNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RequestHelper<PreAuthResponse>() {

                    override fun onSuccess(t: PreAuthResponse) {
                        publishImageVerifyCode(t)
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.show(context, R.string.default_io_exception_text)
                        e.printStackTrace()
                    }

                    override fun onFailure(result: HyhResult) {
                        ToastUtils.show(context, result.errorMessage)
                    }
                })
    }

    /**
     * Does nothing if the password panel has not been inflated yet.
     */
    private fun publishImageVerifyCode(data: PreAuthResponse) {
        if (this::passwordView.isInitialized) {
            val url = ImageUrlUtils.getFullUrl(passwordView.context, data.imgUrl)
            // The request sends the response's sid as a CALLSID cookie plus two protocol headers.
            // A null URL is passed on as a null model.
            val glideURL = if (url != null) GlideUrl(url, object : Headers {
                override fun getHeaders(): Map<String, String> = mapOf(
                        "cookie" to "CALLSID=${data.sid}",
                        "Custom-Protocol-Type" to "plain",
                        "Custom-Protocol-Version" to "v2"
                )
            }) else null
            // Memory and disk caching are both turned off, so each load fetches the image again.
            GlideApp.with(this)
                    .load(glideURL)
                    .dontAnimate()
                    .centerCrop()
                    .missingImage(R.drawable.flush)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(object : ViewTarget<ImageView, Drawable>(passwordView.findViewById<ImageView>(R.id.ivVerifyCode)) {
                        // A failed load clears the stored pre-auth code, so the commit button
                        // refuses to submit until an image loads.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            this.view.setTag(R.id.image_verify_preauth, null)
                        }

                        // The pre-auth code is stored on the ImageView only after the image is
                        // shown; that tag gates the password commit.
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            this.view.setImageDrawable(resource)
                            this.view.setTag(R.id.image_verify_preauth, data.preAuthCode)
                        }
                    })
        }

    }

    /**
     * Opens a 6-digit keypad for the SMS code. Each keypad result is written into
     * pwd_query_random, which fires its input listener and updates the login button.
     */
    internal fun showRandomCodeKeypad() {
        DialogRoundPassword.RoundPasswordBuilder()
                .setDimAmount(0.0f)
                .setInputLength2(6)
                .setKeypadOrder(1)
                .setAutoCommit(false)
                .setRoundPassCallback2(object : KeypadCallback {
                    // Confirm does nothing here; submission happens only through btn_sms_login.
                    override fun onConfirmClick() {}

                    override fun onKeypadDismiss() {
                        // Clearing focus lets a later tap re-focus the field and reopen the
                        // keypad.
                        randomCodeView.findViewById<PasswordQueryView>(R.id.pwd_query_random).clearFocus()
                    }

                    override fun onRoundPassCallback(info: String) {
                        randomCodeView.findViewById<PasswordQueryView>(R.id.pwd_query_random).setInputPassword(info)
                    }
                })
                .build()
                .show(fragmentManager, "")
    }

    /**
     * Opens a 6-digit keypad for the password field.
     */
    private fun showPasswordKeypad() {
        DialogRoundPassword.RoundPasswordBuilder()
                .setInputLength2(6)
                .setDimAmount(0.0f)
                .setKeypadOrder(2)
                .setAutoCommit(false)
                .setRoundPassCallback2(object : KeypadCallback {
                    override fun onRoundPassCallback(info: String?) {
                        val v = passwordView.findViewById<PasswordQueryView>(R.id.pwd_query)
                        // The non-null assertion assumes the keypad never returns a null result.
                        v.setInputPassword(info!!)
                    }

                    // Moving focus to the captcha field triggers its focus listener, which opens
                    // the 4-digit captcha keypad, so confirm chains the two inputs.
                    override fun onConfirmClick() {
                        passwordView.findViewById<PasswordQueryView>(R.id.pwd_query_verify).requestFocus()
                    }

                    override fun onKeypadDismiss() {
                        passwordView.findViewById<PasswordQueryView>(R.id.pwd_query).clearFocus()
                    }

                })
                .build()
                .show(fragmentManager, "")
    }

    /**
     * Opens a 4-digit keypad for the captcha field. Unlike the other two keypads, setAutoCommit is
     * not called, so the builder keeps its default.
     */
    private fun showVerifyCodeKeypad() {
        DialogRoundPassword.RoundPasswordBuilder()
                .setInputLength2(4)
                .setDimAmount(0.0f)
                .setKeypadOrder(1)
                .setRoundPassCallback2(object : KeypadCallback {
                    override fun onRoundPassCallback(info: String?) {
                        val v = passwordView.findViewById<PasswordQueryView>(R.id.pwd_query_verify)
                        v.setInputPassword(info!!)
                    }

                    override fun onKeypadDismiss() {
                        passwordView.findViewById<PasswordQueryView>(R.id.pwd_query_verify).clearFocus()
                    }

                    override fun onConfirmClick() {

                    }

                })
                .build()
                .show(fragmentManager, "")
    }

    /**
     * Hides the random-code panel. INVISIBLE keeps the panel's layout space, while GONE would give
     * it up.
     */
    private fun showPasswordView() {
        Logger.debug(TAG, "showPasswordView")

        if (this::randomCodeView.isInitialized) {
            if (randomCodeView.visibility != View.INVISIBLE) randomCodeView.visibility = View.INVISIBLE
        }

        if (!this::passwordView.isInitialized) {
            // A ViewStub can be inflated only once, so the isInitialized check ensures wiring
            // happens only on first use.
            passwordView = view!!.findViewById<ViewStub>(R.id.stub_password_view).inflate()
            setOnFocusedListener(passwordView.findViewById<PasswordQueryView>(R.id.pwd_query)) {
                showPasswordKeypad()
            }

            passwordView.findViewById<TextView>(R.id.tvSwitchToRandom).setOnClickListener {
                showRandomCodeView()
            }

            setOnFocusedListener(passwordView.findViewById<PasswordQueryView>(R.id.pwd_query_verify)) {
                showVerifyCodeKeypad()
            }

            // Tapping the captcha image requests a new one, but only when a phone number is set.
            passwordView.findViewById<ImageView>(R.id.ivVerifyCode).setOnClickListener { view ->
                phoneNumber?.let {
                    loadImagePreAuthCode(view.context, it)
                }
            }

            // Submits only when the image tag holds a pre-auth code, otherwise shows a toast. It
            // passes the phone, password, captcha text and pre-auth code, plus a callback the
            // listener can use to report an error.
            passwordView.findViewById<Button>(R.id.btn_password_commit).setOnClickListener { view ->
                (passwordView.findViewById<ImageView>(R.id.ivVerifyCode).getTag(R.id.image_verify_preauth))?.let {
                    resultListener.onPasswordReady(phoneNumber!!,
                            passwordView.findViewById<PasswordQueryView>(R.id.pwd_query).inputPassword,
                            passwordView.findViewById<PasswordQueryView>(R.id.pwd_query_verify).inputPassword,
                            it as String
                    ) { onPasswordError() }
                } ?: ToastUtils.show(view.context, "请先获取图形验证码")
            }
        } else passwordView.visibility = View.VISIBLE
        // Every time the panel is shown, a new captcha is fetched.
        phoneNumber?.let {
            loadImagePreAuthCode(passwordView.context, it)
        }

    }

    /**
     * After a failed password attempt, both fields are cleared and a new captcha is fetched, so
     * the next try uses a new pre-auth code.
     */
    private fun onPasswordError() {
        passwordView.findViewById<PasswordQueryView>(R.id.pwd_query).setInputPassword("")
        passwordView.findViewById<PasswordQueryView>(R.id.pwd_query_verify).setInputPassword("")
        phoneNumber?.let { loadImagePreAuthCode(passwordView.context, it) }
    }

    /**
     * Mirrors showPasswordView: it hides the other panel, inflates and wires this panel on first
     * use, and afterwards only makes it visible.
     */
    private fun showRandomCodeView() {
        Logger.debug(TAG, "showRandomCodeView")

        if (this::passwordView.isInitialized) {
            if (passwordView.visibility != View.INVISIBLE) passwordView.visibility = View.INVISIBLE
        }

        if (!this::randomCodeView.isInitialized) {
            randomCodeView = view!!.findViewById<ViewStub>(R.id.stub_random_code_view).inflate()

            randomCodeView.findViewById<TextView>(R.id.tvSwitchToPassword).setOnClickListener {
                showPasswordView()
            }

            setOnFocusedListener(randomCodeView.findViewById<PasswordQueryView>(R.id.pwd_query_random)) {
                showRandomCodeKeypad()
            }

            randomCodeView.findViewById<PasswordQueryView>(R.id.pwd_query_random).setOnInputListener(object : PasswordQueryView.OnInputListener {
                override fun onInputChanged(input: String) {
                    Logger.debug(TAG, "onInputChanged: length = ${input.length}, passwordLength = ${randomCodeView.findViewById<PasswordQueryView>(R.id.pwd_query_random).passwordLength}")
                    // The login button is enabled only at full length. For example, with a
                    // passwordLength of 6, five digits leave it disabled and the sixth enables it.
                    randomCodeView.findViewById<Button>(R.id.btn_sms_login).isEnabled = (input.length == randomCodeView.findViewById<PasswordQueryView>(R.id.pwd_query_random).passwordLength)
                }
            })

            // The panel is captured in a local val for the click and SMS callbacks below.
            val view = randomCodeView
            // Business type 1003. The supplier reads phoneNumber when it is called, not when the
            // button is set up, so it always uses the current value.
            randomCodeView.findViewById<SmsCodeButton>(R.id.tvRequery)
                    .setBizType(1003)
                    .setTextSupplier { phoneNumber }
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val btn = v as SmsCodeButton
                            // Discards any earlier pre-auth code held by the button before asking
                            // for a new code.
                            btn.clearPreAuthCode()
                            btn.requestSmsCode()

                            // Clears any code already typed, since a new one is coming.
                            view.findViewById<PasswordQueryView>(R.id.pwd_query_random).setInputPassword("")

                            // Each click replaces the SMS listener and registers the observer with
                            // the button's context.
                            smsObserver.setOnSmsReceivedListener(object : SmsObserver.OnSmsReceivedListener {
                                override fun onSmsReceived(s: String) {
                                    // Posts to the view's queue so the field is updated on the UI
                                    // thread.
                                    view.post {
                                        Logger.debug(TAG, "Received sms code")
                                        val pwdView = view.findViewById<PasswordQueryView>(R.id.pwd_query_random)
                                        pwdView.setInputPassword(s)
                                    }
                                }
                            })

                            smsObserver.register(btn.context)

                        }
                    })
            randomCodeView.findViewById<Button>(R.id.btn_sms_login).setOnClickListener { btnView ->
                Logger.debug(TAG, "Commit")
                // The three branches check for a phone number and for the button's pre-auth code;
                // if both exist, it submits.
                if (phoneNumber != null && randomCodeView.findViewById<SmsCodeButton>(R.id.tvRequery).preauthCode != null) {
                    // Blocks repeat taps until the listener calls back. The callback clears the
                    // input and makes the button clickable again.
                    btnView.isClickable = false
                    resultListener.onRandomCodeReady(phoneNumber!!,
                            randomCodeView.findViewById<PasswordQueryView>(R.id.pwd_query_random).inputPassword,
                            randomCodeView.findViewById<SmsCodeButton>(R.id.tvRequery).preauthCode!!) {
                        randomCodeView.findViewById<PasswordQueryView>(R.id.pwd_query_random)?.setInputPassword("")
                        btnView.isClickable = true
                    }
                } else if (phoneNumber == null) {
                    // With no phone number, the step is cancelled through the listener rather than
                    // submitted.
                    Logger.error(TAG, "PhoneNumber is somehow null")
                    resultListener.onRandomCodeCancel()

                } else if (randomCodeView.findViewById<SmsCodeButton>(R.id.tvRequery).preauthCode == null) {
                    Logger.error(TAG, "PreAuthCode is null")
                    // With no pre-auth code from an SMS request, a toast is shown and nothing is
                    // sent.
                    ToastUtils.show(btnView.context, "请先获取短信验证码")
                }
            }
        } else {
            Logger.info(TAG, "RandomCode ViewStub has been inflated")
            randomCodeView.visibility = View.VISIBLE
        }

        // Every time the panel is shown, the code field starts empty.
        randomCodeView.findViewById<PasswordQueryView>(R.id.pwd_query_random).setInputPassword("")

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If no activity is attached, the observer is not unregistered.
        activity?.let {
            smsObserver.unregister(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host context must implement AuthInfoResultListener; any failure of the cast is
            // rethrown as a ClassCastException naming the context.
            resultListener = context as AuthInfoResultListener
            Logger.info(TAG, "onAttach to AuthActivity")
        } catch (e: Exception) {
            throw ClassCastException(context.toString() + " must implement AuthInfoResultListener")
        }

        // Created here so it exists before any view callback can use it.
        smsObserver = SmsObserver(context)
    }
}
