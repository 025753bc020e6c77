package com.belvazo.hyhauth.switchuser.listener

/**
 * Told which stored user was picked in the switch-account list.
 */
interface SwitchUserListener {
    fun onSwitchUser(userId: Int)
}
