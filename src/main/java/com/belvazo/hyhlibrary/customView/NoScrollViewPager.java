/*
 * ViewPager whose swipe paging can be switched off with setNoScroll. When noScroll is true, both
 * touch hooks return false, so the pager neither steals touches from its children nor pages on
 * drags. setCurrentItem only delegates, so pages can still be changed in code. init records the
 * scaled paging touch slop in mSlop.
 */
package com.belvazo.hyhlibrary.customView;

import android.content.Context;
import androidx.core.view.ViewConfigurationCompat;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * desc : 可以禁止滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {

    private Context mContext;
    /**
     * Starts false, so the pager swipes normally until setNoScroll(true) is called.
     */
    private boolean noScroll = false;


    private int mSlop;

    public NoScrollViewPager(Context context) {
        super(context);
        init(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Takes effect from the next touch event; nothing is redrawn.
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    private void init(Context context) {
        mContext = context;

        final ViewConfiguration configuration = ViewConfiguration.get(mContext);
        final float density = mContext.getResources().getDisplayMetrics().density;

        mSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 设置不可滑动
        if (noScroll)
            return false;
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture to the child views inside the current page.
        if (noScroll)
            return false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // This is not gated by noScroll, so programmatic paging works in either mode.
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
