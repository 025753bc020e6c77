/*
 * Names an action by one of the string constants below. Because params sits outside the
 * constructor, the data-class equals, hashCode and copy ignore it.
 */
package com.belvazo.hyhcore.entity.action

import com.belvazo.hyhcore.action.params.ActionParam

data class HyhAction(
        val action: String
) {
    var params: ActionParam? = null

    companion object {
        //Text浮层
        const val ACTION_TEXT_POPUP = "textPopup"
        const val ACTION_BANNER_DIALOG = "popup"
        //删除banner弹出的窗口
        const val ACTION_DISMISS_DIALOG = "dismiss"
        //路由
        const val ACTION_ROUTE = "route"
        //H5页面
        const val ACTION_WEBVIEW = "h5"
        //外跳浏览器
        const val ACTION_BROWSER = "browser"
    }
}
