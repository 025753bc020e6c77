/*
 * Handles DismissDialogParam by doing nothing; the banner dialog closes in BannerDialogAction's
 * own click listener instead.
 */
package com.belvazo.hyhcommon.action.dialog

import android.content.Context
import com.belvazo.hyhcommon.action.base.ActionHandler
import com.belvazo.hyhcommon.action.params.DismissDialogParam

class DismissDialogAction : ActionHandler<DismissDialogParam>() {
    override fun handle(context: Context, param: DismissDialogParam?) {
        //只是个 noop
    }
}
