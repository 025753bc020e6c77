/*
 * Hooks the backup feature into the module framework: init sets up contact sync with the given
 * context, and registerRoutes maps the /backup/home route to BackupMainActivity.
 */
package com.belvazo.hyhbackup.module

import android.content.Context
import cn.kruan.moduleglue.core.AuthClient
import cn.kruan.moduleglue.core.AuthResultBuilder
import cn.kruan.moduleglue.module.Module
import cn.kruan.moduleglue.route.RouteKey
import com.chinamobile.icloud.im.sync.platform.ContactSyncManager
import com.belvazo.hyhbackup.BackupMainActivity
import com.belvazo.hyhcommon.routing.ActivityTarget

class HeBackupModuleImpl : Module {
    override fun init(context: Context) {
        ContactSyncManager.init(context)
    }

    override fun registerRoutes(client: AuthClient) {
        client.register(RouteKey("/backup/home", 1), ActivityTarget(BackupMainActivity::class.java))
    }

    override fun createServiceProvider(): AuthResultBuilder? {
        // This module exposes no service provider, so callers always receive null.
        return null
    }
}
