package com.belvazo.hyhhome.entity

import com.belvazo.hyhcore.entity.CommProfile
import com.belvazo.hyhcore.entity.HyhMenu
import com.belvazo.hyhcore.entity.MemberInfo
import com.belvazo.hyhcore.kernel.entity.HyhUser
import com.belvazo.hyhhome.entity.base.BaseHomeItem

/**
 * 首页信息头部对应的Item数据
 */

data class InfoHeaderItem(
        var summary: CommProfile?,          // 概要信息内容
        var member: MemberInfo?,            // 会员个人信息内容
        var panelMenu: HyhMenu?,            // 我的信息面板数据
        var flowMenu: HyhMenu?,             // 我的信息流量数据
        var feeMenu: HyhMenu?,              // 我的信息话费数据
        var levelMenu: HyhMenu?,            // 等级数据
        var user: HyhUser?                  // 用户信息
) : BaseHomeItem() {
}
