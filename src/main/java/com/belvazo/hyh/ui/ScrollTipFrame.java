/*
 * Stacks an optional head view above a content view and shifts both vertically by offset. Layout
 * puts the head at offset and the content right below it, and moveBy moves both children and
 * offset by the same delta so a later layout keeps the position. Unless pinned or an AutoScroller
 * run is active, each measure sets offset to minus the head height, placing the head above the
 * visible top. AutoScroller drives moveBy from a Scroller one posted step at a time.
 */
package com.belvazo.hyh.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

public class ScrollTipFrame extends ViewGroup {
    private View headView;
    private View contentView;
    private boolean pinned;
    private int headHeight;
    private int offset;
    private AutoScroller scrollHelper;

    protected ScrollTipFrame(){
        super(null);
    }
    /**
     * Inserts the head as the first child, giving it MATCH_PARENT width and WRAP_CONTENT height
     * when it has no layout params.
     */
    public void setHeadView(View headView){
        this.headView = headView;
        if(headView.getLayoutParams() == null)
            headView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.addView(headView ,0);
    }
    @Override
    protected void onFinishInflate() {
        // With two or more children, head and content are taken only when the first is a TextView
        // or a ViewGroup whose first child is a TextView and the second is a LinearLayout;
        // otherwise neither is set here. A single child becomes the content.
        if(getChildCount() > 1){
            View headView = getChildAt(0);
            View contentView = getChildAt(1);
            if(headView instanceof TextView || (headView instanceof ViewGroup && ((ViewGroup)headView).getChildAt(0) instanceof TextView)){
                if(contentView instanceof LinearLayout){
                    this.headView = headView ;
                    this.contentView = contentView;
                }
            }
            // Moves the head to the end of the child order so it draws over the content.
            if(this.headView != null) this.headView.bringToFront();
        }else{
            this.contentView = getChildAt(0);
        }
        super.onFinishInflate();
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the scroller so a posted run sees it finished and stops reposting.
        if(scrollHelper != null) scrollHelper.cancel();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(headView != null){
            measureChild(headView, widthMeasureSpec, heightMeasureSpec);
            // offset uses headHeight from the previous pass, since headHeight is updated
            // afterwards; on the first pass headHeight is still 0, so offset is 0.
            if(!pinned && (scrollHelper == null || !scrollHelper.isScrolling())){
                offset = -headHeight;
            }
            headHeight = headView.getMeasuredHeight();
        }
        if(contentView != null)
            measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if(headView != null){
            int hl = 0;
            int ht = offset;
            int hr = headView.getMeasuredWidth();
            int hb = ht + headView.getMeasuredHeight();
            headView.layout(hl, ht, hr, hb);
        }
        if(contentView != null){
            int cl = 0;
            // Content starts just under the head: with offset -60 and a 60px head, the head spans
            // -60 to 0 and the content starts at 0.
            int ct = offset + (headView != null ? headView.getMeasuredHeight() : 0);
            int cr = contentView.getMeasuredWidth();
            int cb = ct + contentView.getMeasuredHeight();
            contentView.layout(cl, ct, cr, cb);
        }
    }

    /**
     * Moves the children directly without a new layout; both head and content must be set.
     */
    public void moveBy(int delta){
        headView.offsetTopAndBottom(delta);
        contentView.offsetTopAndBottom(delta);
        offset += delta;
        invalidate();
    }

    public class AutoScroller implements Runnable{
        private Scroller scroller;
        ScrollTipFrame frame;
        private boolean scrolling;
        private int lastOffset;

        @Override
        public void run() {
            // Each pass applies only the change in y since the last pass and reposts itself until
            // the scroller is done; lastOffset starts at 0 after reset.
            boolean finish = !scroller.computeScrollOffset() || scroller.isFinished();
            int curOffset = scroller.getCurrY();
            int delta = curOffset - lastOffset;
            if(!finish){
                lastOffset = curOffset;
                frame.moveBy(delta);
                frame.post(this);
            }else{
                finishScroll();
            }
        }
        private void finishScroll(){
            reset();
        }

        private void reset() {
            scrolling = false;
            lastOffset = 0;
        }

        /**
         * Clears the scrolling flag and forces the scroller to its end.
         */
        private void cancel() {
            reset();
            if(!scroller.isFinished())
                scroller.forceFinished(true);
        }
        public boolean isScrolling() {
            return scrolling;
        }
    }
}
