/*
 * Routes a URL either to the login screen or to the in-app web view. A signed-out user asking for
 * any URL outside "/static/" gets login instead, and the URL is not kept. Every other case starts
 * WebViewActivity with the URL and the outside-origin marker as extras.
 */
package com.belvazo.hyhweb

import android.content.Context
import android.content.Intent
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhcommon.utils.findActivity
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhmodulehub.auth.ModuleLauncher
import com.belvazo.hyhmodulehub.navigation.ModuleService
import com.belvazo.hyhweb.component.WebViewActivity

class WebNavigator : ModuleService{



    override fun openUrl(context: Context, url: String, isFromOutside: String?) {

        // 未登录且不是静态页面时，先打开登录页
        if (UserRepository.currentUser == null&&!url.contains("/static/") ) {
            val loginModule = ModuleRegistry.getInstance().getService(ModuleLauncher::class.java)
            val loginIntent = loginModule?.createIntent(context, null)
            if (loginIntent != null) {

                // Login starts only if an activity can be found behind the context and the
                // launcher service gives an intent; otherwise the call does nothing.
                val activity = context.findActivity()
                if (activity != null)

                    activity.startActivity(loginIntent)

            }
        } else {

            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
            val intent =  Intent(context, WebViewActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("URL", url)
            if(isFromOutside!=null){
               intent.putExtra("IsFromOutside", isFromOutside)

            }

            context.startActivity(intent)

        }


    }

}
