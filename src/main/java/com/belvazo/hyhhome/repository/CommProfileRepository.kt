/*
 * Keeps a cached account profile whose fee, flow, flow-coin, score and star sections each carry
 * their own validity stamp, loading it from the local database or the remote service and merging
 * the two. The calculator maps bit flags 1, 2, 4, 8 and 16 to predicates. Each predicate holds
 * only while the profile is non-null and its matching stamp plus a window is not yet past. The
 * window is one minute for fee, flow and flow coin and thirty minutes for score and star, so a fee
 * stamp set at 10:00:00 passes until 10:01:00. mergeProfile folds the remote sections into the
 * local profile and restamps them, and saveToDb writes the result.
 */
package com.belvazo.hyhhome.repository

import android.content.Context
import com.belvazo.hyhcore.entity.CommProfile
import com.belvazo.hyhcore.entity.JsonRequest.QueryAccountSummaryRequest
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.repo.base.BaseRepo
import com.belvazo.hyhcore.repo.base.RequestTypeCalculator
import com.belvazo.hyhcore.storage.db.cache.HyhDatabaseProvider
import com.belvazo.hyhcore.user.UserRepository

class CommProfileRepository: BaseRepo<CommProfile>(){
    // Operation type bit flags: fee, flow, score, star, flow coin
    override fun createCalculator(): RequestTypeCalculator<CommProfile> =
            RequestTypeCalculator.Builder<CommProfile>()
                    .addPredicate(1, { o ->
                        o != null && o.feeValidTime + 1*60*1000L >= System.currentTimeMillis()
                    })
                    .addPredicate(2, { o ->
                        o != null && o.flowValidTime + 1*60*1000L >= System.currentTimeMillis()
                    })
                    .addPredicate(4, { o ->
                        o != null && o.scoreValidTime + 30*60*1000L >= System.currentTimeMillis()
                    })
                    .addPredicate(8, { o ->
                        o != null && o.starValidTime + 30*60*1000L >= System.currentTimeMillis()
                    })
                    .addPredicate(16, { o ->
                        o != null && o.flowCoinTime + 1*60*1000 >= System.currentTimeMillis()
                    })
                    .build()

    /**
     * The DAO lookup is keyed by the operation type, so each flag combination reads its own stored
     * profile.
     */
    override suspend fun loadLocal(context: Context, operType: Int): CommProfile? =
            HyhDatabaseProvider.getInstance(context).commProfileDao.getProfile(operType)

    /**
     * Sends the operation type and force flag with the four boss time fields of the request all
     * set to 0; no star time is set on the request.
     */
    override suspend fun loadRemote(context: Context, operType: Int, forceUpdate: Boolean): CommProfile =
            RemoteHelper.apiService.queryCommProfile(
                    QueryAccountSummaryRequest()
                            .setOperatetype(operType)
                            .setForceupdate(forceUpdate)
                            .setBossfeecounttime(0)
                            .setBossflowcointtime(0)
                            .setBossflowcounttime(0)
                            .setBossscoreinfotime(0)
            )

    /**
     * Delegates to mergeProfile, so the local object is the one changed and returned.
     */
    override fun mergeResults(local: CommProfile, remote: CommProfile): CommProfile =
            mergeProfile(local, remote)

    override fun saveResult(context: Context, result: CommProfile) {
        saveToDb(context, result)
    }

    /**
     * Mutates and returns the local instance rather than building a new profile. A section is
     * taken from the remote result only when its boss time is above zero. For example, a reply
     * with bossflowcounttime 0 leaves the local flow figures and flowValidTime untouched, so the
     * flow predicate keeps failing once the minute has passed.
     */
    protected fun mergeProfile(localResult: CommProfile, remoteResult: CommProfile): CommProfile {
        if(remoteResult.bossfeecounttime > 0){
            localResult.feebalance = remoteResult.feebalance
            localResult.feenow = remoteResult.feenow
            localResult.feeunit = remoteResult.feeunit
            // Restamping with the local clock, not a server time, is what the calculator's windows
            // are measured against.
            localResult.feeValidTime = System.currentTimeMillis()
        }

        if(remoteResult.bossflowcounttime > 0){
            localResult.totalflow = remoteResult.totalflow
            localResult.leftflow = remoteResult.leftflow
            localResult.overflow = remoteResult.overflow
            localResult.usageflow = remoteResult.usageflow
            localResult.flowbillleftday = remoteResult.flowbillleftday
            localResult.flowbilltotalday = remoteResult.flowbilltotalday
            localResult.flowunit = remoteResult.flowunit
            localResult.flowValidTime = System.currentTimeMillis()
        }

        if(remoteResult.bossflowcointime > 0){
            localResult.flowcoincount = remoteResult.flowcoincount
            localResult.flowCoinTime = System.currentTimeMillis()
        }

        // The score and star sections also copy their boss time into the local profile; the fee,
        // flow and flow-coin sections do not.
        if(remoteResult.bossscoreinfotime > 0){
            localResult.leftscore = remoteResult.leftscore
            localResult.bossscoreinfotime = remoteResult.bossscoreinfotime
            localResult.scoreValidTime = System.currentTimeMillis()
        }

        if(remoteResult.bossstarinfotime > 0){
            localResult.starstartdate = remoteResult.starstartdate
            localResult.starenddate = remoteResult.starenddate
            localResult.starlevel = remoteResult.starlevel
            localResult.bossstarinfotime = remoteResult.bossstarinfotime
            localResult.starValidTime = System.currentTimeMillis()
        }

        return localResult
    }

    protected fun saveToDb(context: Context, result: CommProfile) {
        // A profile without a positive user id takes the current user's id before saving. When
        // UserRepository has no current user, nothing is written.
        if(result.userId <= 0){
            val user = UserRepository.currentUser
            if(user != null) {
                result.userId = user.userId
                HyhDatabaseProvider.getInstance(context).commProfileDao.saveProfile(result)
            }
        } else {
            HyhDatabaseProvider.getInstance(context).commProfileDao.saveProfile(result)
        }
    }
}
