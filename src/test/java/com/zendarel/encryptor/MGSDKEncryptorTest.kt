package com.zendarel.encryptor

import com.cmcc.migutv.encryptor.MGEncryptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.natives.RequestSigner

@RunWith(RobolectricTestRunner::class)
class MGSDKEncryptorTest {

    @Test
    fun bothSignersGiveASaltAndTheSignOfSeedAndSalt() {
        val context = RuntimeEnvironment.getApplication()
        val first = MGSDKEncryptor().getMiGuSign(context, "1700000000000c1001.0.0")
        val second = MGEncryptor().getMiGuSign(context, "1700000000000c1001.0.0")

        for (sign in listOf(first, second)) {
            assertEquals(RequestSigner.md5Hex("1700000000000c1001.0.0" + sign[0]), sign[1])
        }
        assertNotEquals(first[0], second[0])
    }
}
