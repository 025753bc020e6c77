/*
 * Receives QQ share results; completion, cancel and error callbacks all do nothing.
 */
package com.belvazo.hyhweb.share

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

class QQShareListener : IUiListener {

    override fun onComplete(o: Any) {


    }

    override fun onCancel() {

    }

    override fun onError(uiError: UiError) {

    }
}
