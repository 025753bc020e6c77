/*
 * A ListView that measures its height from all of its rows rather than from the height the parent
 * offers.
 */
package com.belvazo.hyhlibrary.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class FullyListView extends ListView {
    public FullyListView(Context context) {
        super(context);
    }

    public FullyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量模式
        int measureMode = View.MeasureSpec.AT_MOST; // 告诉子view能够使用的最大空间
        // 最大值
        int measureSize = Integer.MAX_VALUE >> 2;
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
        // MeasureSpec; with AT_MOST, ListView adds up its rows' heights up to that limit.
        int heightMeasureSpec_custom = View.MeasureSpec.makeMeasureSpec(measureSize, measureMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec_custom);
    }
}
