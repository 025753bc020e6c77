/*
 * Holds process-wide static settings for the player: identifiers set elsewhere, URL builders that
 * append a path and query value to the base returned by ConfigStore.serverOr, and a member number
 * cached in memory and backed by preferences.
 */
package com.zendarel.video.mgsv_palyer_sdk.constant;

import android.content.Context;
import android.text.TextUtils;

import com.zendarel.video.mgsv_palyer_sdk.mgsvSqm.SqmReporter;
import com.zendarel.video.mgsv_palyer_sdk.tools.PreferenceUtil;
import com.zendarel.video.mgsv_palyer_sdk.widgets.api.ConfigStore;

public class MgsvConfig {
    public static String pseudoCode = "";
    public static String defaultPcId = "";
    private static String memberNumber = "";
    public static String pcId = "";

    public static String getPcId() {
        return pcId;
    }

    public static String buildPcIdUrl(String pseudoCode) {
        return ConfigStore.serverOr("http://flow.video.example") + "/flow-service/flow/app-pcId?personInfo=" + pseudoCode;
    }

    public static String getConfigUrl() {
        return getBaseUrl() + "/gate/api/configure/mgsvConfgDistribution/getConfigInfo";
    }

    public static String buildOrderInfosUrl(String pseudoCode) {
        return ConfigStore.serverOr("http://flow.video.example") + "/flow-service/flow/order-infos?userPseudoCode=" + pseudoCode;
    }

    /**
     * Reads the MEMBER_NUMBER preference only while the cached value is empty and a context is
     * given; a null result becomes an empty string, so callers never get null.
     */
    public static String getMemberNumber(Context context) {
        if (TextUtils.isEmpty(memberNumber) && context != null) {
            memberNumber = PreferenceUtil.getPrefString(context, "MEMBER_NUMBER");
        }
        if (memberNumber == null) {
            memberNumber = "";
        }
        return memberNumber;
    }

    /**
     * Empty or null values are ignored and the previous number is kept; a new one is cached and
     * passed to SqmReporter.syncAccountLogin.
     */
    public static void setMemberNumber(Context context, String memberNumber2) {
        if (!TextUtils.isEmpty(memberNumber2)) {
            memberNumber = memberNumber2;
            SqmReporter.syncAccountLogin(context, memberNumber);
        }
    }

    private static String getBaseUrl() {
        return ConfigStore.serverOr("https://config.video.example:3443");
    }
}
