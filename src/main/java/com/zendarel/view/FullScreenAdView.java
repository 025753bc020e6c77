package com.zendarel.view;

import com.zendarel.AdSize;

public class FullScreenAdView extends AdView {

    /**
     * Full-screen ads are checked against the interstitial size constant.
     */
    @Override
    public boolean checkAdSize(AdSize size) {
        return size.isSameSize(AdSize.INTERSTITIAL_SIZE);
    }
}
