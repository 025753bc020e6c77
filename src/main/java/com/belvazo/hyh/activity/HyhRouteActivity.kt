/*
 * Trampoline activity that routes an incoming link and then closes itself. A "URL" extra takes
 * priority and is handed to the ModuleService from ModuleRegistry. Otherwise, a decoded data URI
 * with the web prefix starts NewStartActivity with the rest of the URI as "targetUrl", and any
 * other URI goes to ActionRouter.
 */
package com.belvazo.hyh.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyh.splash.NewStartActivity
import com.belvazo.hyhcommon.routing.ActionRouter
import com.belvazo.hyhmodulehub.navigation.ModuleService

class HyhRouteActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        // Percent-escapes are decoded first, so a link carrying "%3A%2F%2F" after the prefix
        // reaches the prefix check and targetUrl as "://".
        val data = Uri.decode(uri?.toString())

        val url = intent.getStringExtra("URL")
        if (url != null) {
            // If no ModuleService is registered, the safe call opens nothing, but the activity
            // still finishes below.
            ModuleRegistry.getInstance().getService(ModuleService::class.java)?.openUrl(this, url, null)
        } else {
            if (data.startsWith("hyh://www.belvazo.org/web?url=")) {
                val intent = Intent(this, NewStartActivity::class.java)
                    .putExtra("targetUrl", data.substringAfter("hyh://www.belvazo.org/web?url="))
                startActivity(intent)
            } else {
                ActionRouter.openUri(this, data)
            }
        }
        // Reached on every branch, so this activity shows no screen of its own.
        finish()
    }
}
