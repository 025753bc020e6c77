/*
 * Title and content list item; id defaults to -1.
 */
package com.belvazo.hyhcommon.list

class TitleContentItem(
        title: CharSequence,
        val content: CharSequence,
		id: Int = -1,
		sectionId: Int
): ListItem(title, id, sectionId)
