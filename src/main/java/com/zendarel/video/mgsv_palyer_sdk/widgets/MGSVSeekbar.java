package com.zendarel.video.mgsv_palyer_sdk.widgets;

import android.widget.SeekBar;

public class MGSVSeekbar extends SeekBar {

    /**
     * Protected, so only subclasses and this package can call it. It passes a null Context to
     * SeekBar.
     */
    protected MGSVSeekbar() {
        super(null);
    }

}
