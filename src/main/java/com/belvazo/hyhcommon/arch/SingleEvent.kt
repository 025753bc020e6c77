/*
 * consume returns the content on its first call and null on every later call.
 */
package com.belvazo.hyhcommon.arch

/**
 * 进行包装，以便只处理一次
 */
open class SingleEvent<out T>(private val content: T) {

    private var consumed = false

    fun consume(): T? {
        return if (consumed) null else {
            consumed = true
            content
        }
    }
}
