package com.belvazo.hyhcommon.action.params

import com.belvazo.hyhcommon.action.base.BaseParam

/**
 * 消除弹框Action携带参数
 */
class DismissDialogParam : BaseParam() {

    /**
     * 当前关闭的弹框id
     */
    var ref: String? = null
}
