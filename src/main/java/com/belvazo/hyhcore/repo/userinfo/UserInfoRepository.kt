/*
 * Fetches a user's profile from the remote API and turns it into a UserInfo. getRxItem drives each
 * call: getDataFromRemote builds a QueryUserInfoRequest from the parameter and AppState's
 * timestamps and sends it on the IO dispatcher. mapToUserInfo then copies the response fields and
 * stamps validity times, and publishResult receives the parameter with the result. One eagerly
 * created instance is shared through getInstance.
 */
package com.belvazo.hyhcore.repo.userinfo

import android.content.Context
import com.belvazo.hyhcore.AppState
import com.belvazo.hyhcore.entity.JsonRequest.QueryUserInfoRequest
import com.belvazo.hyhcore.entity.JsonResponse.QueryUserInfoResponse
import com.belvazo.hyhcore.entity.UserInfo
import com.belvazo.hyhcore.net.RemoteHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserInfoRepository private constructor() {
    companion object {
        private val INSTANCE = UserInfoRepository()

        @JvmStatic
        fun getInstance(): UserInfoRepository = INSTANCE
    }

    private fun mapToUserInfo(response: QueryUserInfoResponse): UserInfo {
        val userInfo = UserInfo()
        // single() throws unless bossuserinfo holds exactly one entry, so an empty or multi-record
        // response fails the whole mapping.
        userInfo.userTelnum = response.bossuserinfo.single().usertelnum
        userInfo.userName = response.bossuserinfo.single().username
        userInfo.brandName = response.bossuserinfo.single().brandname
        userInfo.regionCode = response.bossuserinfo.single().regioncode
        userInfo.createDate = response.bossuserinfo.single().createdate
        userInfo.prodage = response.bossuserinfo.single().prodage
        userInfo.ifCertify = response.ifcertify
        userInfo.certId = response.certid
        // Each validity stamp is a separate clock read, so the two may differ slightly.
        userInfo.userInfoValidTime = System.currentTimeMillis()
        userInfo.userCertifyValidTime = System.currentTimeMillis()
        return userInfo
    }

    suspend fun getDataFromRemote(context: Context, param: UserInfoQueryParam): QueryUserInfoResponse {
        return withContext(Dispatchers.IO) {
            val req = QueryUserInfoRequest()
            req.setOperatetype(param.operType)
            req.setBossinfotime(AppState.bossInfoTime)
            req.setBosscertifytime(AppState.bossCertifyTime)
            req.setForceupdate(param.forceUpdate)
            RemoteHelper.apiService.queryMemberInfo(req)
        }
    }

    suspend fun getRxItem(context: Context, param: UserInfoQueryParam): UserInfo {
        val userInfo =
            if (param.skipCache) {
                getDataFromRemote(context, param).let { mapToUserInfo(it) }
            } else {
                getDataFromRemote(context, param).let { mapToUserInfo(it) }
            }
        // Runs only after both the fetch and the mapping succeed; an exception from either skips
        // it.
        publishResult(Pair(param, userInfo))
        return userInfo
    }

    // No-op hook for the fetched result
    private fun publishResult(pair: Pair<UserInfoQueryParam, UserInfo>) {
    }
}
