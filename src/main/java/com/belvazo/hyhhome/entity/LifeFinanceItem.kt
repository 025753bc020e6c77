/*
 * Titled home entry with a left part and a right part, each holding an optional content tag and
 * description tag, and an optional tag list.
 */
package com.belvazo.hyhhome.entity

import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhhome.entity.base.TitledHomeItem

class LifeFinanceItem(

    var left: LifeFinanceSubItemContentBean,

    var right: LifeFinanceSubItemContentBean,

    var tags: List<TagItemBean>?,
) : TitledHomeItem() {

    data class LifeFinanceSubItemContentBean(
        var content: TagItemBean?,
        var desc: TagItemBean?,
    )
}
