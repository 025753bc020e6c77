package com.belvazo.hyhhome.entity

import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhcore.entity.MemberInfo
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhhome.entity.base.BaseHomeItem

/**
 * 我的信息头部对应的Item数据
 */

data class MyInfoHeaderItem(
        var menu: Menu?,                     // 我的信息菜单
        var expMenu: Menu?,                  // 会员经验值
        var hyScoreMenu: Menu?,              // 积分菜单
        var member: MemberInfo?,             // 会员个人信息内容
        var user: HyhUser?                   // 用户信息
) : BaseHomeItem()
