package com.zendarel;

import java.util.ArrayList;

/**
 * Advertisement callback
 */
public interface AdLoadListener {
    /**
     * The loader hands this listener to its VideoAdHandler for results.
     */
    public void onAdLoaded(ArrayList<MIGUVideoAdDataRef> adDataList);

    public void onAdFailed(MIGUAdError adEror);
}
