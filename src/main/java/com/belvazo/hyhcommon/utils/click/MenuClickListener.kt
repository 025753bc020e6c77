/*
 * Turns a menu item's link into an action and dispatches it when the view is clicked, with repeat
 * clicks debounced by the base listener. resolveAction picks the action, and handle either
 * dispatches it through the shared ActionDispatcher or logs a warning.
 */
package com.belvazo.hyhcommon.utils.click

import android.view.View
import com.belvazo.hyhcommon.action.ActionDispatcher
import com.belvazo.hyhcommon.action.HyhAction
import com.belvazo.hyhcommon.action.params.RouteParam
import com.belvazo.hyhcommon.action.params.WebViewParam
import com.belvazo.hyhcore.menu.model.Menu
import timber.log.Timber

open class MenuClickListener constructor(private val menuItem: Menu) : ViewClickListener() {

    private fun resolveAction(menu: Menu): HyhAction? {
        val actualUrl = menu.url?.actualUrl ?: return null
        // See if the action url could be parsed as an action.
        val action = ActionDispatcher.parseAction(actualUrl)
        if (action != null) return action

        return if (actualUrl.startsWith("hyh://")) {
            HyhAction("route").also {
                it.params = RouteParam().also {
                    it.path = actualUrl
                }
            }
        } else {
            HyhAction("h5").also {
                it.params = WebViewParam().also {
                    it.url = actualUrl
                }
            }
        }
    }

    override fun handle(view: View) {
        val action = resolveAction(menuItem)
        if (action != null) {
            // The clicked view's context is the one used for dispatch.
            ActionDispatcher.instance.dispatch(view.context, action)
        } else {
            // Log for non-handle-able case.
            Timber.w("Cannot handle link for menu with id=${menuItem.id}")
        }
    }

    companion object {
        fun create(menu: Menu): MenuClickListener {
            return MenuClickListener(menu)
        }
    }
}
