/*
 * Receives a bound loading or failed view, and the start of loading.
 */
package com.belvazo.viewlib.loaderlayout

import android.view.View

interface LoaderViewHandler {
    fun onLoadingStart(view: View)

    fun onViewBound(view: View)
}
