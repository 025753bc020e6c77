/*
 * Draws each key's label after KeyboardView finishes its own drawing, so the labels sit on top,
 * and skips keys that have no label.
 */
package com.belvazo.hyhcommon.view.keypad

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet

class SecureKeyboardView(context: Context, attrs: AttributeSet?) : KeyboardView(context, attrs) {
    private var textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textBounds: Rect = Rect()

    // 在按键中心绘制按键标签
    private fun drawKeyLabel(canvas: Canvas, key: Keyboard.Key) {
        val label = key.label?.toString() ?: return
        textPaint.getTextBounds(label, 0, label.length, textBounds)
        // drawText takes a baseline, so half the measured text height is added to the key's
        // vertical middle: a key at y 100, 60 high, with text 20 high gets baseline 140.
        canvas.drawText(label,
                key.x + key.width * 0.5f, key.y + key.height * 0.5f + textBounds.height() * 0.5f,
                textPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val keyboard = keyboard ?: return
        val keys = keyboard.keys ?: return
        for (key in keys) {
            drawKeyLabel(canvas, key)
        }
    }
}
