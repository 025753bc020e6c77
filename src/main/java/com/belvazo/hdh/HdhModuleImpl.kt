package com.belvazo.hdh

import android.content.Context

import cn.kruan.moduleglue.module.ModuleEntry
import cn.kruan.moduleglue.route.ModuleService
import cn.kruan.moduleglue.route.RoutePath
import cn.kruan.moduleglue.route.RouteRegistry

import com.belvazo.hyhcommon.routing.ActivityTarget

class HdhModuleImpl : ModuleEntry {
    override fun registerRoutes(registry: RouteRegistry) {
        // Maps the "/hdh/home" route to HdhHomeActivity; this is the only route the module
        // registers.
        registry.register(
            RoutePath("/hdh/home", 1),
            ActivityTarget(HdhHomeActivity::class.java)
        )
    }

    override fun onInit(context: Context) {

    }

    override fun getService(): ModuleService? {
        // This module exposes no service, so callers always get null.
        return null
    }
}
