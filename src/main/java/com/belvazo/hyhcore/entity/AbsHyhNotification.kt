/*
 * Declares the id, title and content that each notification model overrides.
 */
package com.belvazo.hyhcore.entity

abstract class AbsHyhNotification {
    abstract var id: Int
    abstract var title: String
    abstract var content: String
}
