@file:JvmName("MemberModApiHelper")

package com.belvazo.hyhusercenter.utils

import android.content.Context
import com.belvazo.hyhcore.entity.JsonRequest.ModifyMemberInfoRequest
import com.belvazo.hyhcore.entity.MemberInfo
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.storage.db.cache.HyhDatabaseProvider
import com.belvazo.hyhcore.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 用于修改用户信息的辅助函数
// Helper functions for making requests to modify a member's info

/**
 * 使用提供的 face group 英文名称和 Face Id 修改个人头像
 *
 * @param context [Context], 上下文
 * @param faceGroupEnName [String], 头像组英文名称
 * @param faceId [Long], 头像 ID
 * @see ModifyMemberInfoRequest.createForAvatar
 */
suspend fun modifyAvatar(context: Context, faceGroupEnName: String, faceId: Long) {
    val request = ModifyMemberInfoRequest.createForAvatar(faceId)
    // If the request throws, the exception propagates before the local cache is touched, so stored
    // info changes only after the server call returns.
    proceed(request)
    // After succeed, edit and save MemberInfo entity
    getLocalInfo(context)?.let { memberInfo ->
        edit(memberInfo, context) {
            it.facegroupenname = faceGroupEnName
            // The entity stores the face id as a string.
            it.faceid = faceId.toString()
            it.facetime = System.currentTimeMillis()
        }
    }
}

/**
 * 修改生日
 *
 * @param context [Context], 上下文
 * @param birthday [String], 更改到的日期
 * @param operateCode [String], 操作码
 * @param preauthCode [String], 预授权码
 * @see ModifyMemberInfoRequest.createForBirthday
 */
suspend fun modifyBirthday(context: Context, birthday: String,
                           operateCode: String?, preauthCode: String?) {
    val request = ModifyMemberInfoRequest.createForBirthday(birthday, operateCode, preauthCode)
    proceed(request)
    // After succeed, edit and save MemberInfo entity
    getLocalInfo(context)?.let { memberInfo ->
        edit(memberInfo, context) {
            it.birthday = birthday
            it.birthdaytime = System.currentTimeMillis()
        }
    }
}

/**
 * 修改昵称
 *
 * @param context [Context], 上下文
 * @param nickname [String], 新的昵称
 * @see ModifyMemberInfoRequest.createForNickname
 */
suspend fun modifyNickname(context: Context, nickname: String) {
    val request = ModifyMemberInfoRequest.createForNickname(nickname)
    proceed(request)
    // After succeed, edit and save MemberInfo entity
    getLocalInfo(context)?.let { memberInfo ->
        edit(memberInfo, context) {
            it.nickname = nickname
            it.nicknametime = System.currentTimeMillis()
        }
    }
}

private suspend fun proceed(request: ModifyMemberInfoRequest): Unit =
        withContext(Dispatchers.IO) {
            RemoteHelper.apiService.modifyMemberInfo(request)
        }

/**
 * Returns null when no user is logged in or no row exists for that user. The callers then skip the
 * local update.
 */
private suspend fun getLocalInfo(context: Context): MemberInfo? = withContext(Dispatchers.IO) {
    return@withContext UserRepository.currentUser?.let {
        val dao = HyhDatabaseProvider.getInstance(context).memberInfoDao
        return@let dao.findMember(it.userId)
    }
}

private fun edit(info: MemberInfo, context: Context, block: (MemberInfo) -> Unit) {
    // The save is launched in GlobalScope, so the modify functions return before it finishes. It
    // is not cancelled with the caller's scope.
    GlobalScope.launch(Dispatchers.IO) {
        val dao = HyhDatabaseProvider.getInstance(context).memberInfoDao
        // The block mutates the fetched entity in place before it is saved.
        block.invoke(info)
        dao.save(info)
    }
}
