/*
 * Sets up a countdown button for SMS codes at construction. It reads the tick text and tick color
 * from the SmsCodeButton attributes, falling back to a string resource and a grey color. It gives
 * the button a default label when none is set and a blue text color. It then sets a 30000 ms
 * countdown with 1000 ms ticks that resets on completion.
 */
package com.belvazo.hyhcommon.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.belvazo.hyhcommon.R
import com.belvazo.viewlib.CountdownButton
import java.util.concurrent.TimeUnit

class SmsCodeButton(context: Context, attrs: AttributeSet): CountdownButton(context, attrs){
    override val preauthCode: String? = null

    init {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.SmsCodeButton)?.let { array ->
                if (array.getColor(R.styleable.SmsCodeButton_onTickTextColor, -1) == -1) {
                    onTickTextColor = Color.parseColor("#999999")
                }
                onTickText = array.getString(R.styleable.SmsCodeButton_onTickText)
                        ?: resources.getString(R.string.sms_code_on_tick_text)
                array.recycle()
            }
        }
        // This runs after the attributes are read, so text given in XML is kept and only a blank
        // label gets the default.
        if(text.isNullOrBlank()) setText(R.string.sms_code_init_text)
        setTextColor(Color.parseColor("#0086d0"))
        resetOnComplete = true
        setDuration(30000, TimeUnit.MILLISECONDS)
        // Tick listener without callbacks, ticking every 1000 ms.
        setTickListener(object : CountdownButton.TickListener {}, 1000)
    }
}
