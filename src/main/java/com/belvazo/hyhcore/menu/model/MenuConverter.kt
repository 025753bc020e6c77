/*
 * Turns stored DataMenuGroup trees into MenuGroup and Menu trees. convertGroup copies the group
 * fields and passes each child to convertItem. convertItem recurses through the children and wraps
 * non-null url and imageUrl strings in HyhUrl, using RemoteHelper.baseUrl.
 */
package com.belvazo.hyhcore.menu.model

import android.content.Context
import com.belvazo.hyhcore.entity.HyhUrl
import com.belvazo.hyhcore.net.RemoteHelper

internal class MenuConverter {
    private fun convertItem(context: Context, item: DataMenu): Menu = Menu(
            id = item.id,
            parentId = item.parentId,
            enName = item.enName,
            title = item.title,
            description = item.description,
            url = item.url?.let { HyhUrl(RemoteHelper.baseUrl, it) },
            imageUrl = item.imageUrl?.let { HyhUrl(RemoteHelper.baseUrl, it) },
            children = item.children.map { convertItem(context, it) }
    )

    /**
     * validTime is not carried into MenuGroup, so validity is only available from the
     * DataMenuGroup.
     */
    fun convertGroup(context: Context, source: DataMenuGroup): MenuGroup = MenuGroup(
            groupId = source.groupId,
            enName = source.enName,
            resource = source.resource,
            children = source.children.map { convertItem(context, it) }
    )
}
