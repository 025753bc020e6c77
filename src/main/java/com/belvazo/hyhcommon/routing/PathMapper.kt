package com.belvazo.hyhcommon.routing

import cn.kruan.moduleglue.router.PathConverter

class PathMapper : PathConverter {
    override fun convert(path: String): String {
        // The match is exact on the whole remainder, so "com.hyh.about?x=1" misses every case and
        // is returned unchanged by the else branch.
        when (path.removePrefix("hyh://")) {
            "com.hyh.hyscoreincomedetail", "/main/hyscoreincomedetail" -> return "/user/hyscoreincomedetail"
            "com.hyh.hyscoreusedetail", "/main/hyscoreusedetail" -> return "/user/hyscoreusedetail"
            "com.hyh.about", "/main/about" -> return "/security_module/about"
            "com.hyh.preference" -> return "/security_module/preference"
            "com.hyh.setbirthday", "/main/setbirthday" -> return "/user/setbirthday"
            "com.hyh.securitycenter" -> return "/security/center"
            "com.hyh.setup", "/main/setup" -> return "/security/setup"
            "com.hyh.welcome" -> return "/main/welcome"
            "/main/game", "com.hyh.game" -> return "/web/game"
            "com.hyh.setuserface", "/main/avatar" -> return "/user/avatar"
            "www.belvazo.org" -> return "/core/start"
            "com.hyh.userinfo", "/main/userinfo" -> return "/user/userinfo"
            "com.hyh.main" -> return "/home/home"
            "com.hyh.flowcoindonate" -> return "/main/donate_flow_coin"
            "com.hyh.login" -> return "/auth/login"
            else -> {
                return path.removePrefix("hyh://m.hyh.app")
                    .removePrefix("hyh://")
            }
        }
    }
}
