/*
 * Picks which home popup to show by trying loaders in turn: a text popup first, then a module
 * popup if that fails, and then the main-activity popup when the module result is empty or its
 * loader fails.
 */
package com.belvazo.hyhhome.popup

import android.content.Context
import com.belvazo.hyhhome.popup.impl.MainActPopup
import com.belvazo.hyhhome.popup.impl.ModuleTextPopupLoader
import com.belvazo.hyhhome.popup.impl.TextPopupLoader

class HomePopupHandler(private val popup: PopupView) {

    fun getInfo(context: Context) {

        TextPopupLoader(context.applicationContext)
            .loadTextPopup({ popup.showInfo(it) }, Runnable {

                ModuleTextPopupLoader(context.applicationContext).loadModulePopup({
                    if (it.count == 0) {//没有弹窗了就加载动图
                        popup.onDismiss()
                        popupMainAct(context)
                    } else popup.onInfo(it, null)
                }, Runnable {
                    popupMainAct(context)
                })
            })
    }

    fun popupMainAct(context: Context) {
        // Image and link URLs may be null and are passed on as they are; a failure here shows
        // nothing.
        MainActPopup(context.applicationContext).getPopupInfo({
            popup.showPopup(it.imageUrl?.actualUrl, it.url?.actualUrl)
        }, Runnable { })
    }

}
