/*
 * Multi-type home entry wrapping a list of titled sub-entries; each sub-entry pairs a tag bean and
 * a content bean with a plain button string.
 */
package com.belvazo.hyhhome.entity

import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhhome.entity.base.MultiTypeHomeItem
import com.belvazo.hyhhome.entity.base.TitledHomeItem

/**
 * 四个并排的TagItem
 */
class Type4ItemSet(val items: List<SubItem>): MultiTypeHomeItem() {

    class SubItem(val tag: TagItemBean, val content: TagItemBean, val button: String) : TitledHomeItem()
}
