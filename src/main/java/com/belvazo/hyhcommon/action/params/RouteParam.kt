package com.belvazo.hyhcommon.action.params

import com.belvazo.hyhcommon.action.base.BaseParam

/**
 * "route" action: the app path or hyh:// link to open.
 */
class RouteParam : BaseParam() {
    var path: String? = null
}
