/*
 * Adds an action title, an optional image with a numeric image type, and a link to the shared
 * notification fields.
 */
package com.belvazo.hyhcore.entity

data class HyhNotification(
        override var id: Int,
        override var title: String,
        override var content: String,
        var actTitle: String,
        var imageUrl: String?,
        var imagetype: Int,
        var link: String)
    : AbsHyhNotification()
