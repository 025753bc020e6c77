/*
 * Drives a call screen that lists call records loaded through CallRecordViewModel. It also offers
 * a dial pad that slides up from the bottom, and a choose-number panel listing the host activity's
 * sub items, any of which places the call. initViews registers the records observer, builds both
 * adapters and the listeners, then after layout pushes both panels down by their own height and
 * sets their flags to match. Each panel's show and hide pair shares a shown flag and an animating
 * flag; because every move is a relative translationYBy, these flags are what stop the panels from
 * drifting. inputBuilder holds the typed number for the keypad, erase, record selection and
 * dialing, and onRefresh reloads records after a delay.
 */
package com.belvazo.hdh.fragment

import android.animation.Animator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hdh.R
import com.belvazo.hdh.adapter.CallRecordAdapter
import com.belvazo.hdh.adapter.SubNumberAdapter
import com.belvazo.hdh.entity.HdhSubPhoneInfoItem
import com.belvazo.hdh.listener.AddressListener
import com.belvazo.hdh.listener.Refreshable
import com.belvazo.hdh.listener.SubItemListener
import com.belvazo.hdh.util.SubPhoneUtils
import com.belvazo.hdh.viewmodel.CallRecordViewModel
import com.belvazo.hyhcommon.utils.notification.ToastUtil

/**
 * Implementing Refreshable lets the host ask this fragment to reload its records through
 * onRefresh.
 */
class CallFragment : HBaseFragment(), Refreshable {
    companion object Factory {
        fun createInstance(): CallFragment = CallFragment()
    }

    private val viewModel: CallRecordViewModel by viewModels()
    private lateinit var callInfoAdapter: CallRecordAdapter
    private lateinit var chooseNumAdapter: SubNumberAdapter
    /**
     * True while the dial pad sits translated down by its own height, which is how initViews
     * leaves it; showKeyboardPanel and resetInputTo need it true and clear it, and
     * hideKeyboardPanel needs it false and sets it again.
     */
    private var keyboardShown = false
    /**
     * Set from animation start until end or cancel; every dial pad move is refused while it is
     * set, so repeated taps cannot stack two relative translations.
     */
    private var keyboardAnimating = false
    /**
     * Uses the same convention as keyboardShown, for the choose-number panel: true means the panel
     * is pushed down off its bottom edge.
     */
    private var chooseNumShown = false
    private var chooseNumAnimating = false
    /**
     * Only source of the typed number; tv_dial_input is rewritten from it after every change.
     */
    private val inputBuilder = StringBuilder()

    override fun getLayoutId(): Int =
        R.layout.fragment_hdh_call

    override fun initViews(view: View) {
        // 适配器和监听器设置
        viewModel.callRecords.observe(this) { records ->
            if (!::callInfoAdapter.isInitialized) return@observe
            // The observer is registered before the early return below, so it can fire when the
            // adapters were never built, and the isInitialized check above drops those updates. A
            // null list shows the no-data text, while any non-null list, even an empty one, shows
            // the list.
            if (records != null) {
                val message = "Received ${records.size} results"
                updateEmptyState(2)
                callInfoAdapter.setRecords(records)
                callInfoAdapter.notifyDataSetChanged()
            } else {
                updateEmptyState(1)
            }
        }
        val subItems = hostActivity?.getSubItems()
        // If the host exists and getSubItems() returns an empty list, the fragment shows no-data
        // and wires nothing else. If it returns null, setup continues, and the load in the post
        // block is skipped.
        if (hostActivity == null || subItems != null && subItems.isEmpty()) {
            updateEmptyState(1)
            return
        }
        setupDialPadListeners()
        callInfoAdapter = CallRecordAdapter(view.context).apply {
            setListener(object : AddressListener {
                override fun onAddressSelected(number: String) {
                    resetInputTo(number)
                }
            })
        }
        setupCallList(callInfoAdapter)
        chooseNumAdapter = SubNumberAdapter(view.context)
        // Posting defers this until after layout, so height is measured; translating each panel by
        // its full height hides it just below its bottom edge, which is the state the flags now
        // record.
        view.post {
            requireView().findViewById<View>(R.id.layout_dial_keyboard).translationY = requireView().findViewById<View>(R.id.layout_dial_keyboard).height.toFloat()
            requireView().findViewById<View>(R.id.layout_dial_choose_num).translationY = requireView().findViewById<View>(R.id.layout_dial_choose_num).height.toFloat()
            keyboardShown = true
            chooseNumShown = true
            // 数据刷新（只有有副号时才有效抓取记录）
            if (hostActivity?.getSubItems()?.isNotEmpty() == true) {
                viewModel.loadCallRecords(hostActivity?.getSubItems())
            }
        }
    }

    private fun setupCallList(adapter: CallRecordAdapter) {
        requireView().findViewById<RecyclerView>(R.id.rv_call_list).apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // Draws a thin divider under each row, inset from both sides.
        requireView().findViewById<RecyclerView>(R.id.rv_call_list).addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Converted to pixels at the device density; at density 3 this is 2.1 px, and the
            // offset below truncates it to 2 px while the drawn rect keeps 2.1.
            private val dividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.7f, resources.displayMetrics)
            private val dividerInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics)

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Reserves the divider's height below every child so the drawn rect does not
                // overlap the next row.
                outRect.bottom = dividerHeight.toInt()
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = ContextCompat.getColor(parent.context, R.color.dividing_line)
                }
                val leftInset = dividerInset
                // 转换 childCount 为可迭代列表
                (0 until parent.childCount).mapNotNull { i -> parent.getChildAt(i) }.forEach { child ->
                    val top = child.bottom.toFloat()
                    val bottom = top + dividerHeight
                    // The rect spans from the row's bottom edge down by dividerHeight, and from
                    // dividerInset on the left to dividerInset short of the child's right; at
                    // density 3 both insets are 60 px.
                    c.drawRect(leftInset, top, child.right - dividerInset, bottom, paint)
                }
            }
        })
    }

    /**
     * State 1 shows the no-data text and hides the list, state 2 does the reverse, and any other
     * value changes nothing.
     */
    private fun updateEmptyState(state: Int) {
        when (state) {
            1 -> {
                requireView().findViewById<ViewGroup>(R.id.rv_call_list).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE
            }
            2 -> {
                requireView().findViewById<ViewGroup>(R.id.rv_call_list).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_no_data).visibility = View.GONE
            }
        }
    }

    private fun setupDialPadListeners() {
        // 按键输入处理
        requireView().findViewById<TextView>(R.id.dial_0).setOnClickListener { appendToInput("0") }
        requireView().findViewById<TextView>(R.id.dial_1).setOnClickListener { appendToInput("1") }
        requireView().findViewById<TextView>(R.id.dial_2).setOnClickListener { appendToInput("2") }
        requireView().findViewById<TextView>(R.id.dial_3).setOnClickListener { appendToInput("3") }
        requireView().findViewById<TextView>(R.id.dial_4).setOnClickListener { appendToInput("4") }
        requireView().findViewById<TextView>(R.id.dial_5).setOnClickListener { appendToInput("5") }
        requireView().findViewById<TextView>(R.id.dial_6).setOnClickListener { appendToInput("6") }
        requireView().findViewById<TextView>(R.id.dial_7).setOnClickListener { appendToInput("7") }
        requireView().findViewById<TextView>(R.id.dial_8).setOnClickListener { appendToInput("8") }
        requireView().findViewById<TextView>(R.id.dial_9).setOnClickListener { appendToInput("9") }
        requireView().findViewById<TextView>(R.id.dial_star).setOnClickListener { appendToInput("*") }
        requireView().findViewById<TextView>(R.id.dial_sharp).setOnClickListener { appendToInput("#") }

        // 删除和隐藏处理
        requireView().findViewById<RelativeLayout>(R.id.dial_erase).setOnClickListener {
            // Erasing on an empty input does nothing; otherwise the last character is dropped and
            // the display is refreshed.
            if (inputBuilder.isNotEmpty()) {
                inputBuilder.deleteCharAt(inputBuilder.length - 1)
                requireView().findViewById<TextView>(R.id.tv_dial_input).text = inputBuilder.toString()
            }
        }
        requireView().findViewById<RelativeLayout>(R.id.dial_hide).setOnClickListener {
            hideKeyboardPanel()
        }

        // Rebuilds the choose-number list and listener on every tap and opens the panel even
        // without sub items; in that case it also shows a toast, and the panel holds an empty
        // list.
        requireView().findViewById<RelativeLayout>(R.id.dial_dodial).setOnClickListener { view ->
            val subItems = hostActivity?.getSubItems()?.takeIf { it.isNotEmpty() }
            setupChooseNumList()
            showChooseNumPanel()
            if (subItems == null) {
                ToastUtil.showToast(view.context, "和多号信息异常或暂无副号")
            }
        }
        // Opens the dial pad only when the host has a non-empty sub item list; otherwise it shows
        // a hint toast.
        requireView().findViewById<ImageView>(R.id.iv_dial).setOnClickListener { view ->
            val subItems = hostActivity?.getSubItems()?.takeIf { it.isNotEmpty() }
            if (subItems == null) {
                ToastUtil.showToast(view.context, getString(R.string.no_subnum_new_message_hint))
            } else {
                showKeyboardPanel()
            }
        }
        // Taps on the blank area beside the dial pad close it, just as the hide key does.
        requireView().findViewById<View>(R.id.view_dial_blank).setOnClickListener {
            hideKeyboardPanel()
        }
        requireView().findViewById<TextView>(R.id.rv_cancel).setOnClickListener {
            hideChooseNumPanel()
        }
        requireView().findViewById<View>(R.id.view_choosenum_blank).setOnClickListener {
            hideChooseNumPanel()
        }
    }

    private fun hideKeyboardPanel() {
        // Hiding needs the pad to be up (flag false) and idle; on end the flag returns to true,
        // while a cancel only clears the animating flag and leaves the shown flag unchanged.
        if (!keyboardShown && !keyboardAnimating) {
            requireView().findViewById<View>(R.id.layout_dial_keyboard).animate().translationYBy(requireView().findViewById<View>(R.id.layout_dial_keyboard).height.toFloat())
                .setInterpolator(AccelerateInterpolator(2f))
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        keyboardAnimating = true
                    }
                    override fun onAnimationEnd(animation: Animator) {
                        keyboardAnimating = false
                        keyboardShown = true
                    }
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {
                        keyboardAnimating = false
                    }
                }).start()
        }
    }

    private fun showKeyboardPanel() {
        if (keyboardShown && !keyboardAnimating) {
            requireView().findViewById<View>(R.id.layout_dial_keyboard).animate().translationYBy(-requireView().findViewById<View>(R.id.layout_dial_keyboard).height.toFloat())
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        keyboardAnimating = true
                    }
                    override fun onAnimationEnd(animation: Animator) {
                        keyboardAnimating = false
                        keyboardShown = false
                    }
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {
                        keyboardAnimating = false
                    }
                }).setInterpolator(DecelerateInterpolator(2f)).start()
        }
    }

    private fun showChooseNumPanel() {
        if (chooseNumShown && !chooseNumAnimating) {
            // The cover is made visible before the slide starts, and hideChooseNumPanel removes it
            // at once, before its own slide begins.
            requireView().findViewById<View>(R.id.view_choosenum_cover).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.layout_dial_choose_num).animate()
                .translationYBy(-requireView().findViewById<View>(R.id.layout_dial_choose_num).height.toFloat())
                .setInterpolator(DecelerateInterpolator(2f))
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // The panel is disabled for the duration of the slide and enabled again
                        // when it ends.
                        requireView().findViewById<View>(R.id.layout_dial_choose_num).isEnabled = false
                        chooseNumAnimating = true
                    }
                    override fun onAnimationEnd(animation: Animator) {
                        // Uses the nullable view because the animation can end after the
                        // fragment's view is gone, where requireView would throw.
                        view?.findViewById<View>(R.id.layout_dial_choose_num)?.isEnabled = true
                        chooseNumShown = false
                        chooseNumAnimating = false
                    }
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {
                        chooseNumAnimating = false
                    }
                }).start()
        }
    }

    private fun hideChooseNumPanel() {
        if (!chooseNumShown && !chooseNumAnimating) {
            requireView().findViewById<View>(R.id.view_choosenum_cover).visibility = View.GONE
            requireView().findViewById<View>(R.id.layout_dial_choose_num).animate()
                .translationYBy(requireView().findViewById<View>(R.id.layout_dial_choose_num).height.toFloat())
                .setInterpolator(AccelerateInterpolator(2f))
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        requireView().findViewById<View>(R.id.layout_dial_choose_num).isEnabled = false
                        chooseNumAnimating = true
                    }
                    override fun onAnimationEnd(animation: Animator) {
                        view?.findViewById<View>(R.id.layout_dial_choose_num)?.isEnabled = true
                        chooseNumShown = true
                        chooseNumAnimating = false
                    }
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {
                        chooseNumAnimating = false
                    }
                }).start()
        }
    }

    private fun setupChooseNumList() {
        val subItems = hostActivity?.getSubItems()
        // 设置适配器数据和交互
        chooseNumAdapter.setList((subItems ?: ArrayList<HdhSubPhoneInfoItem>()) as ArrayList<HdhSubPhoneInfoItem>)
        chooseNumAdapter.setType("拨打")
        chooseNumAdapter.setListener(object : SubItemListener {
            override fun onSubItemSelected(context: Context, position: Int, item: HdhSubPhoneInfoItem) {
                // 副号开机时才拨打
                if (SubPhoneUtils.isPowerOnNow(item)) {
                    val currentNum = requireView().findViewById<TextView>(R.id.tv_dial_input).text.toString()
                    // The row position is passed as the index that is spliced into the dialed
                    // string.
                    callNumber(context, currentNum, position)
                } else {
                    ToastUtil.showToast(context, "当前号码已关机，请至[管理]页面查看详情")
                }
            }
        })
        // 设置RecyclerView
        requireView().findViewById<RecyclerView>(R.id.rv_num_list).apply {
            adapter = chooseNumAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    private fun callNumber(context: Context, numberToDial: String, index: Int) {
        val callIntent = Intent(Intent.ACTION_CALL)
        // The dialed string is "12583", then the decimal position, then the typed number; position
        // 1 with input "5551234" gives "1258315551234".
        callIntent.data = Uri.fromParts("tel", "12583" + index + numberToDial, null)
        try {
            startActivity(callIntent)
        } catch (e: ActivityNotFoundException) {
            val dialIntent = Intent(Intent.ACTION_DIAL).setData(Uri.fromParts("tel", "12583" + index + numberToDial, null))
            context.startActivity(dialIntent)
        }
    }

    private fun appendToInput(digit: String) {
        inputBuilder.append(digit)
        val displayText = inputBuilder.toString()
        requireView().findViewById<TextView>(R.id.tv_dial_input).text = displayText
    }

    private fun resetInputTo(digit: String) {
        // Acts only when the dial pad is down and idle; otherwise the selected record is ignored
        // and the current input is left untouched.
        if (keyboardShown && !keyboardAnimating) {
            // Clears the whole buffer, so the selected number replaces the input rather than being
            // appended to it.
            inputBuilder.delete(0,inputBuilder.length)
            inputBuilder.append(digit)
            requireView().findViewById<TextView>(R.id.tv_dial_input).text = inputBuilder.toString()
            requireView().findViewById<View>(R.id.layout_dial_keyboard).animate().translationYBy(-requireView().findViewById<View>(R.id.layout_dial_keyboard).height.toFloat())
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        keyboardAnimating = true
                    }
                    override fun onAnimationEnd(animation: Animator) {
                        keyboardAnimating = false
                        keyboardShown = false
                    }
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {
                        keyboardAnimating = false
                    }
                }).setInterpolator(DecelerateInterpolator(2f)).start()
        }
    }

    override fun onRefresh() { // 延迟刷新
        // Waits 1000 ms before loading; if the view is already null nothing is scheduled, and sub
        // items are checked again when the delay ends.
        view?.postDelayed({
            val subItems = hostActivity?.getSubItems()?.takeIf { it.isNotEmpty() }
            if (subItems != null) {
                viewModel.loadCallRecords(subItems)
            }
        }, 1000)
    }
}
