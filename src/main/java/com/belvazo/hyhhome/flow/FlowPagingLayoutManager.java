/*
 * Places RecyclerView items in a grid of spanCount columns, all sized like the first item, and
 * scrolls that grid horizontally. onLayoutChildren measures item 0, stores a content-coordinate
 * rectangle for every position in itemRects, and then layoutVisibleItems attaches every item
 * shifted left by scrollOffset. scrollHorizontallyBy clamps and accumulates scrollOffset and moves
 * the attached children. scrollToPosition sets scrollOffset from a stored rectangle and requests a
 * new layout, so it changes the offset only after a first layout has filled itemRects.
 */
package com.belvazo.hyhhome.flow;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in a grid of spanCount columns and scrolls horizontally; every item's rectangle
 * is computed up front in onLayoutChildren, and scrolling only moves scrollOffset.
 */
class FlowPagingLayoutManager extends RecyclerView.LayoutManager {
    /**
     * When true, item sizes, the saved frames and per-item visibility are logged.
     */
    private boolean debug = false;
    private int spanCount = 0; //每行 item 数
    private int totalWidth = 0;//内容总宽度
    private int totalHeight = 0;//内容总高度
    /**
     * Positive dx moves it right; both scrolling methods clamp it to the scrollable range.
     */
    private int scrollOffset = 0;//水平滑动偏移量(已消耗偏移量)
    private SparseArray<Rect> itemRects = new SparseArray<>(); //所有 item 的位置(先测算完的)
    private SparseBooleanArray itemAttached = new SparseBooleanArray(); //(挂载-回收)情况

    public FlowPagingLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
        // Auto-measure lets RecyclerView size itself from its laid-out children when its
        // dimensions are wrap_content.
        setAutoMeasureEnabled(true);
    }

    /**
     * 测算并布局所有 item
     */
    private void layoutVisibleItems(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Pre-layout passes are skipped, matching onLayoutChildren, which computes rectangles only
        // in real passes.
        if (state.isPreLayout()) return;
        if (state.getItemCount() <= 0) return;
        //可见框框的位置
        Rect visibleRect =
                new Rect(scrollOffset, 0, scrollOffset + getVisibleWidth(), getVisibleHeight());
        //循环所有 item
        for (int i = 0; i < getItemCount(); i++) {
            // Rects are in content coordinates, and scrollOffset is subtracted only when placing.
            // This relies on onLayoutChildren having stored a rect for every index below getItemCount().
            Rect rect = itemRects.get(i);

            View child = recycler.getViewForPosition(i); //got from recycler
            // Each child is measured from its own layout params, but it is placed in a rectangle
            // of item 0's size.
            measureChild(child, 0, 0); //设置 item 宽高
            addView(child);

            //绘制于对应位置(扣除水平偏移量)
            layoutDecorated(child, rect.left - scrollOffset, rect.top, rect.right - scrollOffset,
                    rect.bottom);

            if (debug)
                Log.e("TAG", "Visibility for item " + i + " : " + Rect.intersects(visibleRect, rect));
        }
    }

    /**
     * 控件可见宽度
     */
    private int getVisibleWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - getPaddingStart() - getPaddingEnd();
    }

    /**
     * 控件可见高度
     */
    private int getVisibleHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        //左边界和右边界限定
        if (scrollOffset + dx < 0) {
            dx = -scrollOffset;
        } else if (scrollOffset + dx > totalWidth - getVisibleWidth()) {
            dx = totalWidth - getVisibleWidth() - scrollOffset;
        }

        scrollOffset += dx; //应该消耗的偏移量转化消耗偏移量
        // Children move opposite to the offset, so the content slides left as scrollOffset grows.
        offsetChildrenHorizontal(-dx);
        return dx;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        Rect target = itemRects.get(position);
        if (target != null)
            scrollOffset = Math.max(0, Math.min(target.left - getPaddingLeft(), totalWidth - getVisibleWidth()));
        requestLayout();
    }

    /**
     * item 默认布局参数
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Items default to wrap_content in both directions.
        return new RecyclerView.LayoutParams
                (RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 初始数据填充(测算所有 item 位置及尺寸)
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() <= 0)
            return;
        if (state.isPreLayout())
            return;

        //从 recycler 中获取首个布局元素，并测算
        //随后被回收
        View view = recycler.getViewForPosition(0);
        // Item 0 serves as a sample, and every item is assumed to share its decorated width and
        // height.
        measureChild(view, 0, 0);

        int itemWidth = getDecoratedMeasuredWidth(view);
        int itemHeight = getDecoratedMeasuredHeight(view);
        // The sample view goes back to scrap so the loop below can reuse it.
        detachAndScrapAttachedViews(recycler);

        //总长度，总高度
        int childCount = getItemCount();
        int offsetX = getPaddingLeft();
        //与控件宽度取大
        totalWidth = Math.max(spanCount * itemWidth, getVisibleWidth());
        // Rows round up: 7 items in 3 columns give 3 rows, so 50-pixel items give a height of 150.
        totalHeight = childCount % spanCount == 0 ? childCount / spanCount * itemHeight :
                (childCount / spanCount + 1) * itemHeight;
        if (debug)
        Log.e("TAG", "item width/height: " + itemWidth + "/" + itemHeight);
        if (debug)
            Log.e("TAG", "total width/height: " + totalWidth + "/" + totalHeight);

        int row = 0, col = 0;
        // With spanCount 3, 100x50 items and a left padding of 10, item 4 falls in row 1, column
        // 1, so its frame is (110, 50, 210, 100).
        for (int i = 0; i < getItemCount(); i++) {
            view = recycler.getViewForPosition(i);
            measureChild(view, 0, 0);
            addView(view);


            //将 item 位置信息存入
            if (i == 0) {
                offsetX = getPaddingLeft();
                row = col = 0;
            } else if (i % spanCount == 0) { //换行时，重置
                offsetX = getPaddingLeft();
                row++;
                col = 0;
            } else {
                col++;
            }

            // Existing Rect objects are reused across layout passes instead of being allocated
            // again.
            Rect frame = itemRects.get(i);
            if (frame == null)
                frame = new Rect();

            //一行排满
            frame.set(offsetX + col * itemWidth, row * itemHeight,
                    offsetX + (col + 1) * itemWidth,
                    (row + 1) * itemHeight);
            if (debug)
                Log.e("TAG", "Save frame " + i + ": " + frame.left + "/" + frame.top + "/" + frame.right + "/" + frame.bottom);
            //存储所有 item的位置
            itemRects.put(i, frame);
            itemAttached.put(i, false); //初始状态未挂载

        }

        // All views are scrapped again so that layoutVisibleItems can attach them afresh at their
        // offset positions.
        detachAndScrapAttachedViews(recycler);
        layoutVisibleItems(recycler, state);
    }

}
