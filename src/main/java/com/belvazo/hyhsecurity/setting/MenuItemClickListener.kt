/*
 * Opens a tapped menu item's target by passing url.actualUrl to ActionRouter with the view's
 * context; a null url or actualUrl does nothing.
 */
package com.belvazo.hyhsecurity.setting

import android.view.View
import com.belvazo.hyhcommon.routing.ActionRouter
import com.belvazo.hyhcore.menu.model.Menu

/**
 * 菜单项点击
 */
class MenuItemClickListener(
    private val item: Menu
) : View.OnClickListener {

    override fun onClick(v: View) {
        item.url?.actualUrl?.let {
            v.context.let { ctx ->
                ActionRouter.openUri(ctx, it)
            }
        }
    }
}
