package com.belvazo.hyhcore.menu.source

import android.content.Context
import com.belvazo.hyhcore.entity.JsonRequest.BatchSyncRequest
import com.belvazo.hyhcore.entity.JsonRequest.SyncRequest
import com.belvazo.hyhcore.menu.MenuLabel
import com.belvazo.hyhcore.menu.MenuService
import com.belvazo.hyhcore.menu.model.DataMenuGroup
import com.belvazo.hyhcore.menu.model.RemoteMenu
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.util.DeviceUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads menu groups from the remote menu service and converts them to [DataMenuGroup].
 */
class RemoteMenuSource(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val transformDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    /**
     * Created on first use by getMenu or getMenus, so the Retrofit service is not built when the
     * source is constructed.
     */
    private val menuApi by lazy {
        RemoteHelper.retrofit.create(MenuService::class.java)
    }

    suspend fun getMenu(label: MenuLabel): DataMenuGroup {
        val menu = loadFromRemotely(label)
        // The request runs on dispatcher; only the conversion to DataMenuGroup runs on
        // transformDispatcher.
        return withContext(transformDispatcher) {
            DataMenuGroup(menu)
        }
    }

    /**
     * Picks the call by list size: an empty list makes no request, one label reuses getMenu and
     * its single sync call, and two or more labels share one batchSync call, so three labels send
     * one request holding three menu entries.
     */
    suspend fun getMenus(labels: List<MenuLabel>): List<DataMenuGroup> {
        return when (labels.size) {
            0 -> {
                return emptyList()
            }
            1 -> {
                return listOf(getMenu(labels.first()))
            }
            else -> {
                val menus = loadBatchFromRemotely(labels)
                // Each conversion switches to transformDispatcher on its own, one after another,
                // so the result follows the order and length of the returned contents.
                menus.map { menu ->
                    withContext(transformDispatcher) {
                        DataMenuGroup(menu)
                    }
                }
            }
        }
    }

    /**
     * Builds one SyncRequest for the label, reading the app version from context on every call,
     * and sends it on dispatcher.
     */
    private suspend fun loadFromRemotely(label: MenuLabel) = withContext(dispatcher) {
        menuApi.sync(SyncRequest().apply {
            setMenugroupenname(label.enName)
            setAppversion(DeviceUtils.getAppVersionCode(context))
            setMenugroupifnoresource(true) //图标文件
            setMenuifnoimg(false)
            setMenuifnotitle(false)
            setMenuifnolink(false)
            setLastupdate(1)
            setCurpage(0)
            setMenugroupifnoresource(label.enabled)
        })
    }

    private suspend fun loadBatchFromRemotely(labels: List<MenuLabel>): List<RemoteMenu> =
        withContext(dispatcher) {
            // Each label becomes one menulist entry with the same per-item flags as the single
            // request, while the app version is set once on the outer BatchSyncRequest.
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
            // A null contents list yields an empty result, so callers can receive fewer groups
            // than labels.
            menuApi.batchSync(batchRequest).contents.orEmpty()
        }
}
