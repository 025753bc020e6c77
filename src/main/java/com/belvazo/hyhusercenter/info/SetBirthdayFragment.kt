/*
 * Lets the user set a birthday once and then claim a birthday gift. On view creation the screen
 * asks the server whether a birthday is stored; if so, it shows it and runs doPrecheckAct, whose
 * activity status decides whether the apply button is enabled. Otherwise the user picks a date and
 * confirms, and doQuestSetBirthday sends it, then runs the same precheck. The picker fields year,
 * month and dayOfMonth, plus the flags isBirthdaySet and isBirthdayToday, are shared by these
 * callbacks, and the apply button's click handler branches on the two flags.
 */
package com.belvazo.hyhusercenter.info

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhcommon.component.dialog.simple.MessageDialogFragment
import com.belvazo.hyhcommon.repository.MemberRepository
import com.belvazo.hyhcommon.utils.viewId
import com.belvazo.hyhcommon.utils.notification.ToastUtil
import com.belvazo.hyhcore.net.ApiError
import com.belvazo.hyhlibrary.customView.LoadingDialog
import com.belvazo.hyhusercenter.R
import com.belvazo.hyhusercenter.utils.applyActivity
import com.belvazo.hyhusercenter.utils.cancelActivity
import com.belvazo.hyhusercenter.utils.modifyBirthday
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class SetBirthdayFragment : CustomFragment() {

    /**
     * Looks up the same view id, set_birthday_edittext, as mBirthdayText below; the picker and the
     * send step use this name, while showBirthdaySet uses the other.
     */
    private val mSetBirthdayText by viewId<TextView>(R.id.set_birthday_edittext)

    // 生日文字控件
    private val mBirthdayText by viewId<TextView>(R.id.set_birthday_edittext)

    // 生日图标控件
    private val mSetBirthdayImage by viewId<ImageView>(R.id.set_birthday_icon)

    // 底部按钮
    private val mApplyButton by viewId<TextView>(R.id.set_birthday_apply_button)

    // 生日天数
    private val mBirthdayDaysText by viewId<TextView>(R.id.set_birthday_days)

    // 说明文字1
    private val mTipTextViewOne by viewId<TextView>(R.id.set_birthday_first)

    // 说明文字2
    private val mTipTextViewTwo by viewId<TextView>(R.id.set_birthday_two)

    // 设置状态
    private var year = 0
    /**
     * The month is zero-based, as DatePickerDialog delivers it; formatBirthday adds one before
     * output.
     */
    private var month = 0
    private var dayOfMonth = 0
    /**
     * Only a precheck status of 1 sets this to true; it makes the apply button claim the gift
     * instead of showing the "not your birthday yet" toast.
     */
    private var isBirthdayToday = false
    // 是否设置了生日
    private var isBirthdaySet = false

    /**
     * Created lazily on first use because requireContext() needs the fragment to be attached.
     * doGetBirthdaySetStatus reuses this single instance, while the other requests create their
     * own dialogs.
     */
    private val mLoading by lazy {
        LoadingDialog(requireContext())
    }

    /**
     * 根据年月日获取生日
     * @param year 年
     * @param month 月
     * @param dayOfMonth 日
     * @param inserted 是否插入中文
     */
    private fun formatBirthday(year: Int, month: Int, dayOfMonth: Int, inserted: Boolean): String {
        val yearStr = year.toString()
        // Adds one to the zero-based month and pads to two digits. For example, (1990, 0, 5) gives
        // "19900105", or "1990年01月05日" when inserted is true.
        var monthStr = (month + 1).toString()
        if (monthStr.length == 1) {
            monthStr = "0$monthStr"
        }
        var dayOfMonthStr = dayOfMonth.toString()
        if (dayOfMonthStr.length == 1) {
            dayOfMonthStr = "0$dayOfMonthStr"
        }
        return if (inserted) {
            yearStr + "年" + monthStr + "月" + dayOfMonthStr + "日"
        } else {
            yearStr + monthStr + dayOfMonthStr
        }
    }

    /**
     * 将服务器返回的生日规范化
     * @param birthday 生日
     */
    private fun formatDisplayDate(birthday: String?): String {
        var display = ""
        // Only an 8-character yyyyMMdd string is converted; null or any other length returns the
        // empty string.
        if (birthday != null && birthday.length == 8) {
            try {
                val year = birthday.substring(0, 4)
                val month = birthday.substring(4, 6)
                val monthFirstChar = month.substring(0, 1)
                // Drops a leading zero, so "19900105" is shown as "1990年1月5日", without the padding
                // formatBirthday adds.
                val monthStr = if (monthFirstChar == "0") month.substring(1, 2) else month
                val day = birthday.substring(6, 8)
                val dayFirstChar = day.substring(0, 1)
                val dayStr = if (dayFirstChar == "0") day.substring(1, 2) else day
                display = "$year" + "年" + monthStr + "月" + dayStr + "日"
            } catch (e: Exception) {
                return display
            }
        }
        return display
    }

    /**
     * 获取服务器是否设置了生日
     */
    private fun doGetBirthdaySetStatus() {
        lifecycleScope.launch {
            mLoading.show()
            try {
                // The form is shown only after this remote load finishes; the loading dialog
                // covers the wait and is dismissed in finally on every path.
                val memberInfo = MemberRepository.getInstance().loadRemote(requireContext(), 1, true)
                if (!memberInfo.birthday.isNullOrEmpty()) {
                    "生日已设置，${memberInfo.birthday}"
                    isBirthdaySet = true
                    showBirthdaySet(memberInfo.birthday)
                    // 生日已设置，展示生日数据并获取活动状态
                    doPrecheckAct()
                } else {
                    isBirthdaySet = false
                }
            } catch (e: ApiError) {
                ToastUtil.showToast(requireContext(), e.error.message)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ToastUtil.showToastResource(requireContext(), R.string.default_io_exception_text)
                e.printStackTrace()
                // Any failure other than an API error leaves the screen, since the form cannot
                // know whether a birthday is already set.
                findNavController().navigateUp()
            } finally {
                mLoading.dismiss()
            }
        }
    }

    /**
     * 申请活动，即领取礼品
     */
    private fun doGetPresent() {
        lifecycleScope.launch {
            val messageDialog = LoadingDialog(requireContext())
            messageDialog.show()
            try {
                val response =
                    applyActivity(requireContext(), "birthdayGift")
                // Only activestatus 2 counts as success and selects the "办理成功" title; any other
                // value shows the failure title with the server's message.
                showResultDialog(response.activestatus == 2, response.alertmsg)
            } catch (e: ApiError) {
                ToastUtil.showToast(requireContext(), e.error.message)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ToastUtil.showToast(requireContext(), "网络异常，请检查网络后重试!")
                findNavController().navigateUp()
            } finally {
                messageDialog.dismiss()
            }
        }
    }

    /**
     * 预检查活动状态
     */
    private fun doPrecheckAct() {
        lifecycleScope.launch {
            val messageDialog = LoadingDialog(requireContext())
            messageDialog.show()
            try {
                val response =
                    cancelActivity(requireContext(), "birthdayGift")
                // Only statuses 0 and 1 are handled; any other value leaves the button and texts
                // as they were.
                when (response.activestatus) {
                    0 -> {
                        // 不在活动展示期
                        val showAlert = response.isIsalert
                        val alertMsg = response.alertmsg
                        // When isalert is true, alertmsg is passed to showBirthdayDays as a day
                        // count; otherwise the button is disabled and the message is shown as a
                        // toast.
                        if (showAlert) {
                            messageDialog.dismiss()
                            showBirthdayDays(alertMsg)
                        } else {
                            messageDialog.dismiss()
                            setApplyButton(false, "领取礼物")
                            ToastUtil.showToast(requireContext(), alertMsg)
                        }
                    }
                    1 -> {
                        // 在活动时间内，可以领取活动
                        messageDialog.dismiss()
                        isBirthdayToday = true
                        setApplyButton(true, "领取礼物")
                        mTipTextViewOne.visibility = View.INVISIBLE
                        mTipTextViewTwo.visibility = View.INVISIBLE
                        mBirthdayDaysText.visibility = View.VISIBLE
                        mBirthdayDaysText.text = "生日快乐，请领取你的生日礼物~"
                    }
                }
            } catch (e: ApiError) {
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ToastUtil.showToast(requireContext(), "网络异常，请重试")
                findNavController().navigateUp()
            } finally {
                messageDialog.dismiss()
            }
        }
    }

    /**
     * 请求设置生日
     * @param rand 手机随机码
     * @param note 短信id
     */
    private fun doQuestSetBirthday(rand: String?, note: String?) {
        // The labeled launch lets the ApiError branch return from the coroutine without falling
        // through.
        lifecycleScope.launch launch@{
            try {
                // Sends the date as yyyyMMdd built from the picker fields. The apply button only
                // becomes enabled for an unset birthday after a date is picked, so these fields
                // hold a real selection.
                modifyBirthday(
                    requireContext(),
                    formatBirthday(year, month, dayOfMonth, false),
                    note,
                    rand
                )
                // After a successful save the date can no longer be edited, matching the "cannot
                // be changed" warning in the confirm dialog.
                mSetBirthdayText.isEnabled = false
                mSetBirthdayImage.visibility = View.INVISIBLE
                isBirthdaySet = true
                ToastUtil.showToast(requireContext(), "设置成功")
                doPrecheckAct()
            } catch (e: ApiError) {
                val next = e.error.next
                // With no follow-up step in the error, the server message is shown and the request
                // ends here.
                if (next == null) {
                    ToastUtil.showToast(requireContext(), e.error.message)
                    return@launch
                } else {
                    val oper = next.getRANDCODES()
                    val note = next.uuids
                    "nextopertype: ${next.nextopertype}"
                }
            } catch (e: Exception) {
                Log.getStackTraceString(e)
                // Only an IOException produces a toast; other exceptions end the request with no
                // message.
                if (e is IOException) {
                    ToastUtil.showToast(requireContext(), getString(R.string.default_io_exception_text))
                }
            }
        }
    }

    /**
     * 在界面展示生日后的天数
     * @param days 天数
     */
    private fun showBirthdayDays(days: String) {
        setApplyButton(false, "领取礼物")
        mTipTextViewOne.visibility = View.INVISIBLE
        mTipTextViewTwo.visibility = View.INVISIBLE
        // The value must be a whole number such as "12". For non-numeric text, the view shows
        // "暂时未设置" and the method returns before the visibility and HTML steps.
        val level: Int =
            try {
                Integer.valueOf(days)
            } catch (e: Exception) {
                mBirthdayDaysText.text = "暂时未设置"
                return
            }
        val originText = resources.getString(R.string.birthday_days)
        // Inserts the number into the birthday_days resource string, and the result is parsed as
        // HTML for display.
        val result = String.format(originText, level)
        mBirthdayDaysText.visibility = View.VISIBLE
        // Android N and later take a mode flag; older versions only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBirthdayDaysText.text = Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY)
        } else {
            mBirthdayDaysText.text = Html.fromHtml(result)
        }
    }

    /**
     * 设置申请按钮的属性
     * @param enable 可操作性
     * @param text 按钮文字
     */
    private fun setApplyButton(enable: Boolean, text: String) {
        mApplyButton.isEnabled = enable
        mApplyButton.text = text
        // White text marks an enabled button; the disabled state uses the color_98c2e6 resource.
        if (enable) {
            mApplyButton.setTextColor(Color.WHITE)
        } else {
            mApplyButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_98c2e6))
        }
    }

    /**
     * 显示添加活动结果
     * @param succ 是否成功
     * @param alertMsg 提示信息
     */
    private fun showResultDialog(succ: Boolean, alertMsg: String) {
        val resultDialog = MessageDialogFragment.newInstance(
            if (succ) "办理成功" else "办理失败",
            alertMsg,
            null
        )
        resultDialog.setPositiveText("确认")
        resultDialog.setPositiveListener { di, _ -> di.dismiss() }
        // Not cancelable, so the result can only be closed with the confirm button.
        resultDialog.isCancelable = false
        resultDialog.show(parentFragmentManager, null)
    }

    /**
     * 展示生日设置结果
     * @param birthday 生日
     */
    private fun showBirthdaySet(birthday: String) {
        // For example, "19900105" is shown as "1990年1月5日", and the text and icon are locked so the
        // date cannot be picked again.
        mBirthdayText.text = formatDisplayDate(birthday)
        mBirthdayText.isEnabled = false
        mSetBirthdayImage.visibility = View.INVISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays disabled until a date is picked or the precheck returns status 1.
        mApplyButton.isEnabled = false

        // Read once when the view is created, so the picker always opens on the current date
        // rather than on the last chosen one.
        val calendar = Calendar.getInstance()

        // The same listener is attached to both the text and the icon, so either one opens the
        // picker.
        val listener = View.OnClickListener { view ->
            val dialog = DatePickerDialog(
                view.context,
                R.style.AppTheme_DatePicker,
                { _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
                    this.year = year
                    this.month = month
                    this.dayOfMonth = dayOfMonth
                    "选择生日: $year$month$dayOfMonth"
                    // Each selection overwrites the stored fields and enables the button as "确认"
                    // for the save step.
                    mSetBirthdayText.text = formatBirthday(year, month, dayOfMonth, true)
                    setApplyButton(true, "确认")
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            dialog.show()
        }

        mSetBirthdayText.setOnClickListener(listener)
        mSetBirthdayImage.setOnClickListener(listener)

        // Three cases: with no birthday set, ask for confirmation and save; with a birthday set
        // but status 1 not yet seen, show a toast; otherwise claim the gift.
        mApplyButton.setOnClickListener { v: View ->
            if (!isBirthdaySet) {
                val dialog = MessageDialogFragment.newInstance(
                    "确认设置",
                    "设置生日后，每年生日会有礼物喔!设置后不可更改哦~",
                    null
                )
                dialog.setPositiveListener { di, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        doQuestSetBirthday(null, null)
                    }
                    di.dismiss()
                }
                dialog.show(parentFragmentManager, null)
            } else if (!isBirthdayToday) {
                ToastUtil.showToast(v.context, "今天还不是您的生日哦")
            } else {
                doGetPresent()
            }
        }

        // Called last, so all click listeners exist before the server result can change the button
        // state.
        doGetBirthdaySetStatus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.user_fragment_set_birthday, container, false)
    }
}
