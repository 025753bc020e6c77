/*
 * Titled home entry holding a content tag, a tag list, a description tag and a button tag.
 */
package com.belvazo.hyhhome.entity

import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhhome.entity.base.TitledHomeItem

class GameItem(

    var content: TagItemBean,

    var tags: List<TagItemBean>,

    var desc: TagItemBean,

    var button: TagItemBean,
) : TitledHomeItem()
