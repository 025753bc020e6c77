/*
 * List item with title, button text, an image URL and an optional drawable.
 */
package com.belvazo.hyhcommon.list

import android.graphics.drawable.Drawable

class TitleImageButtonItem(
	title : CharSequence,
	var imageUrl : String?,
	val drawable : Drawable?,
	val button : CharSequence,
	id : Int,
	sectionId: Int
) : ListItem(title, id, sectionId)
