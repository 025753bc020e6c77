/*
 * Carries only an optional ref string for a dismiss-dialog action.
 */
package com.belvazo.hyhcore.action.param

import com.belvazo.hyhcore.action.base.ActionParam

class DismissDialogParam : ActionParam() {

    var ref: String? = null

}
