/*
 * Shared dialog button listener whose only effect is to dismiss the dialog that was clicked.
 */
package com.belvazo.hyhsecurity.verify

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
