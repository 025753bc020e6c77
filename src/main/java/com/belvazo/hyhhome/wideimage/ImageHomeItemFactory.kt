/*
 * Turns each menu into an ImageHomeItem by attaching the menu, passing false for both parser
 * flags.
 */
package com.belvazo.hyhhome.wideimage

import android.content.Context
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhhome.entity.ImageHomeItem
import com.belvazo.hyhhome.model.parser.MultiTypeParser

class ImageHomeItemFactory : MultiTypeParser<ImageHomeItem>(singleItem = false, withHeader = false) {
    override fun parseItem(context: Context, menu: Menu): ImageHomeItem =
            ImageHomeItem().also {
                it.setMenu(menu)
            }
}
