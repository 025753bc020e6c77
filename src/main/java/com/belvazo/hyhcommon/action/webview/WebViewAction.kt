/*
 * Opens the param's URL in a Custom Tab, with slide animations set for both opening and closing.
 * The URL is parsed exactly as given, with no resolution of relative paths, and a null param or
 * URL does nothing.
 */
package com.belvazo.hyhcommon.action.webview

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.belvazo.hyhcommon.R
import com.belvazo.hyhcommon.action.base.ActionHandler
import com.belvazo.hyhcommon.action.params.WebViewParam

class WebViewAction : ActionHandler<WebViewParam>() {
    override fun handle(context: Context, param: WebViewParam?) {
        param?.url?.let { url ->
            val builder = CustomTabsIntent.Builder()
            builder.setStartAnimations(context, R.anim.slide_in_from_right, R.anim.slide_out_to_left)
            builder.setExitAnimations(context, R.anim.slide_in_from_right, R.anim.slide_out_to_left)
            builder.build().launchUrl(context, Uri.parse(url))
        }
    }
}
