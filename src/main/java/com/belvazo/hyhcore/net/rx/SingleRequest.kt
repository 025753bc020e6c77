/*
 * Wraps a Single and chooses where results arrive. subscribeQuietly observes on a new thread and
 * ignores both success and error. subscribe delivers to the observer on the Android main thread.
 */
package com.belvazo.hyhcore.net.rx

import com.belvazo.hyhcore.net.rx.base.RxHolder
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 请求处理封装
 * 根据请求类型（队列或UI流线），做订阅处理
 */
class SingleRequest<T> internal constructor(private val single: Single<T>) : RxHolder<Single<T>>(single) {

    fun subscribeQuietly() {
        single.observeOn(Schedulers.newThread())
                .subscribe({ }, { })
    }

    fun subscribe(observer: SingleObserver<T>) {
        single.observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }
}
