/*
 * Passes a route parameter's path to ActionRouter.openUri with the given context; a null parameter
 * or path does nothing.
 */
package com.belvazo.hyhcommon.route

import android.content.Context
import com.belvazo.hyhcommon.action.base.ActionHandler
import com.belvazo.hyhcommon.action.params.RouteParam
import com.belvazo.hyhcommon.routing.ActionRouter

class RouteAction : ActionHandler<RouteParam>() {
    override fun handle(context: Context, param: RouteParam?) {
        param?.path?.run { ActionRouter.openUri(context, this) }
    }
}
