/*
 * Adds current and maximum progress values to the shared notification fields.
 */
package com.belvazo.hyhcore.entity

data class HyhProgressNotification(
        override var id: Int,
        override var title: String,
        override var content: String,
        var progress: Int,
        var maxProgress: Int
) : AbsHyhNotification()
