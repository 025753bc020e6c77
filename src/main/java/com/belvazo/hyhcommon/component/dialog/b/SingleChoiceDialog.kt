/*
 * Shows a single-choice dialog built from text items added before display, where each item becomes
 * a RadioButton whose view id and child position both equal its list index. The checked index
 * starts from selectedIndex and follows the user's checks. The OK button uses that index to find
 * the button and pass it, with the index, to the click listener. Items, title, message and
 * listener are read once in onViewCreated, so they must be set before the view is built.
 */
package com.belvazo.hyhcommon.component.dialog.b

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.belvazo.hyhcommon.R
import com.belvazo.hyhcommon.utils.dpToPx
import org.jetbrains.anko.windowManager

/**
 * 单选对话框
 */
class SingleChoiceDialog : DialogFragment() {
    /**
     * Item order is what ties the data to the view: item i becomes a RadioButton with id i at
     * child position i.
     */
    private val items = mutableListOf<CharSequence>()

    private var title: CharSequence? = "提示"
    private var message: CharSequence? = null

    /**
     * Defaults to 0, so the first item is checked unless a caller chooses otherwise; each user
     * check rewrites it.
     */
    private var selectedIndex = 0

    private var itemClickListener: ((item: RadioButton, index: Int) -> Unit)? = null

    fun addItem(item: CharSequence) {
        addItemAndMaybeSelect(item, false)
    }

    fun addItemAndMaybeSelect(item: CharSequence, select: Boolean) {
        items += item
        if (select) {
            // The item was just appended, so lastIndexOf returns its new position even if an equal
            // item came earlier; adding "A" twice, selecting the second, gives 1.
            selectedIndex = items.lastIndexOf(item)
        }
    }

    fun getItems(): List<CharSequence> = items

    /**
     * 选择条目监听。回调参数分别为选中的条目视图和选中条目在容器中的索引。
     *
     * 具体选中的是哪一个条目可以利用 `RadioButton#getText()`。
     */
    fun getItemClickListener(): ((item: RadioButton, index: Int) -> Unit)? = itemClickListener

    /**
     * No range check is made; an index with no matching child checks nothing, and OK then skips
     * the listener.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun setMessage(message: CharSequence?) {
        this.message = message
    }

    /**
     * 选择条目监听。回调参数分别为选中的条目视图和选中条目在容器中的索引。
     *
     * 具体选中的是哪一个条目可以利用 `RadioButton#getText()`。
     */
    fun setItemClickListener(listener: ((item: RadioButton, index: Int) -> Unit)?) {
        itemClickListener = listener
    }

    fun setTitle(title: CharSequence?) {
        this.title = title
    }

    override fun onStart() {
        super.onStart()

        // 设置dialog的大小和背景
        val dialog = dialog
        if (dialog != null) {
            val dm = DisplayMetrics()
            // On a 1080 px wide display the window becomes 972 px wide, while its height follows
            // the content.
            dialog.context.windowManager.defaultDisplay.getMetrics(dm)

            dialog.window?.apply {
                setBackgroundDrawableResource(android.R.color.white)
                setLayout(
                    (dm.widthPixels * 0.9f).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes the window's own title bar, since the inflated layout has its own title view.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return inflater.inflate(R.layout.common_dialog_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 条目选中/未选中状态的配色方案
        val colorStates = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            ContextCompat.getColor(view.context, R.color.themeColorPrimary),
            0xFF666666.toInt()
        )
        // ColorStateList takes the first state set that matches, so a checked button gets the
        // theme primary color and any other gets gray; the one list tints both text and button.
        val colorStateList = ColorStateList(colorStates, colors)

        val views = mutableListOf<RadioButton>()
        items.forEachIndexed { index, item ->
            views += RadioButton(view.context).apply {
                text = item
                // Using the index as id lets check(selectedIndex) and the checked-change callback
                // work in indexes directly.
                id = index
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(colorStateList)
                // buttonTintList 是5.0后新增API
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    buttonTintList = colorStateList
                }
            }
        }

        // addRadioButtons
        views.forEachIndexed { index, v ->
            val lp = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // 从第二条视图开始增加margin
            if (index > 0) {
                lp.topMargin = view.context.dpToPx(5f)
            }
            view.findViewById<RadioGroup>(R.id.rv_dialog_items).addView(v, lp)
        }

        // selectedItem
        view.findViewById<RadioGroup>(R.id.rv_dialog_items).apply {
            check(selectedIndex)

            setOnCheckedChangeListener { _, checkedId ->
                selectedIndex = checkedId
            }
        }

        // title
        if (this.title.isNullOrBlank()) {
            // A null, empty or whitespace-only title hides the title view entirely.
            view.findViewById<TextView>(R.id.tv_dialog_title).layoutParams.height = 0
            view.findViewById<TextView>(R.id.tv_dialog_title).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.tv_dialog_title).text = title
        }

        // message
        view.findViewById<TextView>(R.id.tv_dialog_content).apply {
            text = message
            visibility = if (message.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        // cancelButton
        view.findViewById<TextView>(R.id.btn_dialog_negative).apply {
            // The cancel button shows only for a cancelable dialog; otherwise OK is the only
            // button left.
            if (isCancelable) {
                text = "取消"
                setOnClickListener {
                    dismiss()
                }
            } else {
                visibility = View.GONE
            }
        }

        // okButton
        view.findViewById<TextView>(R.id.btn_dialog_positive).apply {
            text = "确定"
            setOnClickListener {
                // 使用选中的 index 来找选中项，而不要使用 checkedRadioButtonIndex，
                // 这个枚举坐标和containerChildView一一对应，只要排列好，就不会出错。
                view.findViewById<RadioGroup>(R.id.rv_dialog_items).also {
                    (it.getChildAt(selectedIndex) as? RadioButton)?.also { selectedItem ->
                        itemClickListener?.invoke(selectedItem, selectedIndex)
                    }
                }

                dismiss() // 在逻辑结束后 dismiss
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is invoked before dismiss, so it still runs; a reused instance needs
        // setItemClickListener again.
        itemClickListener = null
    }
}
