/*
 * Holds the link, image and ids a home card copies from a menu entry; setMenu must run first,
 * since until then url is null and no click is wired.
 */
package com.belvazo.hyhhome.entity.base

import android.view.View
import com.belvazo.hyhcommon.routing.ActionRouter
import com.belvazo.hyhcommon.utils.click.setOnClickEventHandler
import com.belvazo.hyhcore.entity.HyhUrl
import com.belvazo.hyhcore.menu.model.Menu

abstract class MenuBasedHomeItem : BaseHomeItem() {
    var imageUrl: HyhUrl? = null
    var url: HyhUrl? = null
        private set
    var itemId: Int = 0
        private set
    var groupId: Int = 0
        private set

    /**
     * 为 view 设置一个点击事件
     */
    fun assignOnClickListenerTo(view: View) {
        // With no url, the view gets no click handler at all.
        url?.let {
            view.setOnClickEventHandler { view ->
                ActionRouter.openUri(view.context, it.actualUrl)
            }
        }
    }

    open fun setMenu(menu: Menu) {
        this.url = menu.url
        this.groupId = menu.parentId
        this.itemId = menu.id
        // An image set before setMenu wins over the menu's image.
        if (this.imageUrl == null) {
            this.imageUrl = menu.imageUrl
        }
    }
}
