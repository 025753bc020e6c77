/*
 * Wires the security module into the app's module system. init stores the context, prepares the
 * fingerprint keystore and subscribes to login events. For some auth types those events exempt the
 * user from gesture and fingerprint codes, and every login refreshes the operation-password
 * switch. createServiceProvider exposes SecurityNavigation as the AccountService, and
 * registerRoutes maps security paths to navigation graphs or an activity. init has to run before
 * createServiceProvider, because the provider reads appContext.
 */
package com.belvazo.hyhsecurity

import android.content.Context
import android.os.Build
import cn.kruan.moduleglue.api.GlueApi
import cn.kruan.moduleglue.core.AuthClient
import cn.kruan.moduleglue.core.AuthResultBuilder
import cn.kruan.moduleglue.module.Module
import cn.kruan.moduleglue.route.RouteKey
import cn.kruan.moduleglue.router.handler.ActivityHandler
import com.belvazo.hyhcommon.routing.NavigationInterceptor
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.entity.JsonRequest.QueryUserOperRequest
import com.belvazo.hyhcore.net.ApiError
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.user.callback.UserCallback
import com.belvazo.hyhmodulehub.account.AccountService
import com.belvazo.hyhsecurity.R
import com.belvazo.hyhsecurity.fingerprint.hasFingerprintKeyPair
import com.belvazo.hyhsecurity.fingerprint.initKeyStoreForFingerprint
import com.belvazo.hyhsecurity.fingerprint.setFingerprintImmuneCode
import com.belvazo.hyhsecurity.gesture.setImmuneGestureCode
import com.belvazo.hyhsecurity.password.ResetServPasswordActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SecurityModuleImpl : Module {
    /**
     * Set only in init, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context

    /**
     * 这里通过判断登录方式来看是否需要初始化手势验证
     */
    companion object {
        /**
         * These are the login auth types after which gesture and fingerprint codes are waived. A
         * null authType matches none.
         */
        private val authTypes = arrayOf("SmsUniAuth", "SmsDowngrade", "UniAuth")
    }

    /**
     *  更新安全中心操作密码开关
     */
    private fun updateOperateCodeToggle() {
        // Launched fire-and-forget on the IO dispatcher, so the login callback returns before the
        // status is known.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val request = QueryUserOperRequest()
                        .setOperpassinfotype(1)
                val response = RemoteHelper.apiService.queryOperPwdStatus(request)
                // Only written when a user is logged in. On any exception the previous
                // optCodeStatus is kept.
                UserRepository.currentUser?.apply {
                    optCodeStatus = response.switchstatus
                }
            }catch (e:ApiError){ } catch (e:Exception){ }
        }
    }

    override fun init(context: Context) {
        appContext = context

        val fingerprintSupported = hasFingerprintKeyPair(context)
        val debugMessage = "Fingerprint is supported? ${fingerprintSupported}"

        // The keystore is only prepared when a fingerprint key pair already exists and the device
        // runs Android 6.0 or later.
        if (fingerprintSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initKeyStoreForFingerprint(context)
        }
        UserRepository.addListener(object : UserCallback {
            override fun onLogin(hyhUser: HyhUser, authType: String?) {
                if (authTypes.contains(authType)) {
                    setImmuneGestureCode(context, hyhUser.userId)
                    if (hasFingerprintKeyPair(appContext)) {
                        // Blocks the calling thread until the fingerprint immune code is written,
                        // so it is in place before onLogin returns.
                        runBlocking(Dispatchers.IO) {
                            setFingerprintImmuneCode(context, hyhUser.userId)
                        }
                    }
                }

                // Runs after every login, whatever the auth type.
                updateOperateCodeToggle()
            }

            override fun onPrivacyChanged(privacy: Boolean) {

            }
        })
    }

    override fun createServiceProvider(): AuthResultBuilder {
        return object : AuthResultBuilder(AccountService::class.java) {
            override fun createService(): GlueApi {
                return SecurityNavigation(appContext)
            }
        }
    }

    override fun registerRoutes(client: AuthClient) {
        client.register(RouteKey("/security_module/preference", 1),
                NavigationInterceptor(
                        navId = R.xml.preferences))

        // The about and setup routes open the same settings graph at different start destinations,
        // while the center route uses that graph's default start.
        client.register(RouteKey("/security_module/about", 1),
                NavigationInterceptor(
                        navId = R.xml.security_settings,
                        startId = R.id.aboutFragment))

        client.register(RouteKey("/security/setup", 1),
                NavigationInterceptor(
                        navId = R.xml.security_settings,
                        startId = R.id.generalSettingFragment))

        client.register(RouteKey("/security/center", 1),
                NavigationInterceptor(
                        navId = R.xml.security_settings))

        // This route opens the activity directly instead of a navigation graph.
        client.register(RouteKey("/security_module/reset_srv_pwd", 1),
                ActivityHandler(ResetServPasswordActivity::class.java))
    }
}
