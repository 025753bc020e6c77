package com.belvazo.hyhcommon.arch

import androidx.lifecycle.Observer

/**
 * Observes SingleEvents and hands each event's content to onEvent once; an event already consumed
 * (e.g. re-delivered after a configuration change) is skipped.
 */
class SingleEventObserver<T>(private val onEvent: (T) -> Unit) : Observer<SingleEvent<T>> {
    override fun onChanged(event: SingleEvent<T>?) {
        event?.consume()?.let(onEvent)
    }
}
