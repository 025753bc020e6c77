/*
 * Extends ScrollView with two behaviours. Scroll position changes are forwarded to an optional
 * listener. Touch interception first exempts touches over the line chart found by id, so the chart
 * handles them. Otherwise the view records the screen position on ACTION_DOWN and takes over the
 * gesture once a move travels vertically past the system touch slop.
 */
package com.belvazo.hyh.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import com.belvazo.hyh.R;
import com.belvazo.hyhcore.views.LineChartView;

public class ObservableScrollView extends ScrollView {

    /**
     * Optional; while it is null, scroll changes only reach the superclass.
     */
    private ScrollListener scrollListener;
    /**
     * Scaled touch slop in pixels, read from ViewConfiguration in every constructor; a vertical
     * move must exceed it before this view intercepts.
     */
    private int touchSlop;
    // 触摸的位置
    private int downX;
    /**
     * Screen Y saved on ACTION_DOWN; each later ACTION_MOVE measures its vertical distance from
     * this value.
     */
    private int downY;
    /**
     * 状态栏高度
     */
    private int statusBarHeight;
    public ObservableScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollChangedListner(ScrollListener listener) {
        this.scrollListener = listener;
    }

    //view 位置移动改变事件
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (scrollListener != null) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        LineChartView lineChartView = this.findViewById(R.id.hyscore_incomedetail_linechar);
        if (lineChartView != null) {
            int[] location = new int[2];
            lineChartView.getLocationOnScreen(location);
            // Looks up the status bar height before it is added to the touch Y; after the first
            // successful lookup the cached value is reused.
            loadStatusBarHeight();
            Log.i("hk", "y:" + event.getY() + "  taskBarHeight:" + statusBarHeight + "   viewHeight:" + lineChartView.getHeight());
            // getY is relative to this view, while location[1] is a screen coordinate, so the
            // status bar height is added to bring the touch Y closer to screen space for the
            // comparison.
            int y = (int) event.getY() + statusBarHeight;
            int viewHeightMax = location[1] + lineChartView.getHeight();
            if (y > location[1] && y < viewHeightMax) {
                return false;
            }
        }
        /*
         * 1. getY()表示触摸点相对于其所在View左上角的纵坐标. 2. getRawY()表示触摸点相对于屏幕左上角的纵坐标.
         */
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int rawY = (int) event.getRawY();
                // Example: with a slop of 16 px, a finger 20 px above or below the down point
                // makes this return true and takes the gesture from the children; horizontal
                // movement alone never triggers it.
                if (Math.abs(rawY - downY) > touchSlop) {
                    return true;
                }
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    /**
     * 滚动监听的listener
     */
    public interface ScrollListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }

    /**
     * Caches the platform status_bar_height dimension. Zero marks "not loaded", so if the resource
     * is not found the lookup runs again on every call and the height stays zero.
     */
    private void loadStatusBarHeight() {
        if (statusBarHeight == 0) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        }
    }
}
