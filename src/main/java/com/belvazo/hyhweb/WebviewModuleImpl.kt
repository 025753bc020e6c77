/*
 * Connects the web module to the module framework through three hooks. init installs the Weibo
 * SDK. The service provider returns a WebNavigator as the ModuleService implementation.
 * registerRoutes maps one web path to the game activity.
 */
package com.belvazo.hyhweb

import android.content.Context
import cn.kruan.moduleglue.api.GlueApi
import cn.kruan.moduleglue.core.AuthClient
import cn.kruan.moduleglue.core.AuthResultBuilder
import cn.kruan.moduleglue.module.Module
import cn.kruan.moduleglue.route.RouteKey
import cn.kruan.moduleglue.router.handler.ActivityHandler
import com.belvazo.hyh.activity.main.GameActivity
import com.belvazo.hyhmodulehub.navigation.ModuleService
import com.sina.weibo.sdk.WbSdk
import com.sina.weibo.sdk.auth.AuthInfo

class WebviewModuleImpl : Module {

    override fun init(context: Context) {

        // The arguments after the context are the Weibo app key, the redirect page and the
        // comma-separated permission scopes to request.
        val mAuthInfo = AuthInfo(context, "WEIBO_APP_KEY",
                "http://web.example:8081/static/errorPage/errorPage.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write")
        WbSdk.install(context, mAuthInfo)

    }

    override fun createServiceProvider(): AuthResultBuilder {
        return ModuleProvider(ModuleService::class.java)
    }

    override fun registerRoutes(client: AuthClient) {
        // the game ("/main/game", "com.hyh.game" in PathMapper)
        client.register(RouteKey("/web/game", 1), ActivityHandler(GameActivity::class.java))
    }

    /**
     * Each createService call builds a new WebNavigator; the navigator holds no fields, so
     * instances are interchangeable.
     */
    class ModuleProvider(moduleClass: Class<*>?) : AuthResultBuilder(moduleClass) {

        override fun createService(): GlueApi? {
            return WebNavigator()
        }

    }
}
