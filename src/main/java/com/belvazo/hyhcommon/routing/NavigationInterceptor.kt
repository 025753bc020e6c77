/*
 * Handles a route by opening NavigationActivity with a navigation graph id and an optional start
 * destination. It checks the logged-in user first and sends a guest to the ModuleLauncher intent
 * instead. Every activity start goes through the activity found from the context.
 */
package com.belvazo.hyhcommon.routing

import android.content.Context
import android.content.Intent
import androidx.annotation.IdRes
import cn.kruan.moduleglue.ModuleRegistry
import cn.kruan.moduleglue.router.RouteHandler
import com.belvazo.hyhcommon.component.NavigationActivity
import com.belvazo.hyhcommon.utils.findActivity
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhmodulehub.auth.ModuleLauncher

/**
 * <pre>
 *     desc   : 拦截器示例：这里实现了判断跳转登录 Activity，打开 NavigationActivity
 * </pre>
 */
class NavigationInterceptor(
    @IdRes private val navId: Int,
    @IdRes private val startId: Int? = null
) : RouteHandler {
    override fun handle(context: Context, path: String) {
        // When no activity can be found from the context, the route does nothing at all, not even
        // the login redirect.
        context.findActivity()?.let {
            val userLog = "User = ${UserRepository.currentUser}"
            if (UserRepository.currentUser == null) {
                val service = ModuleRegistry.getInstance().getService(ModuleLauncher::class.java)
                val intent = service?.createIntent(context, null)
                if (intent != null) {
                    // A missing service or a null intent means a guest sees nothing happen.
                    it.startActivity(intent)
                }
            } else {
                // The graph id is always sent under "navigation#graph_id". When startId
                // is null, its extra is left out rather than written.
                val intent = Intent(context, NavigationActivity::class.java).putExtra("navigation#graph_id", navId)
                startId?.also {
                    intent.putExtra("navigation#start_destination", it)
                }
                it.startActivity(intent)
            }
        }
    }
}
