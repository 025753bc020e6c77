/*
 * Models a home card with optional content text, a description and a button.
 */
package com.belvazo.hyhhome.entity

import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhhome.entity.base.MultiTypeHomeItem

data class WarnTextItem(
        var content: TagItemBean?,
        var desc: TagItemBean,
        var button: TagItemBean
) : MultiTypeHomeItem()
