/*
 * Runnable that shares a prepared bundle to Qzone through the panel's Tencent instance.
 * ActionPanel.shareTo runs it on the UI thread. Only onComplete records the share, tagged QQ_ZONE,
 * and errors and cancels do nothing.
 */
package com.belvazo.hyhweb.component

import android.os.Bundle
import com.belvazo.hyhcommon.entity.PageAction
import com.belvazo.hyhcommon.utils.commitShareRecord
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

internal class QqZoneShareTask(private val bundle: Bundle, private val panel: ActionPanel, private val action: PageAction)
    : Runnable {
    override fun run() {
        panel.mTencent.shareToQzone(panel.activity, bundle, object : IUiListener {
            override fun onError(uiError: UiError) {
            }

            override fun onComplete(o: Any) {
                action.commitShareRecord(this@QqZoneShareTask.panel.activity, "QQ_ZONE")
            }

            override fun onCancel() {

            }

        })
    }

}
