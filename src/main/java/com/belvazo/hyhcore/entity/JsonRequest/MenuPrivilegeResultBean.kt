/*
 * Result counterpart with a non-null menugroupid and menuprivileglist kept as one String.
 */
package com.belvazo.hyhcore.entity.JsonRequest

data class MenuPrivilegeResultBean(var menugroupid: Int, var menugroupenname: String, var menuprivileglist: String)
