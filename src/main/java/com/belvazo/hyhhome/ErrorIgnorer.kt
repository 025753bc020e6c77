/*
 * Reactive Throwable consumer that receives errors and does nothing with them.
 */
package com.belvazo.hyhhome

import io.reactivex.functions.Consumer

object ErrorIgnorer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        ignoreError(e)
    }

    private fun ignoreError(e: Throwable?) { }
}
