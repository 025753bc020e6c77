package com.belvazo.hyhauth

import android.content.Context
import cn.kruan.moduleglue.module.ModuleInterface
import cn.kruan.moduleglue.module.ModuleService
import cn.kruan.moduleglue.route.AuthClient
import cn.kruan.moduleglue.route.AuthResultBuilder
import cn.kruan.moduleglue.route.RouteDefinition
import cn.kruan.moduleglue.route.target.ActivityRoute
import com.belvazo.hyhauth.auth.AuthActivity
import com.belvazo.hyhauth.auth.UniAuthSessionUpdater
import com.belvazo.hyhauth.switchuser.SwitchUserActivity
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.user.callback.UserCallback
import com.belvazo.hyhmodulehub.auth.ModuleLauncher
import auth.keystore.AuthnHelper

/**
 * Registers auth routes and sets up the auth helper and session hooks at module start.
 */
class AuthModuleImpl: ModuleInterface {

    class AuthServiceRoute(module: Class<*>): AuthResultBuilder(module) {
        override fun createService(): ModuleService = AuthIntentFactory()
    }

    /**
     * Both callbacks do nothing.
     */
    class AuthSessionListener: UserCallback {
        override fun onPrivacyChanged(agreed: Boolean) {
        }

        override fun onLogin(hyhUser: HyhUser, phone: String?) {
        }
    }

    private val sessionListener = AuthSessionListener()

    override fun getServiceRoute(): AuthResultBuilder? {
        return AuthServiceRoute(ModuleLauncher::class.java)
    }

    override fun registerRoutes(client: AuthClient) {
        // Both paths route to activities: /auth/switch to SwitchUserActivity, /auth/login to
        // AuthActivity.
        client.register(RouteDefinition("/auth/switch", 1), ActivityRoute(SwitchUserActivity::class.java))
        client.register(RouteDefinition("/auth/login", 1), ActivityRoute(AuthActivity::class.java))
    }

    /**
     * AuthnHelper logging and credentials are set before the session updater and listener are
     * registered.
     */
    override fun init(context: Context) {
        AuthnHelper.getInstance(context).setLogEnabled(false)
        AuthnHelper.getInstance(context).init7("YOUR_APP_ID", "YOUR_APP_KEY")
        UserRepository.registerSessionUpdater(UniAuthSessionUpdater(context))
        UserRepository.addSessionListener(sessionListener)
    }

    private companion object
}
