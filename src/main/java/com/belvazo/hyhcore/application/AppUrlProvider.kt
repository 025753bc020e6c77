package com.belvazo.hyhcore.application

import android.content.Context
import android.net.Uri
import com.belvazo.hyhcommon.utils.getChannel as readChannel
import com.belvazo.hyhcommon.utils.getChannelId as readChannelId
import com.belvazo.hyhcore.net.RemoteHelper

/**
 * The app server's address as the transport uses it (the AppConfig's base URL), and the build's
 * channel.
 */
object AppUrlProvider {
    @JvmStatic
    fun getServerUrl(context: Context): String = RemoteHelper.baseUrl

    @JvmStatic
    fun getBaseUrl(context: Context): String = RemoteHelper.baseUrl

    @JvmStatic
    fun getServerHost(context: Context): String? = Uri.parse(RemoteHelper.baseUrl).host

    @JvmStatic
    fun getChannelId(context: Context): Int = readChannelId(context)

    @JvmStatic
    fun getChannel(context: Context): String = readChannel(context)
}
