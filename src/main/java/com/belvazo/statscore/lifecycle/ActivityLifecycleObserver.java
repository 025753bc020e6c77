/*
 * Reports an activity's pause and resume to MobclickAgent through the stats hooks inherited from
 * BaseLifecyleStatsObserver, writing a debug log line before each call, and on destroy detaches
 * itself from that same activity's lifecycle.
 */
package com.belvazo.statscore.lifecycle;

import androidx.appcompat.app.AppCompatActivity;

import com.belvazo.statscore.base.BaseLifecyleStatsObserver;
import com.belvazo.statscore.log.StatsLogger;
import com.umeng.analytics.MobclickAgent;

/**
 * Forwards stats pause and resume for the activity field and removes this observer from
 * the activity's lifecycle on destroy.
 */
public class ActivityLifecycleObserver extends BaseLifecyleStatsObserver {
    private AppCompatActivity activity;

    public ActivityLifecycleObserver(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatsPause() {
        StatsLogger.logDebug("Activity onPause");
        MobclickAgent.onPause(activity);
    }

    @Override
    protected void onStatsResume() {
        StatsLogger.logDebug("Activity onResume");
        MobclickAgent.onResume(activity);
    }

    @Override
    protected void onStatsDestroy() {
        StatsLogger.logDebug("Activity onDestroy, remove observer");
        // After removal the activity's lifecycle no longer holds this observer, so no further
        // hooks run for it.
        activity.getLifecycle().removeObserver(this);
    }
}
