/*
 * Guards an activity route behind login: with no current user, it asks the ModuleLauncher service
 * for an intent and starts that instead of the requested activity.
 */
package com.belvazo.hyhcommon.routing

import android.content.Context
import cn.kruan.moduleglue.ModuleRegistry
import cn.kruan.moduleglue.router.handler.ActivityHandler
import com.belvazo.hyhcommon.utils.findActivity
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhmodulehub.auth.ModuleLauncher

/**
 * <pre>
 *     desc   : 打开 Activity
 * </pre>
 */
class ActivityTarget(clazz: Class<*>) : ActivityHandler(clazz) {
    override fun handle(context: Context, path: String) {
        if (UserRepository.currentUser == null) {
            val service = ModuleRegistry.getInstance().getService(ModuleLauncher::class.java)
            // If the service is not registered, returns no intent, or no activity can be found
            // from the context, nothing opens and the requested path is dropped.
            val intent = service?.createIntent(context, null)
            if (intent != null) {
                context.findActivity()?.startActivity(intent)
            }
        } else {
            super.handle(context, path)
        }
    }
}
