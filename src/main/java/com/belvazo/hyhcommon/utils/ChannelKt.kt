/*
 * Reads packaging channel information embedded in the installed APK and supplies fixed defaults
 * when no channel data is present.
 */
@file:JvmName("ChannelKt")

package com.belvazo.hyhcommon.utils

import android.content.Context
import com.meituan.android.walle.WalleChannelReader

fun getChannelId(context: Context): Int {
    // A missing channelId entry yields 1, while a present but non-numeric value makes toInt throw
    // NumberFormatException.
    val channelId = WalleChannelReader.get(context, "channelId")
    return channelId?.toInt() ?: 1
}

fun getChannel(context: Context): String {
    return WalleChannelReader.getChannel(context) ?: "hb10086"
}
