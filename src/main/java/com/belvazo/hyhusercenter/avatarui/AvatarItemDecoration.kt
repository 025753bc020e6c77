package com.belvazo.hyhusercenter.avatarui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhusercenter.R
import org.jetbrains.anko.dip

/**
 * Spaces the avatar grid and rings the avatar at [selectedPosition] (-1: none selected).
 */
class AvatarItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    var selectedPosition = -1

    private val space = context.dip(8)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = context.dip(2).toFloat()
        color = ContextCompat.getColor(context, R.color.themeColorPrimary)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (selectedPosition >= 0 && parent.getChildAdapterPosition(child) == selectedPosition) {
                val radius = minOf(child.width, child.height) / 2f
                c.drawCircle((child.left + child.right) / 2f, (child.top + child.bottom) / 2f, radius, paint)
            }
        }
    }
}
