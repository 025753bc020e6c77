/*
 * Holds one menu group with its top-level entries and a raw validTime code, which validDate turns
 * into a MenuValidity. The remote constructor converts each entry of menutuple and tags it with
 * the group's enName.
 */
package com.belvazo.hyhcore.menu.model

/**
 * 菜单组信息
 */
data class DataMenuGroup(
        val enName: String,
        val groupId: Int,
        val resource: String?,
        val validTime: Int,
        val children: List<DataMenu>
) {
    internal constructor(
            enName: String,
            groupId: Int,
            resource: String?,
            validTime: Int
    ) : this(
            enName = enName,
            groupId = groupId,
            resource = resource,
            validTime = validTime,
            children = listOf()
    )

    /**
     * A null menutuple yields an empty children list.
     */
    internal constructor(source: RemoteMenu): this(
            enName = source.menugroupenname,
            groupId = source.menugroupid,
            resource = source.menugroupresource,
            validTime = source.validTime,
            children = source.menutuple?.map { DataMenu(it, source.menugroupenname) }
                ?: listOf()
    )

    /**
     * 该缓存的有效时间
     */
    fun validDate(): MenuValidity = when (validTime) {
        //缓存无效
        -2 -> {
            MenuValidity.Expired
        }
        //使用缓存
        -1 -> {
            MenuValidity.Permanent
        }
        //重新获取
        1 -> {
            MenuValidity.Immediate
        }
        //校验是否过期
        else -> {
            // Any other code, including 0, is read as seconds and given in milliseconds, so 1700
            // becomes 1700000L; converting to Long before multiplying keeps large values from
            // overflowing Int.
            MenuValidity.UntilTime(validTime.toLong() * 1000)
        }
    }
}
