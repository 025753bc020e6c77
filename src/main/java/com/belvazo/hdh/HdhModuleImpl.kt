/*
 * Plugs this module into the routing framework by mapping the "/hdh/home" key to HdhHomeActivity,
 * while init does nothing and no service provider is offered.
 */
package com.belvazo.hdh

import android.content.Context

import cn.kruan.moduleglue.core.AuthClient
import cn.kruan.moduleglue.core.AuthResultBuilder
import cn.kruan.moduleglue.module.Module
import cn.kruan.moduleglue.route.RouteKey

import com.belvazo.hyhcommon.routing.ActivityTarget

class HdhModuleImpl : Module {
    override fun registerRoutes(registry: AuthClient) {
        registry.register(
            RouteKey("/hdh/home", 1),
            ActivityTarget(HdhHomeActivity::class.java)
        )
    }

    override fun init(context: Context) {

    }

    override fun createServiceProvider(): AuthResultBuilder? {
        // Returning null means this module supplies no provider to whoever calls this method.
        return null
    }
}
