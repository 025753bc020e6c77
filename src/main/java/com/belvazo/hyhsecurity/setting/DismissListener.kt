/*
 * Dialog click handler that only dismisses the dialog, whichever button fired.
 */
package com.belvazo.hyhsecurity.setting

import android.content.DialogInterface

internal object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
