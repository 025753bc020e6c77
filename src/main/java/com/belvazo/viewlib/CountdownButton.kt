package com.belvazo.viewlib

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.util.concurrent.TimeUnit

open class CountdownButton(context: Context, attrs: AttributeSet?) : TextView(context, attrs), LifecycleObserver {

    private var timer: CountDownTimer? = null
    private var onTickText: String? = null

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            // Every value must be read before recycle(), because the typed array cannot be used
            // after it is recycled.
            context.obtainStyledAttributes(attrs, R.styleable.CountdownButton)?.apply {
                val resetOnComplete = getBoolean(R.styleable.CountdownButton_resetOnComplete, true)
                onTickText = getString(R.styleable.CountdownButton_onTickText)
                val onTickTextColor = getColor(R.styleable.CountdownButton_onTickTextColor, Color.WHITE)

                recycle()
            }
        }
        // The tick text from XML is checked here, after recycling. A text without %d throws
        // IllegalArgumentException while the view is being built.
        onTickText?.let { checkFormat(it) }
    }

    /**
     * Null clears the tick text. Non-null text without %d throws IllegalArgumentException and is
     * not stored.
     */
    fun setOnTickText(text: String?) {
        text?.let { checkFormat(it) }
        onTickText = text
    }

    fun setOnTickTextColor(color: Int) {
    }

    fun setResetOnComplete(reset: Boolean) {
    }

    fun setPeriod(num: Long, unit: TimeUnit) {
        unit.toMillis(num)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        cancelTimer()
    }

    /**
     * Does nothing when no timer is running, so repeated calls are harmless.
     */
    open fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    fun setTickListener(listener: TickListener, delay: Long) {
    }

    /**
     * Checks the context itself, then only one ContextWrapper level down. Anything wrapped more
     * deeply yields null.
     */
    private val lifecycleOwner: LifecycleOwner?
        get() {
            val activity = context
            if (activity is LifecycleOwner) return activity as? LifecycleOwner
            if (activity is ContextWrapper && (activity as ContextWrapper).baseContext is LifecycleOwner) {
                return (activity as ContextWrapper).baseContext as LifecycleOwner
            }
            return null
        }

    private companion object TickTextValidator {
        private fun checkFormat(input: String) {
            require(input.contains("%d")) { "OnTickText must contains a %d to be replaced with time" }
        }
    }

    interface TickListener {
    }
}
