/*
 * Full-screen ad view that accepts only sizes matching the interstitial size through isSameSize.
 */
package com.zendarel.view;

import android.content.Context;

import com.zendarel.AdSize;

public class FullScreenAdView extends AdView {

    public FullScreenAdView(Context context) {
        super(context);
    }

    @Override
    public boolean checkAdSize(AdSize size) {
        return size.isSameSize(AdSize.INTERSTITIAL_SIZE);
    }
}
