/*
 * Callback contract receiving one value of type T to process.
 */
package com.belvazo.hyhcommon.utils.click

interface ClickEventHandler<T> {
    fun handle(value: T)
}
