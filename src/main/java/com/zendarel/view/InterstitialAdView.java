package com.zendarel.view;

import android.content.Context;

import com.zendarel.AdSize;

/**
 * Interstitial ad view; its size check uses equals against the medium-rectangle size.
 */
public class InterstitialAdView extends AdView {

    public InterstitialAdView(Context context) {
        super(context);
    }

    @Override
    public boolean checkAdSize(AdSize size) {
        return size.equals(AdSize.MEDIUM_RECT_SIZE);
    }

}
