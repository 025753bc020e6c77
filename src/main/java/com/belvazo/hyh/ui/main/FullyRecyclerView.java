/*
 * Forces its height to fit all of its content instead of being limited by the parent's height
 * constraint. The parent's height spec is swapped for a large AT_MOST bound before the normal
 * RecyclerView measurement runs.
 */
package com.belvazo.hyh.ui.main;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 高度按内容完全展开的RecyclerView
 *
 */

public class FullyRecyclerView extends RecyclerView {
    public FullyRecyclerView(Context context) {
        super(context);
    }

    public FullyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // 设置一个最大值
        int measureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, measureSpec);
    }
}
