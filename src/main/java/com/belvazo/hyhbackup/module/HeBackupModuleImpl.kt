package com.belvazo.hyhbackup.module

import android.content.Context
import cn.kruan.moduleglue.auth.AuthClient
import cn.kruan.moduleglue.auth.AuthResultBuilder
import cn.kruan.moduleglue.auth.RouteKey
import cn.kruan.moduleglue.module.GlueModule
import com.chinamobile.icloud.im.sync.platform.ContactSyncManager
import com.belvazo.hyhbackup.BackupMainActivity
import com.belvazo.hyhcommon.routing.ActivityTarget

class HeBackupModuleImpl : GlueModule {
    /**
     * Sets up ContactSyncManager with the context before any backup screen is used.
     */
    override fun initialize(context: Context) {
        ContactSyncManager.init(context)
    }

    override fun registerRoutes(client: AuthClient) {
        // Route path /backup/home opens BackupMainActivity.
        client.register(RouteKey("/backup/home", 1), ActivityTarget(BackupMainActivity::class.java))
    }

    override fun authResultBuilder(): AuthResultBuilder? {
        return null
    }
}
