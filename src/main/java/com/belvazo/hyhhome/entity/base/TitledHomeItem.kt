/*
 * Card base that also reads its title from the menu's title JSON during setMenu.
 */
package com.belvazo.hyhhome.entity.base

import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhhome.entity.header.HomeItemTitle

/**
 * 此卡片包含标题
 */
abstract class TitledHomeItem : MultiTypeHomeItem() {
    var title: TagItemBean? = null
        private set

    override fun setMenu(menu: Menu) {
        super.setMenu(menu)
        val title: HomeItemTitle? = JsonUtils.parseJsonSafely(menu.title, HomeItemTitle::class.java)
        // Replaced on each setMenu, so a null parse result clears any earlier title.
        this.title = title?.title
    }

}
