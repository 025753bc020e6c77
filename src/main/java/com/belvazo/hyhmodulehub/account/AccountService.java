package com.belvazo.hyhmodulehub.account;

import android.content.Context;
import android.content.Intent;

import cn.kruan.moduleglue.api.GlueApi;

import com.belvazo.hyhcore.entity.HyhUser;

/**
 * Account features reached through GlueApi: a preferences intent, user verification, and whether
 * verification can be skipped.
 */
public interface AccountService extends GlueApi {
    /**
     * @param context
     * @return Activity的Intent
     */
    Intent createPreferencesIntent(Context context);

    /**
     * @param activity 所在activity
     * @param requestCode 验证结果回传时的请求码
     * @param user     待验证的用户对象
     */
    void startVerification(Context activity, int requestCode, HyhUser user);

    /**
     * @param user
     */
    boolean canSkipVerification(HyhUser user);
}
