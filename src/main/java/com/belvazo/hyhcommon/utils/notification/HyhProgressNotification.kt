/*
 * Notification model that carries progress and maxProgress integers beside the shared id, title
 * and content.
 */
package com.belvazo.hyhcommon.utils.notification

import androidx.annotation.Keep

@Keep
data class HyhProgressNotification(
    override var id: Int,
    override var title: String,
    override var content: String,
    var progress: Int,
    var maxProgress: Int
) : AbsHyhNotification()
