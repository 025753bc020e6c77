/*
 * Home list entry that carries a single TagItemBean as its content.
 */
package com.belvazo.hyhhome.entity

import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhhome.entity.base.TitledHomeItem

class NewMyThreeColumnItem(val content: TagItemBean): TitledHomeItem()
