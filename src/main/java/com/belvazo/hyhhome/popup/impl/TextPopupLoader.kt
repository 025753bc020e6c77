/*
 * Fetches a notice JSON file from the server's static path, parses it into an action, and then
 * chooses between handleAction and backupAction. A network failure, a body that cannot be parsed,
 * or a textPopup action that has no params or says it should not display all lead to backupAction.
 */
package com.belvazo.hyhhome.popup.impl

import android.content.Context
import com.belvazo.hyhcommon.action.ActionDispatcher
import com.belvazo.hyhcommon.action.HyhAction
import com.belvazo.hyhcommon.action.params.TextDialogParam
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.net.rx.client.RxHttpClient
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import okhttp3.Response

class TextPopupLoader(private val context: Context) {
    fun loadTextPopup(handleAction: (HyhAction) -> Unit, backupAction: Runnable) {
        RxHttpClient.createDefault(context)
            .fetch(RemoteHelper.baseUrl + "/static/res/json/notice/text_popup.json")
            .subscribe(object : SingleObserver<Response> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    backupAction.run()
                }

                override fun onSuccess(t: Response) {
                    val action = ActionDispatcher.parseAction(t.body()?.string())
                    if (action == null) {
                        backupAction.run()
                        return
                    }
                    // Actions other than textPopup are passed through without the display check.
                    if (action.action != "textPopup") {
                        handleAction(action)
                        return
                    }
                    val params = action.params
                    // The params of a textPopup action are expected to be a TextDialogParam.
                    if (params != null && (params as TextDialogParam).shouldDisplay()) {
                        handleAction(action)
                        return
                    }
                    backupAction.run()
                }
            })
    }
}
