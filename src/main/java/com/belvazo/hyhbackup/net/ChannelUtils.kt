/*
 * Reads the app's distribution channel from manifest meta-data key MOBILE_CHANNEL, returning the
 * default hbhyhapp whenever lookup fails.
 */
@file:JvmName("ChannelUtils")

package com.belvazo.hyhbackup.net

import android.content.Context
import android.content.pm.PackageManager

fun getChannel(context: Context): String {
    var channelValue = "hbhyhapp" // 如果解析失败默认渠道是hbhyhapp
    return try {
        val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // 通过key获取对应的渠道名
        channelValue = applicationInfo.metaData.getString("MOBILE_CHANNEL", "hbhyhapp")
        channelValue
    } catch (e: Exception) {
        channelValue
    }
}
