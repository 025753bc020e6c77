package com.belvazo.hyhweb.share

import android.content.Context
import com.belvazo.hyhcore.WxConfig
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Created with signature checking on, then registered under the same WxConfig.wxAppId.
 */
fun createWxApi(context: Context): IWXAPI {
    val api = WXAPIFactory.createWXAPI(context, WxConfig.wxAppId, true)
    api.registerApp(WxConfig.wxAppId)
    return api
}
