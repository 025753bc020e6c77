/*
 * Keeps the current user's member info in one shared repository by filling the BaseRepo hooks for
 * cache conditions, local and remote loads, post-processing, merging and saving. Remote queries
 * send an operation type together with AppState's birthday, nickname and face timestamps, and the
 * reply is tagged with the signed-in user's id. A result gets its avatar URL resolved from a menu
 * group. Remote sections are merged into the local record by their timestamps, and the record is
 * saved through the member DAO while the caller waits.
 */
package com.belvazo.hyhcommon.repository

import android.content.Context
import com.belvazo.hyhcore.AppState
import com.belvazo.hyhcore.entity.JsonRequest.QueryMemberCommonInfoRequest
import com.belvazo.hyhcore.entity.MemberInfo
import com.belvazo.hyhcore.menu.MenuRepository
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.repo.base.BaseRepo
import com.belvazo.hyhcore.repo.base.RequestTypeCalculator
import com.belvazo.hyhcore.storage.db.cache.HyhDatabaseProvider
import com.belvazo.hyhcore.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class MemberRepository private constructor() : BaseRepo<MemberInfo>() {

    companion object {
        private val instance = MemberRepository()
        fun getInstance() = instance
    }

    // Operation type bits, each paired with its condition on the cached member info
    override fun createCalculator(): RequestTypeCalculator<MemberInfo> = RequestTypeCalculator.Builder<MemberInfo>()
            .addPredicate(1) { it!!.birthdaytime > 0 }
            .addPredicate(2) { it!!.nicknametime + 3600000L >= System.currentTimeMillis() }
            .addPredicate(4) { it!!.facetime + 3600000L >= System.currentTimeMillis() && it.avatarUrl?.isNotBlank() ?: false}
            .addPredicate(8) { it!!.hyhleveltime + 3600000L >= System.currentTimeMillis()}
            .addPredicate(16) { it!!.hyhexptime + 3600000L >= System.currentTimeMillis()}
            .addPredicate(32) { it!!.hyhscoretime + 30000L >= System.currentTimeMillis()}
            .build()
    /**
     * The operation type is passed unchanged to the DAO lookup.
     */
    override suspend fun loadLocal(context: Context, type: Int): MemberInfo? = HyhDatabaseProvider.getInstance(context).memberInfoDao.findMember(type)

    override suspend fun loadRemote(context: Context, type: Int, clearCache: Boolean): MemberInfo {
        // clearCache is sent as the request's forceupdate flag.
        val request = QueryMemberCommonInfoRequest()
                .setOperatetype(type)
                .setBirthdaytime(AppState.birthdayTime)
                .setNicknametime(AppState.nicknameTime)
                .setFacetime(AppState.faceTime)
                .setForceupdate(clearCache)
        return RemoteHelper.apiService
                .queryMemberCommonInfo(request)
                .apply {
                    // Without a signed-in user this is -1, so the reply keeps whatever userId the
                    // server returned.
                    val currentUserId = UserRepository.currentUser?.userId ?: -1
                    if (currentUserId >= 0) {
                        userId = currentUserId
                    }
                }
    }

    // Resolves the avatar URL from the face menu group
    override suspend fun finishResult(result: MemberInfo): MemberInfo {
        val faceGroupName = result.facegroupenname
        if (faceGroupName.isNullOrBlank()) return result
        if (result.faceid.isNullOrBlank()) return result
        // singleOrNull gives null when no child or more than one child matches faceid, which
        // leaves the avatar URL null.
        val url: String? = try {
            MenuRepository.loadNew(faceGroupName, false)
                    .children
                    .singleOrNull { it.id.toString() == result.faceid }
                    ?.imageUrl
                    ?.actualUrl
        } catch (e: Exception) {
            // Any failure, including one from loadNew, also leaves the avatar URL null instead of
            // failing the whole load.
            null
        }
        result.avatarUrl = url
        return result
    }

    /**
     * A section is copied only when its remote timestamp is positive, and the local timestamp is
     * set to the merge time rather than the remote value. For example, a score merged at time T
     * meets the bit-32 condition until T + 30000 ms, while the hourly sections use 3600000 ms.
     */
    override fun mergeResults(localResult: MemberInfo, remoteResult: MemberInfo): MemberInfo {
        if (remoteResult.facetime > 0) {
            localResult.facetime = System.currentTimeMillis()
            localResult.faceid = remoteResult.faceid
            localResult.facegroupenname = remoteResult.facegroupenname
        }

        if (remoteResult.birthdaytime > 0L) {
            localResult.birthdaytime = System.currentTimeMillis()
            localResult.birthday = remoteResult.birthday
        }

        if (remoteResult.hyhleveltime > 0) {
            localResult.hyhlevel = remoteResult.hyhlevel
            localResult.hyhleveltime = System.currentTimeMillis()
        }

        if (remoteResult.hyhexptime > 0) {
            localResult.hyhexptime = System.currentTimeMillis()
            localResult.hyhexp = remoteResult.hyhexp
        }

        if (remoteResult.hyhscoretime > 0) {
            localResult.hyhscoretime = System.currentTimeMillis()
            localResult.hyhscore = remoteResult.hyhscore
        }

        if (remoteResult.nicknametime > 0) {
            localResult.nicknametime = System.currentTimeMillis()
            localResult.nickname = remoteResult.nickname
        }
        return localResult
    }

    override fun saveResult(context: Context, result: MemberInfo) {
        // Blocks the calling thread until the database write on the IO dispatcher finishes.
        runBlocking(Dispatchers.IO) {
            if (result.userId <= 0) {
                // With no signed-in user, the block returns early and nothing is saved.
                result.userId = UserRepository.currentUser?.userId ?: return@runBlocking null
            }
            HyhDatabaseProvider.getInstance(context).memberInfoDao.save(result)
        }
    }
}
