/*
 * Shows a single-choice list of strings as radio buttons inside the core_dialog_list layout. Items
 * and the starting selection are collected through addItem and setChecked before the view exists.
 * onViewCreated then creates one RadioButton per item with its id set to its index, so the group's
 * checked id is also the selected index. Confirming reports the selected button and index, then
 * dismisses; the cancel button appears only when the dialog is cancelable.
 */
package com.belvazo.hyhcore.views

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.content.ContextCompat
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.belvazo.hyhcore.R
import com.belvazo.hyhcore.utils.CommonUtils
import com.belvazo.hyhlibrary.util.Logger
import org.jetbrains.anko.windowManager

class RadioButtonDialog : DialogFragment() {
    /**
     * Insertion order sets each radio's index and id; items added after onViewCreated are not
     * shown.
     */
    private val mItems: MutableList<String> = mutableListOf()
    /**
     * Defaults to 0, so the first item is checked unless another is chosen.
     */
    private var selectedIndex: Int = 0
    var title: CharSequence? = "提示"
    var content: CharSequence? = null
    var onItemSelectListener: OnItemSelectListener? = null

    fun addItem(item: String) {
        addItem(item, false)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun addItem(item: String, checked: Boolean) {
        mItems.add(item)
        if (checked) {
            selectedIndex = mItems.lastIndexOf(item)
        }
    }

    /**
     * Read once in onViewCreated, so it must be called before the view is created to affect the
     * initial check.
     */
    fun setChecked(value: Int) {
        selectedIndex = value
    }

    override fun onStart() {
        super.onStart()
        // Does nothing when the fragment has no dialog. Otherwise it gives the window a white
        // background and 90% of the screen width.
        dialog?.run {
            val metrics = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(metrics)
            window.setBackgroundDrawableResource(android.R.color.white)
            window.setLayout((metrics.widthPixels * 0.9f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return inflater.inflate(R.layout.core_dialog_list, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.debug(TAG, "onViewCreated")
        // The checked state is listed first so it wins. The negated attribute means "not checked".
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
        val colors = intArrayOf(ContextCompat.getColor(view.context, R.color.themeColorPrimary), COLOR_UNCHECKED)
        val list = ColorStateList(states, colors)
        // Builds every button first, then adds them all to the group in order.
        mItems.mapIndexed { index, s ->
            RadioButton(view.context).apply {
                text = s
                // Setting the id to the index lets the checked-change callback and
                // check(selectedIndex) work directly with indices.
                id = index
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                setTextColor(list)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    buttonTintList = list
                }
            }
        }.forEachIndexed { index, radioButton ->
            val layoutParams = RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Spacing goes only between items, not above the first.
            if (index > 0) {
                layoutParams.topMargin = CommonUtils.dpToPx(view.context, 5f)
            }
            // view is non-null here because onViewCreated runs after onCreateView has returned it.
            this.view!!.findViewById<RadioGroup>(R.id.rv_dialog_items).addView(radioButton, layoutParams)
        }

        this.view!!.findViewById<RadioGroup>(R.id.rv_dialog_items).run {
            // Checked before the listener is attached, so the initial check is not reported
            // through it.
            check(selectedIndex)

            setOnCheckedChangeListener { _, i ->
                selectedIndex = i
            }
        }

        // Title defaults to "提示", so it is hidden only when a caller sets it to null or blank.
        if (title.isNullOrBlank()) {
            this.view!!.findViewById<TextView>(R.id.tv_dialog_title).run {
                layoutParams.height = 0
                visibility = View.GONE
            }
        } else {
            this.view!!.findViewById<TextView>(R.id.tv_dialog_title).run {
                text = title
            }
        }

        this.view!!.findViewById<TextView>(R.id.tv_dialog_content).run {
            text = content
            visibility = if (content.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        this.view!!.findViewById<TextView>(R.id.btn_dialog_negative).run {
            // isCancelable is the DialogFragment flag, so a non-cancelable dialog shows only the
            // confirm button.
            if (isCancelable) {
                text = "取消"
                setOnClickListener {
                    dismiss()
                }
            } else {
                visibility = View.GONE
            }
        }

        this.view!!.findViewById<TextView>(R.id.btn_dialog_positive).run {
            text = "确定"
            setOnClickListener {
                view.findViewById<RadioGroup>(R.id.rv_dialog_items).let {
                    // Looks up the child at position selectedIndex. If that child is missing or
                    // not a RadioButton, the listener is skipped but the dialog still dismisses.
                    val radio = it.getChildAt(selectedIndex) as? RadioButton
                    if (radio != null) onItemSelectListener?.onItemSelect(radio, selectedIndex)
                }
                dismiss()
            }
        }
    }

    interface OnItemSelectListener {
        fun onItemSelect(radio: RadioButton, index: Int)
    }


    companion object {
        /**
         * Raw ARGB int used as the unchecked colour for both text and button tint.
         */
        private const val COLOR_UNCHECKED = -10066330
        private const val TAG = "RadioButtonDialog"
    }
}
