package com.belvazo.hyhcore.net.rx.base

/**
 * 持有被封装的 Rx 对象
 */
abstract class RxHolder<RxObject>(val rxObject: RxObject)
