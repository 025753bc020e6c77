/*
 * Item decoration for the stored-user dropdown that indents each row to line up with the text of
 * the phone field and draws a one-dp divider at each row's bottom edge. The fragment is kept so
 * the indent can be read from its phone EditText on every layout pass, and recyclerView supplies
 * the context for the colour and size lookups.
 */
package com.belvazo.hyhauth.auth.fragment

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import com.belvazo.hyhauth.R
import com.belvazo.hyhcore.utils.CommonUtils

internal class DividerDecoration(
        private val recyclerView: RecyclerView,
        private val fragment: PhoneNoQueryFragment,
        private val view: View) : RecyclerView.ItemDecoration() {

    private val paint = Paint()
    private val dividerHeight: Int

    init {
        paint.color = ContextCompat.getColor(recyclerView.context, R.color.auth_phone_list_divider)
        dividerHeight = CommonUtils.dpToPixel(recyclerView.context, 1f)
    }

    /**
     * The indent is the width of the phone field's left compound drawable plus its drawable
     * padding, e.g. a 48px icon with 8px padding gives 56px; the field must have a left drawable
     * for this to work.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        fragment.requireView().findViewById<EditText>(R.id.etPhoneNo).apply {
            outRect.left = compoundDrawables[0].intrinsicWidth + compoundDrawablePadding
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State?) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val left = child.left.toFloat()
            val right = child.right.toFloat()
            // The line spans the child's full width and stays within the last dividerHeight pixels
            // above the child's bottom.
            val top = child.bottom.toFloat() - dividerHeight
            val bottom = child.bottom.toFloat()
            c.drawLine(left, top, right, bottom, paint)
        }
    }
}
