/*
 * Sets up the core module's app-wide singletons in a fixed order: the remote client first, then
 * user persistence, then the menu repository. The debug flag is kept in a file-private property.
 * In debug mode Stetho is started before the remote client is set up.
 */
package com.belvazo.hyhcore

import android.app.Application
import android.content.Context

import app.http.client.AppConfig

import com.facebook.stetho.Stetho
import com.belvazo.hyhcore.menu.MenuRepository
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.GsonHolder

private var debugMode: Boolean = false

fun init(application: Application, config: AppConfig, debugMode: Boolean) {
    // The qualified name is needed because the parameter shadows the file-level property.
    com.belvazo.hyhcore.debugMode = debugMode

    initRemote(application, config, debugMode)
    /**
     * 用户持久化init
     * */
    UserRepository.init(application)
    initMenu(application)
}

private fun initMenu(context: Context) {
    MenuRepository.attachContext(context)

}

private fun initRemote(context: Context, config: AppConfig, debugMode: Boolean) {
    if (debugMode) {
        RemoteHelper.release()
        Stetho.initialize(
                Stetho.newInitializerBuilder(context)
                        .enableDumpapp(Stetho.defaultDumperPluginsProvider(context))
                        .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(context))
                        .build()
        )
    }
    /**
     * 远程配置init
     */
    RemoteHelper.init(context, config, GsonHolder.gson)
}
