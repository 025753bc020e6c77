package com.belvazo.hyhcommon.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.belvazo.hyhcommon.component.app.GlideUtils

/**
 * Loads a picture url into an ImageView through the app's Glide; the placeholder shows while
 * loading and when the url is missing or fails.
 */
object ImageUtils {
    @JvmStatic
    @JvmOverloads
    fun loadImage(imageView: ImageView, url: String?, placeholder: Drawable? = null) {
        GlideUtils.withView(imageView)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView)
    }
}
