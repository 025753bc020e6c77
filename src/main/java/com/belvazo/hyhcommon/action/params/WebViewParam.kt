package com.belvazo.hyhcommon.action.params

import com.belvazo.hyhcommon.action.base.BaseParam

/**
 * "browser" and "h5" actions: the page to open.
 */
class WebViewParam : BaseParam() {
    var url: String? = null
}
