/*
 * Declines to intercept touches whose screen Y falls inside the line chart found by id, so the
 * chart keeps its own drag gestures. Touches elsewhere, or any touch when no such chart is in the
 * hierarchy, go through the normal ScrollView interception.
 */
package com.belvazo.hyh.ui.main;

import android.view.MotionEvent;
import android.widget.ScrollView;

import com.belvazo.hyh.R;
import com.belvazo.hyhcore.views.LineChartView;

public class InterceptScrollView extends ScrollView {
    private int scrollOffset = 0;
    private int statusBarHeight;

    /**
     * 折线图滑动不受ScrollView滑动影响
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        LineChartView lineChartView = this.findViewById(R.id.hyscore_incomedetail_linechar);
        if (lineChartView != null) {
            int[] location = new int[2];
            lineChartView.getLocationOnScreen(location);
            int y = (int) event.getRawY() + statusBarHeight + scrollOffset;
            int viewHeightMax = location[1] + lineChartView.getHeight();
            // The comparisons are strict, so a touch exactly on the chart's top or bottom edge is
            // still left to the ScrollView to intercept.
            if (y > location[1] && y < viewHeightMax) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    protected InterceptScrollView() {
        super(null);
    }
}
