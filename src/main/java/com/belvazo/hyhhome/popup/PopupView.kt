/*
 * Callbacks through which the popup chain hands its results to the view, in addition to those
 * declared by RequestListener.
 */
package com.belvazo.hyhhome.popup

import com.belvazo.hyhcommon.action.HyhAction
import com.belvazo.hyhmodulehub.callback.RequestListener

interface PopupView : RequestListener {

    fun showPopup(imageUrl: String?, url: String?)

    fun showInfo(action: HyhAction)

}
