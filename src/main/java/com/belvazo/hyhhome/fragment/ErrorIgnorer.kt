/*
 * Rx error handler that silently drops every Throwable passed to it.
 */
package com.belvazo.hyhhome.fragment

import io.reactivex.functions.Consumer

internal object ErrorIgnorer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // do nothing
    }
}
