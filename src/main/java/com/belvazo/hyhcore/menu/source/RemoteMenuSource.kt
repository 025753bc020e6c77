package com.belvazo.hyhcore.menu.source

import android.content.Context
import com.belvazo.hyhcore.entity.JsonRequest.BatchSyncRequest
import com.belvazo.hyhcore.entity.JsonRequest.SyncRequest
import com.belvazo.hyhcore.menu.MenuLabel
import com.belvazo.hyhcore.menu.MenuService
import com.belvazo.hyhcore.menu.model.MenuGroupInfo
import com.belvazo.hyhcore.menu.model.RemoteMenu
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.util.DeviceUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.w0
import kotlinx.coroutines.withContext

/**
 * Loads menu groups from the remote menu service and converts them to [MenuGroupInfo].
 */
class RemoteMenuSource(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher = w0.b(),
    private val transformDispatcher: CoroutineDispatcher = w0.a(),
) {

    /**
     * Created on first use and reused afterwards.
     */
    private val menuApi by lazy {
        RemoteHelper.getRetrofit().create(MenuService::class.java)
    }

    suspend fun getMenu(label: MenuLabel): MenuGroupInfo {
        val menu = loadFromRemotely(label)
        // The request runs on dispatcher; only the conversion to MenuGroupInfo runs on
        // transformDispatcher.
        return withContext(transformDispatcher) {
            MenuGroupInfo(menu)
        }
    }

    suspend fun getMenus(labels: List<MenuLabel>): List<MenuGroupInfo> {
        // No labels returns without a network call, and a single label uses the single sync
        // request instead of the batch one.
        return when (labels.size) {
            0 -> {
                return emptyList()
            }
            1 -> {
                return listOf(getMenu(labels.first()))
            }
            else -> {
                val menus = loadBatchFromRemotely(labels)
                // Each menu is converted in its own withContext, one after another, and the result
                // keeps the order of the response contents.
                menus.map { menu ->
                    withContext(transformDispatcher) {
                        MenuGroupInfo(menu)
                    }
                }
            }
        }
    }

    private suspend fun loadFromRemotely(label: MenuLabel) = withContext(dispatcher) {
        // These flags match the batch request's per-label values, so keep both in step.
        menuApi.sync(SyncRequest().apply {
            menugroupenname = label.enName
            appversion = DeviceUtils.getAppVersionCode(context)
            menugroupifnoresource = true//图标文件
            menuifnoimg = false
            menuifnotitle = false
            menuifnolink = false
            lastupdate = 1
            curpage = 0
            // This second assignment replaces the one above, so the request always carries
            // label.enabled for this flag.
            menugroupifnoresource = label.enabled
        })
    }

    private suspend fun loadBatchFromRemotely(labels: List<MenuLabel>): List<RemoteMenu> =
        withContext(dispatcher) {
            val requests = labels.map {
                BatchSyncRequest.menulistBean()
                    .setMenugroupenname(it.enName)
                    .setMenugroupifnoresource(it.enabled)
                    .setMenuifnoimg(false)
                    .setMenuifnotitle(false)
                    .setMenuifnolink(false)
                    .setCurpage(0)
                    .setLastupdate(1)
            }
            val batchRequest = BatchSyncRequest()
                .setMenulist(requests)
                .setAppversion(DeviceUtils.getAppVersionCode(context))
            menuApi.batchSync(batchRequest).contents
        }
}
