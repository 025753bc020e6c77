/*
 * Shows the SMS thread with one address and sends a new message from the single sub-number passed
 * in the arguments. initViews restores the address and item, wires both lists, and after the first
 * layout loads the thread and moves the number panel below its laid-out spot. The send button only
 * slides that panel up. Picking the number registers the two result receivers, sends and shows
 * loading. The send receiver clears the input and reloads the thread on success, and onPause
 * unregisters the receivers. chooseNumVisible and chooseNumAnimating together decide which panel
 * animation may run.
 */
package com.belvazo.hdh.fragment

import android.animation.Animator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SmsManager
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hdh.R
import com.belvazo.hdh.adapter.SmsChatAdapter
import com.belvazo.hdh.adapter.SubNumberAdapter
import com.belvazo.hdh.entity.HdhSubPhoneInfoItem
import com.belvazo.hdh.listener.SubItemListener
import com.belvazo.hdh.util.SmsBroadcastManager
import com.belvazo.hdh.util.SmsSender
import com.belvazo.hdh.util.SubPhoneUtils
import com.belvazo.hdh.viewmodel.SmsViewModel
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcommon.utils.notification.ToastUtil

class MessageChatFragment : HBaseFragment() {

    /**
     * Scoped to the host activity, so the thread data outlives this fragment's view and is shared
     * with other fragments of the same activity.
     */
    private val viewModel by activityViewModels<SmsViewModel>()

    private lateinit var mAddress : String
    private lateinit var subNumItem: HdhSubPhoneInfoItem
    private lateinit var rvChooseNumAdapter : SubNumberAdapter
    private lateinit var rvChatAdapter : SmsChatAdapter

    /**
     * Despite its name, this is true while the panel sits off screen and can be shown. It becomes
     * false once the show animation ends.
     */
    private var chooseNumVisible = false
    /**
     * Set for the whole run of either panel animation so a second tap cannot start an overlapping
     * translation.
     */
    private var chooseNumAnimating = false

    companion object {
        /**
         * The address and item go into the arguments, which the system keeps when it recreates the
         * fragment; initViews reads them back into the lateinit fields.
         */
        fun newInstance(address: String, item: HdhSubPhoneInfoItem) : MessageChatFragment {
            val fragment = MessageChatFragment()
            // The item travels as a JSON string and is parsed back with JsonUtils.fromJson in
            // initViews.
            fragment.arguments = bundleOf("address" to address, "item" to JsonUtils.toJson(item))
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hdh_message_chat
    }

    override fun initViews(view: View) {
        // Must run before anything else here, because the panel list and every send read mAddress
        // and subNumItem. A missing address string fails the !! at once.
        storeAddressAndItem(requireArguments().getString("address")!!, JsonUtils.fromJson(requireArguments().getString("item"), HdhSubPhoneInfoItem::class.java))

        // Tied to viewLifecycleOwner so the observer goes away with the view. A null list leaves
        // the adapter's current items in place.
        viewModel.smsLiveData.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                rvChatAdapter.setItems(list)
            }
        }

        view.findViewById<TextView>(R.id.tv_send_message).setOnClickListener {
            // A message of only whitespace counts as empty and gets the prompt toast.
            if (view.findViewById<EditText>(R.id.et_message_chat_body).text.toString().isBlank()) {
                ToastUtil.showToast(view.context, "请先输入短信内容")
                return@setOnClickListener
            }
            // The button stays disabled for the 200 ms delay so repeated taps cannot queue several
            // panel animations. The delay also gives the keyboard time to close before the panel
            // slides up.
            view.findViewById<TextView>(R.id.tv_send_message).isEnabled = false
            hideSoftInput()
            view.postDelayed({
                view.findViewById<TextView>(R.id.tv_send_message).isEnabled = true
                animateShowChooseNum()
            }, 200)
        }

        rvChatAdapter = SmsChatAdapter(view.context)
        // Tapping the message list closes the keyboard.
        rvChatAdapter.setListener {
            hideSoftInput()
        }
        view.findViewById<RecyclerView>(R.id.rv_chat_messages).adapter = rvChatAdapter
        view.findViewById<RecyclerView>(R.id.rv_chat_messages).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view.findViewById<View>(R.id.view_choosenum_blank).setOnClickListener {
            animateHideChooseNum()
        }
        view.findViewById<TextView>(R.id.rv_cancel).setOnClickListener {
            animateHideChooseNum()
        }

        rvChooseNumAdapter = SubNumberAdapter(view.context)
        rvChooseNumAdapter.setType("发送")
        rvChooseNumAdapter.disableIndex()
        // The panel offers only the number passed in the arguments, so a selection always sends
        // from that one item.
        rvChooseNumAdapter.setList(listOf(subNumItem))
        rvChooseNumAdapter.setListener(object : SubItemListener {
            override fun onSubItemSelected(
                context: Context,
                index: Int,
                item: HdhSubPhoneInfoItem
            ) {
                // The text is checked again because it may have been cleared after the panel
                // opened.
                if (requireView().findViewById<EditText>(R.id.et_message_chat_body).text.toString().isBlank()) {
                    ToastUtil.showToast(context, "请先输入短信内容")
                } else {
                    // A number that is not powered on gets a toast instead, and nothing is
                    // registered or sent.
                    if (SubPhoneUtils.isPowerOnNow(item)) {
                        // Registered before sendSms so the result broadcasts for this message have
                        // a receiver waiting.
                        SmsBroadcastManager.registerReceivers(smsSendReceiver, smsStatusReceiver, context)
                        SmsSender.sendSms(context, mAddress, requireView().findViewById<EditText>(R.id.et_message_chat_body).text.toString())
                        hostActivity?.showLoading()
                    } else {
                        ToastUtil.showToast(context, "当前号码已关机，请至[管理]页面查看详情")
                    }
                }
            }
        })
        view.findViewById<RecyclerView>(R.id.rv_num_list).adapter = rvChooseNumAdapter
        view.findViewById<RecyclerView>(R.id.rv_num_list).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)



        // Posted so the panel has a measured height. For a height of 600 the panel moves to 600,
        // and the later show animation moves it by -600 back to 0.
        view.post {
            viewModel.loadSms(mAddress)
            view.findViewById<View>(R.id.layout_chatmessage_choose_num).translationY = view.findViewById<View>(R.id.layout_chatmessage_choose_num).height.toFloat()
            chooseNumVisible = true
        }
    }

    /**
     * The scroll uses whatever items the adapter holds at this moment. With 12 items it scrolls to
     * position 11, and with none it does nothing.
     */
    private fun loadMessagesAndScroll() {
        viewModel.loadSms(mAddress)
        if (!rvChatAdapter.getItems().isNullOrEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rv_chat_messages).scrollToPosition(rvChatAdapter.getItems()!!.size - 1)
        }
    }

    private fun hideSoftInput() {
        // Any exception is swallowed, including the one thrown when no view has focus, so the call
        // is then a no-op.
        try {
            val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity!!.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
        }
    }

    private fun storeAddressAndItem(address: String, item: HdhSubPhoneInfoItem) {
        this.mAddress = address
        this.subNumItem = item
    }

    private fun animateShowChooseNum() {
        // Runs only from the off-screen, idle state. translationYBy is relative, so the starting
        // offset of height lands at 0. A cancel clears only the animating flag and leaves
        // chooseNumVisible as it was.
        if (chooseNumVisible && !chooseNumAnimating) {
            requireView().findViewById<View>(R.id.layout_chatmessage_choose_num).animate().translationYBy(-requireView().findViewById<View>(R.id.layout_chatmessage_choose_num).height.toFloat())
                .setInterpolator(AccelerateInterpolator(2f))
                .setListener(object :
                    Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        chooseNumAnimating = false
                        chooseNumVisible = false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        chooseNumAnimating = false
                    }

                    override fun onAnimationStart(animation: Animator) {
                        chooseNumAnimating = true
                    }
                }).start()
        }
    }

    private fun animateHideChooseNum() {
        // Mirrors the show animation: it runs only when the panel is on screen and idle, and adds
        // its height back to the offset.
        if (!chooseNumVisible && !chooseNumAnimating) {
            requireView().findViewById<View>(R.id.layout_chatmessage_choose_num).animate().translationYBy(requireView().findViewById<View>(R.id.layout_chatmessage_choose_num).height.toFloat())
                .setInterpolator(AccelerateInterpolator(2f))
                .setListener(object :
                    Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        chooseNumAnimating = false
                        chooseNumVisible = true
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        chooseNumAnimating = false
                    }

                    override fun onAnimationStart(animation: Animator) {
                        chooseNumAnimating = true
                    }
                }).start()
        }
    }

    /**
     * resultCode is the result set on the sent broadcast. OK clears the input, toasts and reloads
     * the thread. The four listed error codes give the failure toast, and any other code gives no
     * toast.
     */
    private val smsSendReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                SmsBroadcastManager.sendAction -> {
                    try {
                        if (resultCode == Activity.RESULT_OK) {
                            requireView().findViewById<EditText>(R.id.et_message_chat_body).text.clear()
                            ToastUtil.showToast(context, "短信发送成功")
                            loadMessagesAndScroll()
                        } else if (resultCode == SmsManager.RESULT_ERROR_GENERIC_FAILURE
                            || resultCode == SmsManager.RESULT_ERROR_RADIO_OFF
                            || resultCode == SmsManager.RESULT_ERROR_NO_SERVICE
                            || resultCode == SmsManager.RESULT_ERROR_NULL_PDU
                        ) {
                            ToastUtil.showToast(context, "短信发送失败，请检查收件人号码或手机信号是否正常")
                        }
                    } catch (e: Exception) {
                        // An exception, such as requireView throwing once the view is gone, also
                        // gets the failure toast.
                        ToastUtil.showToast(context, "短信发送失败，请检查收件人号码或手机信号是否正常")
                    } finally {
                        // Runs for every sent broadcast, whatever the outcome, through a null-safe
                        // call on hostActivity.
                        hostActivity?.reload()
                    }
                }
            }
        }
    }

    /**
     * Handles the delivery report. A successful delivery does nothing, the same four error codes
     * give the failure toast, and exceptions are dropped without any message.
     */
    private val smsStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                SmsBroadcastManager.deliverAction -> {
                    try {
                        if (resultCode == Activity.RESULT_OK) {
                        } else if (resultCode == SmsManager.RESULT_ERROR_GENERIC_FAILURE
                            || resultCode == SmsManager.RESULT_ERROR_RADIO_OFF
                            || resultCode == SmsManager.RESULT_ERROR_NO_SERVICE
                            || resultCode == SmsManager.RESULT_ERROR_NULL_PDU
                        ) {
                            ToastUtil.showToast(context, "短信发送失败，请检查收件人号码或手机信号是否正常")
                        }
                    } catch (e: Exception) { }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registerReceivers call made on each send, so after a pause the next send
        // registers the receivers again.
        SmsBroadcastManager.unregisterReceivers()
    }
}
