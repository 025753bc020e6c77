package com.belvazo.hyh

import android.content.Context
import android.content.Intent
import cn.kruan.moduleglue.api.GlueApi
import cn.kruan.moduleglue.core.AuthClient
import cn.kruan.moduleglue.core.AuthResultBuilder
import cn.kruan.moduleglue.module.Module
import cn.kruan.moduleglue.route.RouteKey
import cn.kruan.moduleglue.router.handler.ActivityHandler
import com.belvazo.hyh.activity.FlowcoinDonateActivity
import com.belvazo.hyh.activity.main.UniversalResultActivity
import com.belvazo.hyh.activity.main.WelcomeActivity
import com.belvazo.hyh.splash.NewStartActivity
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhmodulehub.provider.ConfigBuilder
import com.belvazo.hyhmodulehub.provider.ModuleProvider

/**
 * The app shell's own screens that PathMapper routes to: the first-run guide ("com.hyh.welcome")
 * and the start ("www.belvazo.org"). Neither asks for a signed-in user.
 */
class MainModuleImpl : Module {
    override fun init(context: Context) {
    }

    override fun registerRoutes(client: AuthClient) {
        client.register(RouteKey("/main/welcome", 1), ActivityHandler(WelcomeActivity::class.java))
        client.register(RouteKey("/core/start", 1), ActivityHandler(NewStartActivity::class.java))
        // the flow coin donation ("com.hyh.flowcoindonate" in PathMapper)
        client.register(RouteKey("/main/donate_flow_coin", 1), ActivityHandler(FlowcoinDonateActivity::class.java))
    }

    /** Provides the result screen (ModuleProvider): UniversalResultActivity with the ConfigBuilder as JSON in "RESULT". */
    override fun createServiceProvider(): AuthResultBuilder = object : AuthResultBuilder(ModuleProvider::class.java) {
        override fun createService(): GlueApi = object : ModuleProvider {
            override fun launch(context: Context) {}

            override fun buildIntent(context: Context, configBuilder: ConfigBuilder): Intent =
                    Intent(context, UniversalResultActivity::class.java).putExtra("RESULT", JsonUtils.toJson(configBuilder))
        }
    }
}
