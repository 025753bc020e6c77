/*
 * Lets the user write an SMS and send it through one of the sub-numbers listed in a sliding panel,
 * reporting the outcome through toasts. Picking a row in the adapter checks the address, the
 * item's power state and the content, then registers both result receivers with
 * SmsBroadcastManager and sends. The receivers clear the input, hide the loading indicator and
 * reload the host. The panel's slide state lives in chooseNumShown and chooseNumHeight, which only
 * hold real values after the block posted in initViews runs; onDestroy unregisters the receivers.
 */
package com.belvazo.hdh.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SmsManager
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hdh.R
import com.belvazo.hdh.adapter.SubNumberAdapter
import com.belvazo.hdh.entity.HdhSubPhoneInfoItem
import com.belvazo.hdh.listener.SubItemListener
import com.belvazo.hdh.util.SmsBroadcastManager
import com.belvazo.hdh.util.SubPhoneUtils
import com.belvazo.hyhcommon.utils.notification.ToastUtil
import kotlinx.android.synthetic.main.fragment_new_message.*
import java.util.ArrayList

class NewMessageFragment : HBaseFragment() {

    /**
     * True while the panel is translated down by chooseNumHeight; the show and hide methods check
     * it so repeated clicks never stack translations.
     */
    private var chooseNumShown = false
    /**
     * Measured panel height in pixels; stays 0 until the block posted from initViews runs, so
     * earlier toggles move nothing.
     */
    private var chooseNumHeight = 0
    private lateinit var chooseNumAdapter : SubNumberAdapter


    /**
     * Reacts only to broadcasts carrying SmsBroadcastManager.deliverAction; RESULT_OK does
     * nothing, and the four listed SmsManager error codes show the failure toast.
     */
    class SmsSentReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == SmsBroadcastManager.deliverAction) {
                try {
                    when(resultCode) {

                        Activity.RESULT_OK -> {
                        }
                        SmsManager.RESULT_ERROR_GENERIC_FAILURE,
                        SmsManager.RESULT_ERROR_NO_SERVICE,
                        SmsManager.RESULT_ERROR_NULL_PDU,
                        SmsManager.RESULT_ERROR_RADIO_OFF ->
                            ToastUtil.showToast(context, "短信发送失败，请检查收件人号码或手机信号是否正常")
                        else ->{}
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    companion object {
        fun newInstance() = NewMessageFragment()
    }

    private val smsSentReceiver = SmsSentReceiver()
    /**
     * Reacts only to broadcasts carrying SmsBroadcastManager.sendAction. RESULT_OK clears the
     * message box, toasts success and hides loading; the listed error codes or an exception only
     * toast failure. The finally block reloads the host in every case.
     */
    private val smsDeliveryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == SmsBroadcastManager.sendAction) {
                try {
                    when(resultCode) {

                        Activity.RESULT_OK -> {
                            et_newmessage_content.text.clear()
                            ToastUtil.showToast(context,"短信发送成功")
                            hostActivity?.hideLoading()
                        }
                        SmsManager.RESULT_ERROR_GENERIC_FAILURE,
                        SmsManager.RESULT_ERROR_NO_SERVICE,
                        SmsManager.RESULT_ERROR_NULL_PDU,
                        SmsManager.RESULT_ERROR_RADIO_OFF ->
                            ToastUtil.showToast(context,"短信发送失败，请检查收件人号码或手机信号是否正常")
                        else -> {}
                    }
                } catch (e: Exception) {
                    ToastUtil.showToast(context,"短信发送失败，请检查收件人号码或手机信号是否正常")
                } finally {
                    hostActivity?.reload()
                }
            }
        }
    }


    /**
     * Needs the fragment attached, since casting a null context result to InputMethodManager would
     * throw.
     */
    private fun hideSoftInput(view: EditText) {
        val imm = this.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Slides the panel down by its height and hides the cover; with a 300 px height, translation
     * goes from 0 to 300.
     */
    private fun showChooseNum() {
        if (!chooseNumShown) {
            view_choosenum_cover_newmessage.visibility = View.GONE
            layout_newmessage_choose_num.animate()
                .translationYBy(chooseNumHeight.toFloat())
                .setInterpolator(AccelerateInterpolator(2f))
                .start()
            chooseNumShown = true
        }
    }

    /**
     * Reverse of showChooseNum: moves the panel up by its height, back to translation 0, and shows
     * the cover again.
     */
    private fun hideChooseNum() {
        if (chooseNumShown) {
            view_choosenum_cover_newmessage.visibility = View.VISIBLE
            layout_newmessage_choose_num.animate()
                .translationYBy(-chooseNumHeight.toFloat())
                .setInterpolator(DecelerateInterpolator(2f))
                .start()
            chooseNumShown = false
        }
    }

    override fun getLayoutId() = R.layout.fragment_new_message

    override fun initViews(view : View) {
        if (hostActivity == null) {
            ToastUtil.showToast(view.context, "页面异常，请重新打开页面")
            activity?.finish()
        }

        layout_blank.setOnClickListener {
            hideSoftInput(et_newmessage_content)
        }

        view_choosenum_cover_newmessage.setOnClickListener{
            showChooseNum()
        }
        tv_send_newmessage.setOnClickListener {
                hideChooseNum()
        }
        val adapter = SubNumberAdapter(view.context)
        chooseNumAdapter = adapter
        adapter.setType("发送")
        // Checks run in the order address, power state, content; the first failing check shows its
        // toast and nothing is sent.
        adapter.setListener(object: SubItemListener {
            override fun onSubItemSelected(context: Context, position: Int, item: HdhSubPhoneInfoItem) {
                if (et_newmessage_address.text.toString().isBlank()) {
                    ToastUtil.showToast(context, getString(R.string.new_message_empty_address_hint))
                } else if (!SubPhoneUtils.isPowerOnNow(item)) {
                    ToastUtil.showToast(context, getString(R.string.poweroff_send_new_message_hint))
                } else if (et_newmessage_content.text.toString().isBlank()){
                    ToastUtil.showToast(context, getString(R.string.new_message_empty_content_hint))
                } else {
                    // Registered before sendSms so both receivers are in place when the result
                    // broadcasts for this send arrive.
                    SmsBroadcastManager.registerReceivers(smsDeliveryReceiver,smsSentReceiver,context)
                    SmsBroadcastManager
                        .sendSms("12583$position${et_newmessage_address.text}", et_newmessage_content.text.toString())
                    hostActivity?.showLoading()
                }
            }

        })
        // The adapter list is set only when the host returns a non-null list, which is cast to
        // ArrayList.
        hostActivity?.let {
            val list = it.getSubItems()
            if (list != null) {
                adapter.setList(list as ArrayList<HdhSubPhoneInfoItem>)
            }
        }
        rv_num_list.adapter = adapter
        rv_num_list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        chooseNumShown = false
        // Posted so the layout has been measured first; the panel is then pushed down by its full
        // height and the flag set to match.
        view.post {
            chooseNumHeight = layout_newmessage_choose_num.height
            layout_newmessage_choose_num.translationY = chooseNumHeight.toFloat()
            chooseNumShown = true
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registrations made on each send.
        SmsBroadcastManager.unregisterReceivers()
    }


}
