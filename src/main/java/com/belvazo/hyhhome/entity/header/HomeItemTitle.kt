/*
 * Home list item carrying a required title tag and an optional subtitle tag.
 */
package com.belvazo.hyhhome.entity.header

import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhhome.entity.base.MenuBasedHomeItem

class HomeItemTitle(val title: TagItemBean, val subtitle: TagItemBean?) : MenuBasedHomeItem() {

}
