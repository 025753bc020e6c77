/*
 * List item holding title, content text and an optional drawable image.
 */
package com.belvazo.hyhcommon.list

import android.graphics.drawable.Drawable

class TitleContentDrawableItem(
	title : CharSequence,
	val content : CharSequence,
	val drawable : Drawable?,
	id : Int,
	sectionId: Int
) : ListItem(title, id, sectionId)
