package testing

import android.content.Context
import cn.kruan.moduleglue.ModuleRegistry
import cn.kruan.moduleglue.api.GlueApi
import cn.kruan.moduleglue.core.AuthClient
import cn.kruan.moduleglue.core.AuthResultBuilder
import cn.kruan.moduleglue.module.Module

/**
 * Serves [service] for [type] through the module registry, as a module of the program would; null
 * withdraws it again (the registry outlives a test).
 */
fun serveModuleService(context: Context, type: Class<out GlueApi>, service: GlueApi?) {
    ModuleRegistry.getInstance().register(context, object : Module {
        override fun init(context: Context) {}
        override fun registerRoutes(client: AuthClient) {}
        override fun createServiceProvider() = object : AuthResultBuilder(type) {
            override fun createService(): GlueApi? = service
        }
    })
}
