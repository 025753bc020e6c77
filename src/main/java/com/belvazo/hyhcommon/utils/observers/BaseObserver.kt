/*
 * Base RxJava Observer that splits errors: an ApiError is unwrapped to its HyhResult for onResult,
 * and any other throwable goes to onFailure, with onFinished(false) after either. Completion calls
 * onFinished(true). Subscriptions join the optional CompositeDisposable, so clearing it cancels
 * them. Subclasses still implement onNext.
 */
package com.belvazo.hyhcommon.utils.observers

import com.belvazo.hyhcore.entity.HyhResult
import com.belvazo.hyhcore.net.ApiError

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 简单实现 [Observer] 的基类
 * 返回常用回调，返回类型为 [HyhResult]，错误类型 [Throwable]
 */
abstract class BaseObserver<T> : Observer<T> {

    private var compositeDisposable: CompositeDisposable? = null

    constructor() : super()

    constructor(disposables: CompositeDisposable) {
        compositeDisposable = disposables
    }

    override fun onSubscribe(d: Disposable) {
        compositeDisposable?.add(d)
    }

    /**
     * Final, so subclasses cannot skip the error split or the trailing onFinished call.
     */
    final override fun onError(e: Throwable) {
        if (e is ApiError) {
            onResult(e.error)
        } else {
            onFailure(e)
        }
        onFinished(false)
    }

    override fun onComplete() {
        onFinished(true)
    }

    /**
     * 服务端返回异常属性队象
     */
    abstract fun onResult(result: HyhResult)

    /**
     * 请求失败异常队象
     */
    abstract fun onFailure(e: Throwable)

    /**
     * 此次请求最终结束队象
     * [result]为真，请求成功，否则[onFailure]或[onResult]
     */
    abstract fun onFinished(result: Boolean)
}
