package com.belvazo.hyhhome.model.parser

import android.content.Context
import com.google.gson.JsonParser
import com.belvazo.hyhcore.entity.HyhUrl
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhhome.entity.base.EmbbedHeaderHomeItem
import com.belvazo.hyhhome.entity.header.IconItemHeader

/**
 * Always single-item and with a header, so parseSection never looks for a header in the title.
 */
abstract class EmbeddedHeaderParser<out T : EmbbedHeaderHomeItem>(private val headerParser: MenuBasedParser<IconItemHeader>)
    : MultiTypeParser<T>(true, true) {

    public override fun parse(context: Context, menu: Menu): T? {
        return super.parse(context, menu)?.also {
            // The header comes from the same menu. If it is absent, the return exits parse with
            // null and drops the whole item.
            it.header = headerParser.parse(context, menu) ?: return null

            // the background image is optional
            try {
                // A missing "bg", a non-object description or a non-string value throws here and
                // is swallowed. A blank value is ignored.
                JsonParser().parse(menu.description)
                        .asJsonObject.get("bg").asString?.takeIf { it.isNotBlank() }?.let { bg ->
                    it.imageUrl = HyhUrl(RemoteHelper.baseUrl, bg)
                }
            } catch (e: Exception){
            }
        }
    }

}
