/*
 * Once the dialog is shown, when its buttons exist, greys the negative button's text; getButton
 * gives null when there is no negative button, so nothing changes.
 */
package com.belvazo.hyhcommon.component.dialog.simple

import android.content.DialogInterface
import android.graphics.Color
import androidx.appcompat.app.AlertDialog

internal class ShowListener(private val dialog: AlertDialog) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        button?.setTextColor(Color.parseColor("#666666"))
    }
}
