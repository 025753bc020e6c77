/*
 * Base click listener that ignores clicks within one second of the last handled one and passes the
 * rest to handle.
 */
package com.belvazo.hyhcommon.utils.click

import android.view.View

abstract class ViewClickListener : ClickEventHandler<View>, View.OnClickListener {

    private var lastClickTime: Long = 0

    final override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis()
            handle(view)
        }
    }
}
