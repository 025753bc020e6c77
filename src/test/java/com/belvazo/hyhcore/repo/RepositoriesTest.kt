package com.belvazo.hyhcore.repo

import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.CoreTestSupport.await
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.repo.userinfo.UserInfoQueryParam
import com.belvazo.hyhcore.repo.userinfo.UserInfoRepository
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
}
