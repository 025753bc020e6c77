/*
 * Base for typed action handlers: execute takes any BaseParam, casts it to the handler's type T,
 * and passes the result to the subclass's handle.
 */
package com.belvazo.hyhcommon.action.base

import android.content.Context

abstract class ActionHandler<T : BaseParam> {

    @Suppress("UNCHECKED_CAST")
    private fun cast(data: BaseParam?): T? = try {
        data as? T
    } catch (e: Exception) {
        null
    }

    protected abstract fun handle(context: Context, param: T? = null)

    fun execute(context: Context, data: BaseParam? = null) {
        val param = cast(data)
        handle(context, param)
    }
}
