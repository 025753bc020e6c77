/*
 * Listener interface with two hooks: one receives a HyhUser and an optional token, the other a
 * Boolean flag.
 */
package com.belvazo.hyhcore.user.callback

import com.belvazo.hyhcore.entity.HyhUser

interface UserCallback {
    fun onLogin(user: HyhUser, token: String?)
    fun onPrivacyChanged(agreed: Boolean)
}
