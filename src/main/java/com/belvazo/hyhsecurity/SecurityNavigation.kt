/*
 * Implements AccountService for the security module. It builds the settings intent, starts the
 * verification screen for a result, and decides when verification can be skipped.
 */
package com.belvazo.hyhsecurity

import android.content.Context
import android.content.Intent
import com.belvazo.hyhcommon.component.NavigationActivity
import com.belvazo.hyhcommon.utils.findActivity
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhmodulehub.account.AccountService
import com.belvazo.hyhsecurity.fingerprint.isFingerprintEnabledForUser
import com.belvazo.hyhsecurity.gesture.isUserImmuneFromGestureCode
import com.belvazo.hyhsecurity.verify.VerifyActivity
import com.belvazo.hyhsecurity.R

class SecurityNavigation(private val context: Context) : AccountService {
    override fun createPreferencesIntent(context: Context): Intent {
        return Intent(context, NavigationActivity::class.java)
                .putExtra("navigation#graph_id", R.xml.preferences)
                .putExtra("toolbarTitle", "设置")
    }

    /**
     * Nothing is started when the context does not resolve to an activity.
     */
    override fun startVerification(context: Context, requestCode: Int, hyhUser: HyhUser) {
        context.findActivity()?.startActivityForResult(
                Intent(context, VerifyActivity::class.java)
                        .putExtra("USER_NAME", hyhUser.userName)
                        .putExtra("USER_ID", hyhUser.userId),
                requestCode
        )
    }

    /**
     * Skipping requires both an active gesture-code exemption and no fingerprint enabled for this
     * user. If either check fails, verification is kept.
     */
    override fun canSkipVerification(hyhUser: HyhUser): Boolean {
        // 手势密码
        val gestureNeedsOverride = isUserImmuneFromGestureCode(context, hyhUser)

        // 指纹根据各自配置来决定
        return gestureNeedsOverride && !isFingerprintEnabledForUser(context, hyhUser.userId)
    }
}
