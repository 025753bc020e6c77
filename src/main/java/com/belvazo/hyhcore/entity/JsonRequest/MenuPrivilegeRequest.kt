/*
 * Menu privilege request body; the array constructor wraps each name with a null group id.
 */
package com.belvazo.hyhcore.entity.JsonRequest

data class MenuPrivilegeRequest(var menuprivilegecheck: List<MenuPrivilegeBean> ) {
    data class MenuPrivilegeBean(var menugroupid:Int?,var menugroupenname:String )
    constructor(enNames: Array<String>): this(enNames.map { MenuPrivilegeBean(null, it) })
}
