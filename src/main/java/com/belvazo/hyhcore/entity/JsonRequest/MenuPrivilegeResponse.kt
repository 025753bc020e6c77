/*
 * Response that carries each menu group's id, English name and privilege list string on top of
 * BaseResponse.
 */
package com.belvazo.hyhcore.entity.JsonRequest

import com.belvazo.hyhcore.entity.JsonResponse.BaseResponse

data class MenuPrivilegeResponse(var menuprivilege: List<MenuPrivilegeResultBean>):BaseResponse(){
    data class MenuPrivilegeResultBean(var menugroupid: Int,var menugroupenname: String,var menuprivileglist: String)
}
