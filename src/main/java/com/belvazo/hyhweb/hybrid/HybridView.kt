/*
 * Page operations that the JavaScript bridge drives. The bridge posts nearly all of its calls to
 * the UI thread, and reset combines four of them to restore a default page.
 */
package com.belvazo.hyhweb.hybrid

import android.view.View
import com.belvazo.hyhcommon.entity.FloaterBean
import com.belvazo.hyhcommon.entity.PageAction

interface HybridView {
  fun loadUrl(url: String)
  fun reloadPage()
  fun setPageTranslucent(translucent: Boolean)
  fun setActionsVisible(visible: Boolean)
  fun clearPageState()
  fun showFloaterView(floaterBean: FloaterBean, listener: View.OnClickListener)
  fun setPageActions(actions: List<PageAction>)
  fun showShareDialog()
}
