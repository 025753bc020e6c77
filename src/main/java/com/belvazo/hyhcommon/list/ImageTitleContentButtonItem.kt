package com.belvazo.hyhcommon.list

import android.graphics.drawable.Drawable

/**
 * 带图片标题内容和按钮文字的列表项
 */
class ImageTitleContentButtonItem(
    val imageUrl: String?,
    val imageDrawable: Drawable?,
    title: CharSequence,
    val content: CharSequence,
    val button: CharSequence,
    id: Int = -1,
    sectionId: Int
) : ListItem(title, id, sectionId)
