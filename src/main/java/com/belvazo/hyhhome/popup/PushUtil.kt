/*
 * Turns a sync update that carries a "notify:" menu entry into a system notification. The menu id
 * after the prefix is loaded from MenuRepository, and the first child's JSON description is parsed
 * into a HyhNotification. That notification is filled from the child's fields and shown. The work
 * runs in a GlobalScope coroutine with parsing on Dispatchers.Default, and a description that
 * fails to parse ends the work silently.
 */
package com.belvazo.hyhhome.popup

import android.content.Context
import com.google.gson.JsonSyntaxException
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcommon.utils.notification.HyhNotification
import com.belvazo.hyhcommon.utils.notification.NotificationUtils
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.entity.SyncUpdateList
import com.belvazo.hyhcore.menu.MenuRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only the first menu whose d1 starts with the prefix is handled; a missing update list or menu
 * list does nothing.
 */
fun handleSyncUpdate(context: Context, hyhUser: HyhUser) {
    hyhUser.syncUpdateList?.menus
        ?.firstOrNull { it.d1.startsWith("notify:") }
        ?.let { processNotification(it, context) }
}

private fun processNotification(
        menuData: SyncUpdateList.MenuData,
        context: Context
) {
    GlobalScope.launch {
        // A missing id, menu group or first child ends the coroutine quietly.
        val menuId = menuData.d1?.removePrefix("notify:") ?: return@launch
        val menuGroup = MenuRepository.loadNew(menuId) ?: return@launch
        val menuTarget = menuGroup.children?.firstOrNull() ?: return@launch

        try {
            withContext(Dispatchers.Default) {
                JsonUtils.parseJsonSafely(menuTarget.description, HyhNotification::class.java)
                    ?.apply {
                        id = try {
                            menuTarget.id
                        } catch (e: Exception) {
                            -1
                        }
                        actTitle = menuTarget.title!!
                        menuTarget.url?.actualUrl?.let { link = it }
                        imageUrl = menuTarget.imageUrl?.actualUrl
                    }
                    ?: throw JsonSyntaxException("Unable to resolve HyhNotification menu")
            }
                .takeIf { it != null }
                ?.let { NotificationUtils.showHyhNotification(context, it) }
        } catch (e: JsonSyntaxException) {
            // A description that does not parse shows nothing.
        }
    }
}
