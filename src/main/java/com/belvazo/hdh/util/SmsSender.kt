/*
 * Sends one text message using a Context passed in per call instead of stored state. Its results
 * are tagged with the same action strings that receivers registered through SmsBroadcastManager
 * listen for.
 */
package com.belvazo.hdh.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.telephony.SmsManager
import android.util.Log

object SmsSender {
    @JvmStatic
    fun sendSms(context: Context, address: String, message: String) {
        val smsManager = SmsManager.getDefault()
        try {
            // This literal equals SmsBroadcastManager.sendAction, so those receivers get the sent
            // result.
            val sent = Intent("sms_send_intent_action")
            val delivery = Intent(SmsBroadcastManager.deliverAction)
            //短信直接发送
            smsManager.sendTextMessage(address, null, message, PendingIntent.getBroadcast(context, 0, sent, 0), PendingIntent.getBroadcast(context, 0, delivery, 0))
        } catch (e: Exception) {
            // The failure broadcast below carries RESULT_ERROR_GENERIC_FAILURE as its initial
            // result code, which is what the receiver reads.
            val error = "sendMessage exception: " + Log.getStackTraceString(e)
            Log.e("SmsSender", error)
            // The send receiver reports the failure, as it does when the radio fails.
            context.sendOrderedBroadcast(Intent("sms_send_intent_action"), null, null, null, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null, null)
        }
    }
}
