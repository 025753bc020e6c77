/*
 * Banner ad view that accepts only the banner size. On detach it reports the exit stage, but only
 * while the activity is finishing and the ad reports ready.
 */
package com.zendarel.view;

import android.content.Context;

import com.zendarel.AdSize;
import com.zendarel.adutil.LogReporter;
import com.zendarel.bussiness.AdLifecycleStage;

public class BannerAdView extends AdView {
    private String logTag;

    public BannerAdView(Context context) {
        super(context);
    }

    @Override
    public boolean checkAdSize(AdSize size) {
        return size.isSameSize(AdSize.BANNER_SIZE);
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            // Returns without calling super when the activity is not finishing or the ad is not
            // ready; the exit stage is then not reported.
            if (!activity.isFinishing() || !adCallback.isReady()) {
                return;
            }
            errorReporter.notifyStage(AdLifecycleStage.exit);
        } catch (Exception e) {
            LogReporter.logCacheError(1, "BannerAdView" + e.getMessage(), logTag);
            e.printStackTrace();
            return;
        }
        super.onDetachedFromWindow();
    }

}
