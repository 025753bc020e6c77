/*
 * Plugs the auth module into the module framework. createServiceProvider exposes AuthIntentFactory
 * under the ModuleLauncher type through AuthServiceRoute, and registerRoutes maps the login and
 * switch paths to their activities. init configures AuthnHelper and registers session listeners
 * with UserRepository.
 */
package com.belvazo.hyhauth

import android.content.Context
import cn.kruan.moduleglue.api.GlueApi
import cn.kruan.moduleglue.core.AuthClient
import cn.kruan.moduleglue.core.AuthResultBuilder
import cn.kruan.moduleglue.module.Module
import cn.kruan.moduleglue.route.RouteKey
import cn.kruan.moduleglue.router.handler.ActivityHandler
import com.belvazo.hyhauth.auth.AuthActivity
import com.belvazo.hyhauth.auth.UniAuthSessionUpdater
import com.belvazo.hyhauth.switchuser.SwitchUserActivity
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.user.callback.UserCallback
import com.belvazo.hyhmodulehub.auth.ModuleLauncher
import auth.keystore.AuthnHelper

class AuthModuleImpl: Module {

    class AuthServiceRoute(module: Class<*>): AuthResultBuilder(module) {
        override fun createService(): GlueApi = AuthIntentFactory()
    }

    /**
     * Both callbacks are empty, so registering this in init adds no behaviour on login or privacy
     * changes.
     */
    class AuthSessionListener: UserCallback {
        override fun onPrivacyChanged(agreed: Boolean) {
        }

        override fun onLogin(hyhUser: HyhUser, phone: String?) {
        }
    }

    private val sessionListener = AuthSessionListener()

    override fun createServiceProvider(): AuthResultBuilder? {
        return AuthServiceRoute(ModuleLauncher::class.java)
    }

    override fun registerRoutes(client: AuthClient) {
        client.register(RouteKey("/auth/switch", 1), ActivityHandler(SwitchUserActivity::class.java))
        client.register(RouteKey("/auth/login", 1), ActivityHandler(AuthActivity::class.java))
    }

    override fun init(context: Context) {
        // Turns off AuthnHelper logging and initialises it before the listeners below are
        // registered.
        AuthnHelper.getInstance(context).setLogEnabled(false)
        AuthnHelper.getInstance(context).init7("YOUR_APP_ID", "YOUR_APP_KEY")
        // UniAuthSessionUpdater goes on the session listener list, while the no-op sessionListener
        // goes on the general listener list.
        UserRepository.addSessionListener(UniAuthSessionUpdater(context))
        UserRepository.addListener(sessionListener)
    }

    private companion object
}
