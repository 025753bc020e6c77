/*
 * Looks up an UpdateModuleApi service in the module registry and subscribes to it. A result is
 * passed to handleAction, and a dismiss or an error runs backupAction.
 */
package com.belvazo.hyhhome.popup.impl

import android.content.Context
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhmodulehub.callback.RequestListener
import com.belvazo.hyhmodulehub.callback.RequestResult
import com.belvazo.hyhmodulehub.callback.UpdateModuleApi

class ModuleTextPopupLoader(private val context: Context) {
    fun loadModulePopup(handleAction: (result: RequestResult) -> Unit, backupAction: Runnable) {
        val api = ModuleRegistry.getInstance().getService(UpdateModuleApi::class.java)
        // When no service is registered, neither callback runs, so the caller gets no signal.
        if (api != null) {
            api.subscribe(context, object : RequestListener {
                override fun onDismiss() {
                    backupAction.run()
                }

                override fun onInfo(result: RequestResult, extra: String?) {
                    handleAction(result)
                }

                override fun onError(t: Throwable) {
                    backupAction.run()
                }
            })
        }
    }
}
