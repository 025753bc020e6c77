package com.belvazo.hyhcommon.list

/**
 * 带上下文文字以及按钮文字的列表项
 */
class TitleContentButtonItem(
        title: CharSequence,
        val content: CharSequence,
        val button: CharSequence,
	    id : Int,
		sectionId: Int
) : ListItem(title, id, sectionId)
