/*
 * Resolves a member's avatar URL from the menu group and face id stored on the member, then sets
 * it on that same MemberInfo and returns it.
 */
package com.belvazo.hyhcommon.repository

import android.content.Context
import com.belvazo.hyhcore.entity.MemberInfo
import com.belvazo.hyhcore.menu.MenuRepository
import com.belvazo.hyhcore.user.UserRepository

suspend fun getAvatarFetcherSingle(context: Context, memberInfo: MemberInfo, isSelf: Boolean): MemberInfo {
    val groupName = memberInfo.facegroupenname
    val faceId = memberInfo.faceid
    // If either key is missing, only the signed-in user's own record is reloaded remotely and
    // retried once with isSelf false, so the recursion stops there; any other case returns the
    // input unchanged.
    val menu = if(groupName.isNullOrBlank() || faceId.isNullOrBlank()) {
        if (isSelf && UserRepository.currentUser?.userId == memberInfo.userId) {
            try {
                return getAvatarFetcherSingle(context, MemberRepository.getInstance().loadRemote(context, 4, false), false)
            } catch(ex: Exception) {
                return memberInfo
            }
        } else {
            return memberInfo
        }
    } else {
        // A failed load, no matching child or several matches all give null, and avatarUrl is then
        // set to null.
        try { MenuRepository.loadNew(groupName, false).children.filter { it.id.toString() == faceId }.singleOrNull() } catch (ex: Exception) { null }
    }
    memberInfo.avatarUrl = menu?.imageUrl?.actualUrl
    return memberInfo
}
