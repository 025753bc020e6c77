/*
 * A vertical strip that shows one adapter item at a time and periodically slides the next one up
 * into view. setAdapter builds two child views bound to items 0 and 1, or a single view when there
 * is only one item. startScroll posts ScrollTask, which animates both children up by itemHeight
 * and reposts itself every scrollInterval milliseconds. After each animation, the child that moved
 * out is rebound to the next item, wrapping by the item count, and moved to the end, so the order
 * of the children rotates.
 */
package com.belvazo.hyh.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belvazo.hyh.adapter.HeadlineAdapter;

public class MyHeadLineView extends LinearLayout {

    private HeadlineAdapter adapter;
    private View currentView;
    private View nextView;

    /**
     * Height of one item in pixels; stays 100 unless onMeasure takes the measured height of a view
     * whose height is not wrap_content.
     */
    private float itemHeight = 0f;
    /**
     * Milliseconds between slide starts; each slide itself runs for animDuration, 1000 ms.
     */
    private int scrollInterval = 4000;
    private final int animDuration = 1000;
    private final float scrollOffset = 20.0f;
    private final float minHeight = 50.0f;
    private final ScrollTask scrollTask = new ScrollTask();

    /**
     * Index of the item most recently bound; it grows without limit and is reduced modulo the item
     * count when used.
     */
    private int childIndex;
    private boolean scrolling;

    private Paint paint;

    public MyHeadLineView(Context context) {
        this(context, null);
    }

    public MyHeadLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHeadLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        setOrientation(LinearLayout.VERTICAL);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        itemHeight = 100;
    }

    public void setAdapter(HeadlineAdapter adapter) {
        this.adapter = adapter;
        initChildViews();
    }

    /**
     * Takes effect from the next run, since ScrollTask reads the field each time it reposts.
     */
    public void setMGap(int mScrollInterval) {
        this.scrollInterval = mScrollInterval;
    }

    public void startScroll() {
        // Scrolls only when there is more than one item; the adapter must be set first because it
        // is dereferenced here.
        if (!scrolling && adapter.getCount() > 1) {
            scrolling = true;
            postDelayed(scrollTask, scrollInterval);
        }
    }

    public void stopScroll() {
        removeCallbacks(scrollTask);
        scrolling = false;
    }

    private void initChildViews() {
        removeAllViews();
        boolean wasScrolling = scrolling;
        stopScroll();
        if (adapter.getCount() == 1) {
            currentView = adapter.createView( this);
            adapter.bindView(currentView, adapter.getItem(0 ));
            addView(currentView);
        } else {
            currentView = adapter.createView(this );
            nextView = adapter.createView(this);
            adapter.bindView(currentView, adapter.getItem( 0));
            adapter.bindView( nextView, adapter.getItem(1));
            addView(currentView);
            addView(nextView);
            // Item 1 is already bound to nextView, so the next item to bind is counted from 1.
            childIndex = 1;
            scrolling = false;
        }
        // Scrolling resumes if it was running, so swapping adapters keeps the strip moving.
        if (wasScrolling) startScroll();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With wrap_content, the layout height is set to itemHeight for later passes; otherwise
        // the measured height becomes itemHeight, so each child fills the whole view.
        if (LayoutParams.WRAP_CONTENT == getLayoutParams().height) {
            getLayoutParams().height = (int) itemHeight;
        } else {
            itemHeight = getMeasuredHeight();
        }
        if (currentView != null) {
            currentView.getLayoutParams().height = (int) itemHeight;
        }
        if (nextView != null) {
            nextView.getLayoutParams().height = (int) itemHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private void scrollToNext() {
        // Both children move up by one item height together: the current one leaves above and the
        // next one takes its place.
        final ObjectAnimator translationY1 = ObjectAnimator.ofFloat(currentView, "translationY", currentView.getTranslationY() - itemHeight);
        final ObjectAnimator translationY2 = ObjectAnimator.ofFloat(nextView, "translationY", nextView.getTranslationY() - itemHeight);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationY1, translationY2);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Example with 3 items: after the first slide childIndex becomes 2, and child 0,
                // which showed item 0, is rebound to item 2 and moved behind the view now showing
                // item 1.
                currentView.setTranslationY(0);
                nextView.setTranslationY(0);
                childIndex++;
                // 将移出的首个子视图绑定下一条数据后移到末尾
                View child = getChildAt(0);
                adapter.bindView(child, adapter.getItem(childIndex % adapter.getCount()));
                removeView(child);
                addView(child, 1);
            }
        });
        set.setDuration(animDuration);
        set.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending task so it stops reposting once the view is detached.
        stopScroll();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private class ScrollTask implements Runnable {
        @Override
        public void run() {
            scrollToNext();
            // Reposted after the animation starts, so intervals run from start to start;
            // stopScroll removes the pending run.
            postDelayed(this, scrollInterval);
        }
    }
}
