/*
 * Connects the home feature to the module glue framework. init stores the context and subscribes
 * to user events. createServiceProvider supplies a new HomeModuleEntry as the
 * ActivityIntentProvider service. registerRoutes binds two paths. On every login, the stored
 * context and the logged-in user are passed to PushUtilKt.handleSyncUpdate, and privacy changes
 * are ignored.
 */
package com.belvazo.hyhhome;

import android.content.Context;

import cn.kruan.moduleglue.api.GlueApi;
import cn.kruan.moduleglue.core.AuthClient;
import cn.kruan.moduleglue.core.AuthResultBuilder;
import cn.kruan.moduleglue.module.Module;
import cn.kruan.moduleglue.route.RouteKey;
import cn.kruan.moduleglue.router.handler.ActivityHandler;

import com.belvazo.hyhcommon.component.SingleFragmentActivity;
import com.belvazo.hyhcommon.utils.JsonUtils;
import com.belvazo.hyhcore.entity.HyhUser;
import com.belvazo.hyhcore.user.UserRepository;
import com.belvazo.hyhcore.user.callback.UserCallback;
import com.belvazo.hyhhome.flow.FlowFragment;
import com.belvazo.hyhhome.popup.PushUtilKt;
import com.belvazo.hyhmodulehub.service.ActivityIntentProvider;

public class HomeModuleImpl implements Module {
    /**
     * Written by init and read later by the login callback.
     */
    private Context context;

    private void registerUserListener() {
        UserRepository.INSTANCE.addListener(new UserCallback() {
            @Override
            public void onLogin(HyhUser user, String wxLoginId) {
                String message = "Auth-User = " + JsonUtils.toJson(user);
                PushUtilKt.handleSyncUpdate(context, user);
            }

            @Override
            public void onPrivacyChanged(boolean agree) {
            }
        });
    }

    @Override
    public void init(Context context) {
        this.context = context;
        // The listener is registered only after the field is assigned, so the callback reads the
        // context stored on the line above.
        this.registerUserListener();
    }

    @Override
    public AuthResultBuilder createServiceProvider() {
        return new AuthResultBuilder(ActivityIntentProvider.class) {
            @Override
            protected GlueApi createService() {
                return new HomeModuleEntry();
            }
        };
    }

    @Override
    public void registerRoutes(AuthClient registry) {
        // The first path opens HomeActivity directly. The second opens FlowFragment inside the
        // shared single-fragment activity with a fixed title, so no activity of its own is needed.
        registry.register(
                new RouteKey("/home/home", 1),
                new ActivityHandler(HomeActivity.class)
        );
        // The data-plan links (home header, menus) name the older flow screen's route.
        registry.register(new RouteKey("/main/fragment/flow", 1),
                (context, path) -> SingleFragmentActivity.Companion.start(context, FlowFragment.class, "流量专区"));
    }
}
