package com.belvazo.hyhcommon.routing

import org.junit.Assert.assertEquals
import org.junit.Test

class PathMapperTest {
    private val mapper = PathMapper()

    @Test
    fun legacyNamesAndPathsBecomeModuleRoutes() {
        assertEquals("/auth/login", mapper.convert("com.hyh.login"))
        assertEquals("/home/home", mapper.convert("hyh://com.hyh.main"))
        assertEquals("/user/hyscoreusedetail", mapper.convert("/main/hyscoreusedetail"))
        assertEquals("/core/start", mapper.convert("www.belvazo.org"))
    }

    @Test
    fun otherLinksLoseOnlyTheirSchemeAndHost() {
        assertEquals("/hdh/home", mapper.convert("hyh://m.hyh.app/hdh/home"))
        assertEquals("/backup/home?from=push", mapper.convert("hyh:///backup/home?from=push"))
        assertEquals("/security/center", mapper.convert("/security/center"))
    }
}
