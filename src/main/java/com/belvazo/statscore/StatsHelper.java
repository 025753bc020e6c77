package com.belvazo.statscore;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 统计初始化类
 */
public class StatsHelper {

    /**
     * 初始化
     *
     * @param appKey  产品对应分配到的key
     * @param channel 渠道号
     * @param context 推荐使用applicationContext
     */
    public static void initialize(Context context, String appKey, String channel) {
        // Device type is fixed to phone for every caller, and the last optional argument is passed
        // as null.
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /**
     * 事件统计
     */
    public static void recordEvent(Context context, String evenId) {
        MobclickAgent.onEvent(context, evenId);
    }
}
