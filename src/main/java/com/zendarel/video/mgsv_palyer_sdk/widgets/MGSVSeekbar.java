package com.zendarel.video.mgsv_palyer_sdk.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class MGSVSeekbar extends SeekBar {

    /**
     * Public with the (Context, AttributeSet) pair, so layouts can inflate it and subclasses can
     * call it.
     */
    public MGSVSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
