/*
 * TextView that, when pressed or started, disables itself and counts down a period, showing the
 * seconds left through a %d tick text. A CountDownTimer drives the ticks. start saves the idle
 * text and colors before overwriting them, and onFinish restores them and re-enables the button
 * only if it is repeatable. On attach the view observes the context's lifecycle so ON_DESTROY
 * cancels the timer. A StatusListener receives start, tick and finish events.
 */
package com.belvazo.viewlib

import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.util.concurrent.TimeUnit

open class CountdownButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : TextView(context, attrs, defStyleAttr), LifecycleObserver {

    private var timer: CountDownTimer? = null
    private var onTickText: String? = null
    private var onTickTextColor: Int = Color.WHITE
    /**
     * When false, the last tick text and tick color stay after the countdown ends.
     */
    private var resetOnComplete = true
    private var repeatable = true
    /**
     * Countdown length in milliseconds, 60 seconds by default; it takes effect on the next start.
     */
    private var periodMillis = 60_000L
    /**
     * Tick interval given to CountDownTimer, set by setTickListener or setStatusListener.
     */
    private var intervalMillis = 1000L
    private var statusListener: StatusListener? = null
    /**
     * Saved by start and put back by onFinish when resetOnComplete is true.
     */
    private var idleText: CharSequence? = null
    private var idleTextColors: ColorStateList? = null

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            // Only these three attributes come from XML; period, interval and repeatable come from
            // setters.
            context.obtainStyledAttributes(attrs, R.styleable.CountdownButton)?.apply {
                resetOnComplete = getBoolean(R.styleable.CountdownButton_resetOnComplete, true)
                onTickText = getString(R.styleable.CountdownButton_onTickText)
                onTickTextColor = getColor(R.styleable.CountdownButton_onTickTextColor, Color.WHITE)

                recycle()
            }
        }
        // A tick text from XML without %d fails here with IllegalArgumentException at inflation.
        onTickText?.let { checkFormat(it) }
    }

    fun setOnTickText(text: String?) {
        // Checked before storing, so a rejected text leaves the previous one in place.
        text?.let { checkFormat(it) }
        onTickText = text
    }

    fun setOnTickTextColor(color: Int) {
        onTickTextColor = color
    }

    fun setResetOnComplete(reset: Boolean) {
        resetOnComplete = reset
    }

    /**
     * Whether the button can be pressed again once a countdown has finished.
     */
    fun setRepeatable(repeatable: Boolean) {
        this.repeatable = repeatable
    }

    fun setPeriod(num: Long, unit: TimeUnit) {
        periodMillis = unit.toMillis(num)
    }

    fun setMaxCountDown(num: Long, unit: TimeUnit) {
        setPeriod(num, unit)
    }

    /**
     * A press starts the countdown (when none is running) before the click listener runs.
     */
    override fun performClick(): Boolean {
        // A running timer is left alone, so a press mid-countdown never restarts it.
        if (timer == null) start()
        return super.performClick()
    }

    /**
     * Shows the tick text with the seconds left every interval, then restores the button.
     */
    fun start() {
        // Cancelling first keeps at most one timer alive when start is called directly.
        cancelTimer()
        idleText = text
        idleTextColors = textColors
        isEnabled = false
        setTextColor(onTickTextColor)
        statusListener?.onStart(this)
        // Shows the full period at once, so the text changes before the timer's first tick
        // arrives.
        showRemaining(periodMillis)
        timer = object : CountDownTimer(periodMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                showRemaining(millisUntilFinished)
                statusListener?.onTick(this@CountdownButton, millisUntilFinished)
            }

            override fun onFinish() {
                // Cleared first so the next performClick can start a new countdown.
                timer = null
                if (resetOnComplete) {
                    text = idleText
                    idleTextColors?.let { setTextColor(it) }
                }
                isEnabled = repeatable
                statusListener?.onFinish(this@CountdownButton)
            }
        }.start()
    }

    private fun showRemaining(millis: Long) {
        // Adding 999 ms before truncating rounds up: 59,001 ms shows 60, 1 ms shows 1, and 59,000
        // ms shows 59.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis + 999)
        // Without a tick text, the bare number of seconds is shown.
        text = onTickText?.let { String.format(it, seconds) } ?: seconds.toString()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is added on each attach; the owner is the context or its base context.
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        cancelTimer()
    }

    open fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    fun setTickListener(listener: TickListener, delay: Long) {
        // The running timer keeps its own interval, so this applies from the next start.
        intervalMillis = delay
    }

    fun setStatusListener(listener: StatusListener?, interval: Long) {
        statusListener = listener
        intervalMillis = interval
    }

    private val lifecycleOwner: LifecycleOwner?
        get() {
            val activity = context
            // Checks the context, then one level of ContextWrapper; deeper wrapping yields null
            // and no observer.
            if (activity is LifecycleOwner) return activity as? LifecycleOwner
            if (activity is ContextWrapper && activity.baseContext is LifecycleOwner) {
                return activity.baseContext as LifecycleOwner
            }
            return null
        }

    private companion object TickTextValidator {
        private fun checkFormat(input: String) {
            // Only the presence of %d is checked.
            require(input.contains("%d")) { "OnTickText must contains a %d to be replaced with time" }
        }
    }

    interface TickListener {
    }

    interface StatusListener {
        fun onStart(btn: CountdownButton)

        /**
         * remaining is in milliseconds, as CountDownTimer reports it.
         */
        fun onTick(btn: CountdownButton, remaining: Long)

        fun onFinish(btn: CountdownButton)
    }
}
