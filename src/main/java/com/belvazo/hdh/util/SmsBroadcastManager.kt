/*
 * The singleton holds the two caller-supplied receivers and the registering Context as shared
 * state. registerReceivers must therefore run before sendSms, and unregisterReceivers releases all
 * of it. The sent and delivered results reach those receivers only because the PendingIntents and
 * the receivers' filters use the same two action strings. A send that throws is reported to the
 * send receiver as a generic failure, like a failed transmission.
 */
package com.belvazo.hdh.util

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telephony.SmsManager
import android.util.Log

/**
 * Registers the receivers for SMS send/delivery results and sends SMS
 * with PendingIntents carrying the matching actions.
 */
object SmsBroadcastManager {

    val sendAction = "sms_send_intent_action"
    val deliverAction = "sms_deliver_intent_action"

    private var sendReceiver: BroadcastReceiver? = null
    private var deliverReceiver: BroadcastReceiver? = null
    /**
     * Set by registerReceivers and cleared by unregisterReceivers; sendSms builds both
     * PendingIntents and its failure broadcast from it.
     */
    private var context: Context? = null

    fun registerReceivers(sendReceiver: BroadcastReceiver, deliverReceiver: BroadcastReceiver, context: Context) {
        this.sendReceiver = sendReceiver
        this.deliverReceiver = deliverReceiver
        this.context = context
        context.registerReceiver(sendReceiver, IntentFilter(sendAction))
        context.registerReceiver(deliverReceiver, IntentFilter(deliverAction))
    }

    /**
     * Needs a prior registerReceivers call for its context; if context is still null when the
     * catch block runs, no failure broadcast is sent. Both PendingIntents use request code 0 but
     * stay distinct because their actions differ.
     */
    fun sendSms(address: String, message: String) {
        val smsManager = SmsManager.getDefault()
        try {
            val sent = Intent(sendAction)
            val delivered = Intent(deliverAction)
            smsManager.sendTextMessage(
                address,
                null,
                message,
                PendingIntent.getBroadcast(context, 0, sent, 0),
                PendingIntent.getBroadcast(context, 0, delivered, 0)
            )
        } catch (e: Exception) {
            val error = "sendMessage exception: " + Log.getStackTraceString(e)
            Log.e("SmsBroadcastManager", error)
            // The send receiver reports the failure, as it does when the radio fails.
            context?.sendOrderedBroadcast(Intent(sendAction), null, null, null, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null, null)
        }
    }

    /**
     * Any exception, such as from unregistering a receiver that was never registered, is dropped;
     * context is cleared only if both unregister calls succeed.
     */
    fun unregisterReceivers() {
        try {
            context?.unregisterReceiver(sendReceiver)
            context?.unregisterReceiver(deliverReceiver)
            context = null
        } catch (e: Exception) {
        }
    }
}
