package com.belvazo.hyhusercenter

import android.content.Context
import cn.kruan.moduleglue.core.AuthClient
import cn.kruan.moduleglue.core.AuthResultBuilder
import cn.kruan.moduleglue.module.Module
import cn.kruan.moduleglue.route.RouteKey
import cn.kruan.moduleglue.router.handler.ActivityHandler
import com.belvazo.hyhcommon.routing.NavigationInterceptor
import com.belvazo.hyhusercenter.hyscore.HYScoreIncomeDetailActivity
import com.belvazo.hyhusercenter.hyscore.HYScoreUseDetailActivity

/**
 * The user centre's routes that PathMapper names: the profile graph (profile, birthday, avatar;
 * signed-in users only, else login) and the two score detail screens.
 */
class UserCenterModuleImpl : Module {
    override fun init(context: Context) {
    }

    override fun registerRoutes(client: AuthClient) {
        client.register(RouteKey("/user/userinfo", 1), NavigationInterceptor(navId = R.xml.user_info_graph))
        client.register(RouteKey("/user/setbirthday", 1),
                NavigationInterceptor(navId = R.xml.user_info_graph, startId = R.id.setBirthdayFragment))
        client.register(RouteKey("/user/avatar", 1),
                NavigationInterceptor(navId = R.xml.user_info_graph, startId = R.id.avatarChooseFragment))
        client.register(RouteKey("/user/hyscoreincomedetail", 1), ActivityHandler(HYScoreIncomeDetailActivity::class.java))
        client.register(RouteKey("/user/hyscoreusedetail", 1), ActivityHandler(HYScoreUseDetailActivity::class.java))
    }

    override fun createServiceProvider(): AuthResultBuilder? = null
}
