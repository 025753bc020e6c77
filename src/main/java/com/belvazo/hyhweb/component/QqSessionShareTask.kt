/*
 * Runnable that shares a prepared bundle to a QQ chat through the panel's Tencent instance.
 * ActionPanel.shareTo runs it on the UI thread. Only onComplete records the share, tagged
 * QQ_SESSION, and errors and cancels are ignored.
 */
package com.belvazo.hyhweb.component

import android.os.Bundle
import com.belvazo.hyhcommon.entity.PageAction
import com.belvazo.hyhcommon.utils.commitShareRecord
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

internal class QqSessionShareTask(private val bundle: Bundle, private val panel: ActionPanel, private val action: PageAction) : Runnable {
    override fun run() {
        panel.mTencent.shareToQQ(panel.activity, bundle, object : IUiListener {
            override fun onError(uiError: UiError) {
            }

            override fun onComplete(o: Any) {
                action.commitShareRecord(this@QqSessionShareTask.panel.activity, "QQ_SESSION")
            }

            override fun onCancel() {

            }
        })
    }
}
