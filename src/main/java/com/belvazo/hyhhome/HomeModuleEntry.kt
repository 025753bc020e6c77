/*
 * Module entry implementing ActivityIntentProvider, which hands out the Intent that opens
 * HomeActivity.
 */
package com.belvazo.hyhhome

import android.content.Context
import android.content.Intent
import com.belvazo.hyhmodulehub.service.ActivityIntentProvider

class HomeModuleEntry : ActivityIntentProvider {

    override fun initMenus() {
        HomeConstants.ENTERTAINMENT_MENU_NAMES.toMutableList().apply {
            addAll(HomeConstants.HOME_MENU_NAMES)
            addAll(HomeConstants.LIFE_MENU_NAMES)
            addAll(HomeConstants.MY_MENU_NAMES)
        }.toTypedArray()
    }

    /**
     * Combined with SINGLE_TOP, CLEAR_TOP reuses a running HomeActivity: activities above it are
     * finished and the Intent is delivered to it instead of creating a new one.
     */
    override fun buildHomeIntent(context: Context): Intent =
        Intent(context, HomeActivity::class.java).setFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
}
