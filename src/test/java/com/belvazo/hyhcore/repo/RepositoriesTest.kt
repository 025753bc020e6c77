package com.belvazo.hyhcore.repo

import com.belvazo.hyhcommon.repository.MemberRepository
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.CoreTestSupport.await
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.repo.userinfo.UserInfoQueryParam
import com.belvazo.hyhcore.repo.userinfo.UserInfoRepository
import com.belvazo.hyhcore.storage.db.cache.HyhDatabaseProvider
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.DeviceUtils
import com.belvazo.hyhcore.vcoin.VCoinQuery
import com.belvazo.hyhcore.vcoin.queryVCoinList
import com.belvazo.hyhcore.vcoin.queryVCoinSummary
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.CoreEndpoints
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    @Test
    fun userInfoAndVCoinComeFromTheSignedInAccount() {
        val app = CoreTestSupport.start()
        val session = CoreEndpoints.openSession("13800138000", DeviceUtils.getAppVersionCode(app))
        UserRepository.signIn(HyhUser(session.userId(), session.callSid, session.secondId, "13800138000"), null)

        val info = await { UserInfoRepository.getInstance().getRxItem(app, UserInfoQueryParam(0, false, false)) }
        assertEquals("13800138000", info.userTelnum)
        assertEquals("全球通", info.brandName)

        assertEquals(30.0, queryVCoinSummary(app, 0, true).blockingGet().vcointotal, 0.001)
        val entries = queryVCoinList(app, VCoinQuery(0, 20240101, 20241231, 10, 1)).toList().blockingGet()
        assertEquals(listOf("F1", "F2"), entries.map { it.flowid })
    }

    @Test
    fun memberInfoKeptInRoomIsServedUntilTheAskedFieldIsStale() {
        val app = CoreTestSupport.start()
        val session = CoreEndpoints.openSession("13900139000", DeviceUtils.getAppVersionCode(app))
        UserRepository.signIn(HyhUser(session.userId(), session.callSid, session.secondId, "13900139000"), null)
        val repo = MemberRepository.getInstance()
        val queries = { StandInServer.start().requests.count { it.path == "/intf/member/commoninfo/qry" } }

        // Nothing kept yet: the server answers.
        val member = await { repo.getResult(app, 2, false) }!!
        assertEquals(session.userId(), member.userId)
        // The row the user centre keeps after setting the nickname.
        member.nicknametime = System.currentTimeMillis()
        await { HyhDatabaseProvider.getInstance(app).memberInfoDao.save(member) }

        val before = queries()
        assertEquals(member.nickname, await { repo.getResult(app, 2, false) }!!.nickname)
        assertEquals(before, queries())
        await { repo.getResult(app, 32, false) } // the score is older than 30 s
        assertEquals(before + 1, queries())
    }
}
