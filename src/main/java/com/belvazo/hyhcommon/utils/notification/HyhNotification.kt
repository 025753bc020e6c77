/*
 * Notification model that adds actTitle, an optional imageUrl, imagetype and a link to the shared
 * id, title and content.
 */
package com.belvazo.hyhcommon.utils.notification

import androidx.annotation.Keep

@Keep
data class HyhNotification(
    override var id: Int,
    override var title: String,
    override var content: String,
    var actTitle: String,
    var imageUrl: String?,
    var imagetype: Int,
    var link: String
) : AbsHyhNotification()
