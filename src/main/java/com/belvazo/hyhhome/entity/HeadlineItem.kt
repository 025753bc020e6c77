/*
 * Home list item that wraps a nullable list of HyhMenu entries.
 */
package com.belvazo.hyhhome.entity

import com.belvazo.hyhcore.entity.HyhMenu

data class HeadlineItem(
    var list: List<HyhMenu>?
) : HyhHomeItem()
