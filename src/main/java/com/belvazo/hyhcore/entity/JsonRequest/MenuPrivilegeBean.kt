/*
 * Mutable request holder with a nullable menugroupid and a non-null menugroupenname.
 */
package com.belvazo.hyhcore.entity.JsonRequest

data class MenuPrivilegeBean(var menugroupid: Int?, var menugroupenname: String)
