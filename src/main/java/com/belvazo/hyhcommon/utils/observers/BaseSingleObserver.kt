/*
 * Adapts an RxJava SingleObserver to simpler callbacks. A value goes to onValue and then
 * onFinished(true). An ApiError goes to onResult with its HyhResult, and other errors go to
 * onFailure, each followed by onFinished(false). Subscriptions are added to the optional
 * CompositeDisposable, and onFinished does nothing unless it is overridden.
 */
package com.belvazo.hyhcommon.utils.observers

import com.belvazo.hyhcore.entity.HyhResult
import com.belvazo.hyhcore.net.ApiError

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 简单实现 [SingleObserver] 的基类
 * 返回常用回调，返回类型为 [HyhResult]，错误类型为 [Throwable]
 */
abstract class BaseSingleObserver<T> : SingleObserver<T> {

    private var compositeDisposable: CompositeDisposable? = null

    constructor() : super()

    constructor(disposables: CompositeDisposable) {
        compositeDisposable = disposables
    }

    override fun onSubscribe(d: Disposable) {
        compositeDisposable?.add(d)
    }

    /**
     * onValue runs first, so onFinished(true) sees whatever state onValue set.
     */
    final override fun onSuccess(t: T & Any) {
        onValue(t)
        onFinished(true)
    }

    final override fun onError(e: Throwable) {
        if (e is ApiError) {
            onResult(e.error)
        } else {
            onFailure(e)
        }
        onFinished(false)
    }

    /**
     * 服务端返回异常属性队象
     */
    abstract fun onResult(result: HyhResult)

    /**
     * 请求返回数据队象
     */
    abstract fun onValue(t: T)

    /**
     * 请求失败异常队象
     */
    abstract fun onFailure(e: Throwable)

    /**
     * 此次请求最终结束队象
     * [result]为真，请求成功，否则[onFailure]或[onResult]
     */
    open fun onFinished(result: Boolean): Unit {}
}
