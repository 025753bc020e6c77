package com.belvazo.statscore;

import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StatsHelperTest {

    @Test
    public void eventIsReportedOnceInitialized() {
        StatsHelper.initialize(RuntimeEnvironment.getApplication(), "YOUR_STATS_APP_KEY", "test");
        StatsHelper.recordEvent(RuntimeEnvironment.getApplication(), "OOM when loading PlaceHolder Drawable");

        assertTrue(MobclickAgent.records.contains("event:OOM when loading PlaceHolder Drawable"));
    }
}
