package com.belvazo.hyhcore.menu.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteMenu(
    /* 菜单列表返回时数据条目格式 */

    val curpage: Int, // 当前页码
    val currecord: Int, // 当前记录数
    val menugroupenname: String, // 菜单组英文名称
    val menugroupid: Int, // 菜单组 ID
    val menugroupresource: String?, // 菜单组资源
    val menutuple: List<RemoteMenuItem>?, // 菜单项列表
    val perpage: Int, // 每页显示条数
    val recordtime: Int, // 记录时间
    val recordtotal: Int, // 总记录数
    val totalpage: Int, // 总页数
    @SerializedName("validtime")
    val validTime: Int, // 时效类型 -2：过期 -1：永久 1：即时 其他：以秒为单位的时间
) {
    /**
     * Derived on each access, not parsed. Every other value, including 0, counts as seconds:
     * validTime 300 gives UntilTime(300000). toLong comes first so the multiply cannot overflow
     * Int.
     */
    val validType: MenuValidity
        get() = when (validTime) {
            -2 -> MenuValidity.Expired // -2 过期
            -1 -> MenuValidity.Permanent // -1 永久
            1 ->  MenuValidity.Immediate // 1 即时
            else -> MenuValidity.UntilTime(validTime.toLong() * 1000)
            // 秒转换为毫秒
        }
}
