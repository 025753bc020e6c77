package com.belvazo.hyhmodulehub

import android.content.Context
import android.content.Intent
import cn.kruan.moduleglue.ModuleRegistry
import cn.kruan.moduleglue.api.GlueApi
import cn.kruan.moduleglue.core.AuthClient
import cn.kruan.moduleglue.core.AuthResultBuilder
import cn.kruan.moduleglue.module.Module
import com.belvazo.hyhmodulehub.auth.ModuleLauncher
import com.belvazo.hyhmodulehub.navigation.ModuleService
import com.belvazo.hyhmodulehub.service.ActivityIntentProvider

/**
 * Test modules in place of the modules whose parts are not in the build yet (web, home, auth):
 * each serves one hub interface through the registry, as those modules do, and records its calls.
 */
object RecordingServices {
    val HOME = Intent("test.HOME")
    val LOGIN = Intent("test.LOGIN")
    val openedUrls = mutableListOf<String>()

    private class Serving(private val type: Class<*>, private val provided: GlueApi) : Module {
        override fun init(context: Context) {}
        override fun registerRoutes(client: AuthClient) {}
        override fun createServiceProvider() = object : AuthResultBuilder(type) {
            override fun createService() = provided
        }
    }

    fun register(context: Context) {
        openedUrls.clear()
        val registry = ModuleRegistry.getInstance()
        registry.register(context, Serving(ModuleService::class.java, object : ModuleService {
            override fun openUrl(context: Context, url: String, title: String?) {
                openedUrls += url
            }
        }))
        registry.register(context, Serving(ActivityIntentProvider::class.java, object : ActivityIntentProvider {
            override fun initMenus() {}
            override fun buildHomeIntent(context: Context) = HOME
        }))
        registry.register(context, Serving(ModuleLauncher::class.java, object : ModuleLauncher {
            override fun createIntent(context: Context, path: String?) = LOGIN
            override fun createHomeIntent(context: Context) = HOME
        }))
    }
}
