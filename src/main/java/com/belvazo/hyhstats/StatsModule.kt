/*
 * Hooks analytics into the module system: init creates the stats API client, initializes
 * TrackingService with the Application, starts a background fetch of config settings and registers
 * a listener that records a custom logon event for each login. Both the fetch and the logon
 * tracking swallow every exception, so analytics failures never reach the caller.
 */
package com.belvazo.hyhstats

import android.app.Application
import android.content.Context

import cn.kruan.moduleglue.core.AuthClient
import cn.kruan.moduleglue.core.AuthResultBuilder
import cn.kruan.moduleglue.module.Module
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.user.callback.UserCallback
import com.belvazo.hyhstats.api.StatsApi
import com.calnenix.mobile.analytics.TrackingService
import com.calnenix.mobile.analytics.WTCoreConfigSetting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StatsModule: Module {

    /**
     * Set in init before updateWebtrendConfig runs, which reads it from its coroutine.
     */
    private lateinit var mApi: StatsApi

    private fun trackLogon(user: HyhUser) {
        try {
            val param = HashMap<String, String>()
            param["WT.uid"] = "${user.userId}"
            param["WT.mobile"] = user.userName
            TrackingService.getInstance().trackCustomEvent("/Logon", "Logon", param)
        } catch (e: Exception) {

        }
    }

    override fun init(context: Context) {
        mApi = RemoteHelper.retrofit.create(StatsApi::class.java)

        (context.applicationContext as? Application)?.let {
            TrackingService.initialize(it)
        }

        // Update config
        updateWebtrendConfig()

        UserRepository.addListener(object : UserCallback {
            override fun onLogin(hyhUser: HyhUser, token: String?) {
                trackLogon(hyhUser)
            }

            override fun onPrivacyChanged(value: Boolean) {}
        })
    }

    private fun updateWebtrendConfig() {
        // Runs on the Default dispatcher in GlobalScope, so it is not cancelled with any lifecycle
        // and init returns before it finishes.
        GlobalScope.launch(Dispatchers.Default) {
            try {
                val settings = mApi.fetchCalnenixToken()
                settings.entries.forEach {
                    // Each returned entry is applied separately on the main thread.
                    withContext(Dispatchers.Main) {
                        WTCoreConfigSetting.setConfigSetting(it.key, it.value, true)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun createServiceProvider(): AuthResultBuilder? {
        return null
    }

    override fun registerRoutes(client: AuthClient) {

    }
}
