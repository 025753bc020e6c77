package com.belvazo.statscore;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StatsHelperTest {
    @Test
    public void probe() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StatsHelper.initialize(app, "YOUR_STATS_APP_KEY", "test");
        StatsHelper.recordEvent(app, "evt");
        MobclickAgent.onPageStart("p");
        MobclickAgent.onPageEnd("p");
        Thread.sleep(3000);
        ShadowLooper.idleMainLooper();
        for (Thread t : Thread.getAllStackTraces().keySet()) System.out.println("THREAD " + t.getName());
    }
}
