/*
 * Abstract base that gives every notification model an id, a title and content.
 */
package com.belvazo.hyhcommon.utils.notification

import androidx.annotation.Keep

@Keep
abstract class AbsHyhNotification {
    abstract var id: Int
    abstract var title: String
    abstract var content: String
}
