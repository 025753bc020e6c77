/*
 * Decides which parts of a request must be fetched again. Each bit flag maps to a predicate that
 * reports whether cached data already satisfies it, and computeRequestType adds up the flags whose
 * predicates fail.
 */
package com.belvazo.hyhcore.repo.base

import android.util.SparseArray

/**
 * 根据请求类型与老版本本地数据之间的关系确定需要重新发起网络请求的类型
 */
class RequestTypeCalculator<T> private constructor(private val predicates: SparseArray<(T?) -> Boolean>) {

    fun computeRequestType(requestType: Int, localResult: T?): Int {
        var computedRequestType = 0

        for (index in 0..(predicates.size() - 1)) {
            val flag = predicates.keyAt(index)
            val predicate = predicates.valueAt(index)

            // Example: with flags 1 and 4 registered and requestType 5, if only the predicate for
            // 4 returns false, the result is 4.
            if (requestType and flag == flag) {
                // 包含该flag
                if (!predicate(localResult)) {
                    // 本地无数据或数据需要更新
                    computedRequestType += flag
                }
            }
        }

        return computedRequestType
    }



    /**
     * Builder用来为calculator设置参数
     */
    class Builder<T> {
        private val predicates: SparseArray<(T?) -> Boolean> = SparseArray()

        /**
         * 为某一类型的请求设置【predicate】
         * @param flag 请求标识，若某个请求的类型包含这一flag，则选择使用对应的predicated来判断本地数据是否需要更新
         * @param predicate 判断数据是否需要更新的辅助函数。若该函数返回值为False，则表明旧数据无效或需要更新，
         * 否则不需要重新发起请求。
         */
        fun addPredicate(flag: Int, predicate: (T?) -> Boolean): Builder<T> {
            // A repeated flag replaces its earlier predicate.
            predicates.put(flag, predicate)

            return this
        }

        fun build(): RequestTypeCalculator<T> = RequestTypeCalculator(predicates)
    }
}
