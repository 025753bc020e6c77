/*
 * Keeps the pending file chooser, JS prompt and custom view callbacks until an answer is ready.
 * Each delivering method invokes its callback at most once and then clears it, so a repeated call
 * does nothing.
 */
package com.belvazo.hyhweb.hybrid

import android.net.Uri
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.sdk.ValueCallback

class ChromeCallbackHolder {

  private var filePathCallback: ValueCallback<Array<Uri>>? = null
  private var jsPromptResult: JsPromptResult? = null
  var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null

  fun hideCustomView() {
    customViewCallback?.onCustomViewHidden()
    customViewCallback = null
  }

  fun registerJsPromptResult(result: JsPromptResult?) {
    jsPromptResult = result
  }

  /**
   * Replaces any earlier callback without invoking it.
   */
  fun registerFilePathCallback(callback: ValueCallback<Array<Uri>>?) {
    filePathCallback = callback
  }

  fun confirmJsPrompt(result: String?) {
    jsPromptResult?.confirm(result)
    jsPromptResult = null
  }

  fun deliverFileChooserResult(uri: Array<Uri>?) {
    filePathCallback?.onReceiveValue(uri)
    filePathCallback = null
  }

}
