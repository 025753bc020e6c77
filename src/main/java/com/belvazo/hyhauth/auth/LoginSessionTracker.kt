/*
 * Remembers when each login request was attempted. Once the server answers, it turns the response
 * into a HyhUser stamped with that attempt time and the current login time. It then signs the user
 * in through UserRepository under the auth method given at construction.
 */
package com.belvazo.hyhauth.auth

import androidx.collection.SimpleArrayMap
import com.belvazo.hyhauth.entity.UniLoginRequest
import com.belvazo.hyhauth.entity.UniLoginResponse
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.entity.SyncUpdateList
import com.belvazo.hyhcore.user.UserRepository

class LoginSessionTracker(
    private val authMethod: String
) {
    /**
     * Keyed by the request object itself, so lookups depend on UniLoginRequest's equals and
     * hashCode. All access is guarded by this tracker's lock.
     */
    private val requestTimestamps = SimpleArrayMap<UniLoginRequest, Long>()

    fun saveLoginUser(request: UniLoginRequest, response: UniLoginResponse) {
        val user = HyhUser(response.userid, response.callSid, response.secondid, response.username)
        val data = JsonUtils.parseJsonSafely(response.syncupdatelist, SyncUpdateList::class.java)
        user.syncUpdateList = data
        user.lastAttemptTimestamp = getAttemptTimestamp(request)
        user.lastLoginTimestamp = System.currentTimeMillis()
        UserRepository.signIn(user, authMethod)
    }

    fun recordAttempt(request: UniLoginRequest) {
        synchronized(this) {
            requestTimestamps.put(request, System.currentTimeMillis())
        }
    }

    fun getAttemptTimestamp(request: UniLoginRequest): Long {
        synchronized(this) {
            // A request that was never recorded gets the current time, which makes its attempt and
            // login timestamps nearly equal.
            return requestTimestamps[request] ?: System.currentTimeMillis()
        }
    }
}
