package com.zendarel.view;

import com.zendarel.AdSize;

public class InterstitialAdView extends AdView {

    /**
     * Matches by equals, only the medium rectangle size.
     */
    @Override
    public boolean checkAdSize(AdSize size) {
        return size.equals(AdSize.MEDIUM_RECT_SIZE);
    }

}
