package com.belvazo.hyhcommon.routing

import android.content.Context
import android.content.Intent
import android.net.Uri
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhcommon.utils.UrlUtils
import com.belvazo.hyhmodulehub.navigation.ModuleService

/**
 * <pre>
 *     desc   : 分层业务解耦-模块间路由实现
 * </pre>
 */
object ActionRouter {
    @JvmStatic
    fun openUri(context: Context, uri: String) {
        // Any uri containing "hyh" anywhere is routed with its scheme and host prefixes removed.
        // If the router cannot handle it, a web address falls back to a web page like any other uri.
        val navigated = if (uri.contains("hyh")) {
            ModuleRegistry.getInstance().navigate(context, uri.removePrefix("hyh://").removePrefix("m.hyh.app"))
        } else {
            ModuleRegistry.getInstance().navigate(context, uri)
        }
        // 路由未能处理时，按网页地址打开; an app link (hyh://) no route takes opens nothing.
        if (navigated != 0 && !uri.startsWith("hyh://")) {
            // A non-zero navigate result opens a web page instead. "/hyh_" addresses are resolved
            // first, and a null resolution opens nothing.
            var url: String? = uri
            if (uri.contains("/hyh_")) {
                url = UrlUtils.resolveUrl(context, uri)
            }

            url?.let {
                ModuleRegistry.getInstance().getService(ModuleService::class.java)?.openUrl(context, it, null)
            }
        }
    }
}

fun Context.openUri(uri: String) = ActionRouter.openUri(this, uri)

/** Opens the link through the activity that takes it (its intent filter). */
fun Context.implicitCall(uri: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
