package com.belvazo.hyhcore.views

import android.graphics.Typeface
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * The views of [PopupDialog]: title, content, extra content, and a row of the negative and the
 * positive button.
 */
class PopupDialogUi {
    lateinit var titleView: TextView
    lateinit var contentView: TextView
    lateinit var extraContentView: TextView
    lateinit var negativeButton: Button
    lateinit var positiveButton: Button

    fun setup(ui: AnkoContext<*>) = with(ui) {
        verticalLayout {
            val padding = dip(16)
            setPadding(padding, padding, padding, padding)
            titleView = textView {
                textSize = 18f
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER
            }.lparams(matchParent, wrapContent)
            contentView = textView {
                textSize = 15f
                setPadding(0, padding, 0, 0)
            }.lparams(matchParent, wrapContent)
            extraContentView = textView {
                textSize = 13f
            }.lparams(matchParent, wrapContent)
            val buttons = LinearLayout(context)
            negativeButton = Button(context)
            positiveButton = Button(context)
            buttons.addView(negativeButton, LinearLayout.LayoutParams(0, wrapContent, 1f))
            buttons.addView(positiveButton, LinearLayout.LayoutParams(0, wrapContent, 1f))
            addView(buttons, LinearLayout.LayoutParams(matchParent, wrapContent).apply { topMargin = padding })
        }
    }
}
