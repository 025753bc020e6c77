/*
 * Home list entry with an optional title, a content bean and optional tags, which derives an image
 * URL from the menu it receives.
 */
package com.belvazo.hyhhome.entity

import com.google.gson.JsonParser
import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhcore.entity.HyhUrl
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhhome.entity.base.MenuBasedHomeItem

/**
 * 三列的nav，有title，
 */
data class ThreeColumnNavItem(var title: String?, var content: TagItemBean, var tags: TagItemBean?): MenuBasedHomeItem() {

    override fun setMenu(menu: Menu) {
        super.setMenu(menu)
        // The menu description must be a JSON object with a string "img" field: {"img":"a.png"}
        // gives HyhUrl(RemoteHelper.baseUrl, "a.png"), while any parse failure or missing field
        // leaves imageUrl null.
        imageUrl = (try {
            val json = JsonParser().parse(menu.description)
            json.asJsonObject["img"].asString
                    ?.let {
                        HyhUrl(RemoteHelper.baseUrl, it)
                    }
        } catch (ex: Exception) {
            null
        })
    }
}
