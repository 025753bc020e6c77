/*
 * Extension that adds a Disposable to a CompositeDisposable, so disposing the composite also
 * disposes it.
 */
package com.belvazo.hyhcommon.utils.observers

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 内容可以加入[compositeDisposable]
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}
