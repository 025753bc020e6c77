package com.belvazo.hyhcore.menu.model

import androidx.annotation.Keep

@Keep
data class RemoteMenuItem(
    val menuenname: String, // 菜单英文名称
    val menuid: Int, // 菜单 ID
    val menuifdesc: String, // 描述
    val menuiflink: String, // 菜单链接地址
    val menuiftitle: String, // 菜单名称
    val menuorder: Int, // 菜单排序
    val menupid: Int, // 父菜单 ID
    val menustate: Boolean, // 菜单状态
    val menutuples: List<RemoteMenuItem>?, // 下级菜单列表
    val needusercheck: Boolean, // 是否需要用户校验
    val menuimg: String?, // 菜单图标地址
)
