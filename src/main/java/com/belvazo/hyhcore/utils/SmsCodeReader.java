package com.belvazo.hyhcore.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the code out of an incoming SMS (its first run of 6 digits) while registered, so that a
 * screen can fill it in for the user.
 */
public class SmsCodeReader extends BroadcastReceiver {

    public interface Callback {
        void onCodeReceived(String code);
    }

    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");

    private Callback callback;

    public SmsCodeReader(Context context) {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public static void register(Context context, SmsCodeReader reader) {
        if (context != null && reader != null) {
            context.registerReceiver(reader, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
        }
    }

    /** Does nothing for a reader that is not registered. */
    public static void unregister(Context context, SmsCodeReader reader) {
        if (context == null || reader == null) {
            return;
        }
        try {
            context.unregisterReceiver(reader);
        } catch (IllegalArgumentException notRegistered) {
            // not registered
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback == null) {
            return;
        }
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) {
            return;
        }
        StringBuilder body = new StringBuilder();
        for (SmsMessage message : messages) {
            if (message != null && message.getMessageBody() != null) {
                body.append(message.getMessageBody());
            }
        }
        Matcher matcher = CODE.matcher(body);
        if (matcher.find()) {
            callback.onCodeReceived(matcher.group());
        }
    }
}
