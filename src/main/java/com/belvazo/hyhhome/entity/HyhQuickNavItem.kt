/*
 * Quick navigation home entry, not a data class, so equality is by identity; tag and link may be
 * null.
 */
package com.belvazo.hyhhome.entity

import com.belvazo.hyhcommon.entity.TagItemBean

class HyhQuickNavItem(var imageUrl: String, var title: String, var tag: TagItemBean?, var link: String?) : HyhHomeItem()
