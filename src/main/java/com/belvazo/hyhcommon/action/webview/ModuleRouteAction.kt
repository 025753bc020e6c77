/*
 * Opens a WebViewParam URL through the ModuleService found in ModuleRegistry. A URL starting with
 * "/" is first resolved by UrlUtils. A missing param, URL or service makes the call do nothing.
 */
package com.belvazo.hyhcommon.action.webview

import android.content.Context
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhcommon.action.base.ActionHandler
import com.belvazo.hyhcommon.action.params.WebViewParam
import com.belvazo.hyhcommon.utils.UrlUtils
import com.belvazo.hyhmodulehub.navigation.ModuleService

class ModuleRouteAction :ActionHandler<WebViewParam>(){
    override fun handle(context: Context, param: WebViewParam?) {
        param?.url?.let {
            var url: String? = it
            if (url?.startsWith("/") == true) {
                url = UrlUtils.resolveUrl(context, url)
            }
            url?.let { url->
                val service = ModuleRegistry.getInstance().getService(ModuleService::class.java)
                service?.openUrl(context, url, null)
            }
        }
    }
}
