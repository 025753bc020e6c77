/*
 * Builds launch intents for the auth module: createIntent ignores path and always opens
 * AuthActivity, while the home intent opens SwitchUserActivity.
 */
package com.belvazo.hyhauth

import android.content.Context
import android.content.Intent
import com.belvazo.hyhauth.auth.AuthActivity
import com.belvazo.hyhauth.switchuser.SwitchUserActivity
import com.belvazo.hyhmodulehub.auth.ModuleLauncher

class AuthIntentFactory: ModuleLauncher {
    override fun createIntent(context: Context, path: String?): Intent {
        return Intent(context, AuthActivity::class.java)
    }

    override fun createHomeIntent(context: Context): Intent {
        return Intent(context, SwitchUserActivity::class.java)
    }
}
