/*
 * Lays out a RecyclerView's items as a grid of equal cells, filled row by row with columnCount
 * cells per row, and scrolls it sideways. onLayoutChildren measures item 0 to get the cell size,
 * stores a frame for each position and sizes the content. updateItemVisibility then attaches every
 * item at its frame, shifted left by scrollOffset. scrollHorizontallyBy keeps scrollOffset within
 * the content width and moves the attached views, and each scroll state change requests a new
 * layout that places them again.
 */
package com.belvazo.hyhlibrary.ui;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import com.belvazo.hyhlibrary.util.Logger;

/**
 * 指定列数的GridLayoutManager, 水平滑动。
 */

public class FixedColumnCountGridLayoutManager extends RecyclerView.LayoutManager {
    private static final String TAG = "FixedColumnCountGridLayoutManager";
    private boolean debugEnabled = false;
    private int columnCount = 0;
    private int totalWidth = 0;
    private int totalHeight = 0;
    /**
     * Horizontal distance scrolled, kept between 0 and totalWidth minus the visible width by
     * scrollHorizontallyBy.
     */
    private int scrollOffset = 0;

    /**
     * Cell rectangle for each position in content coordinates; the Rect objects are reused across
     * layout passes.
     */
    private SparseArray<Rect> itemFrames = new SparseArray<>();
    private SparseBooleanArray laidOutItems = new SparseBooleanArray();

    /**
     * columnCount must be non-zero, because layout divides by it and takes remainders by it.
     */
    public FixedColumnCountGridLayoutManager(Context context, int columnCount) {
        super();
        this.columnCount = columnCount;
        setAutoMeasureEnabled(true);
    }

    public FixedColumnCountGridLayoutManager(Context context) {
        this(context, 1);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // WRAP_CONTENT
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Pre-layout passes and empty adapters return before any view is scrapped, so views that
        // are already attached stay as they are.
        if (getItemCount() <= 0 || state.isPreLayout()) return;
        // Every cell takes the decorated size of item 0, which includes its margins and decoration
        // insets.
        View view = recycler.getViewForPosition(0);
        measureChildWithMargins(view, 0, 0);
        int itemWidth = getDecoratedMeasuredWidth(view);
        int itemHeight = getDecoratedMeasuredHeight(view);
        detachAndScrapAttachedViews(recycler);

        int paddingLeft = getPaddingLeft();

        // Content is never narrower than the visible area, so when a row fits, the scroll range is
        // zero.
        totalWidth = Math.max(columnCount * itemWidth, getAvailableWidth());
        // The row count rounds up: 10 items with 4 per row give 10/4 + 1 = 3 rows.
        totalHeight = (getItemCount() % columnCount == 0 ? getItemCount()/columnCount : getItemCount()/columnCount + 1) * itemHeight;

        if (debugEnabled) {
            Logger.debug(TAG, "item width/height: " + itemWidth + "/" + itemHeight);
            Logger.debug(TAG, "total width/height: " + totalWidth + "/" + totalHeight);
        }

        int curRow = 0;
        int curCol = 0;

        for (int i = 0; i < getItemCount(); i ++) {
            View child = recycler.getViewForPosition(i);
            measureChildWithMargins(child, 0, 0);
            addView(child);

            if (i == 0) {
                paddingLeft = getPaddingLeft();
                curRow = 0;
                curCol = 0;
            } else if (i % columnCount == 0){
                curRow ++;
                paddingLeft = getPaddingLeft();
                curCol = 0;
            } else {
                curCol ++;
            }

            Rect itemFrame = itemFrames.get(i);
            if (itemFrame == null) {
                itemFrame = new Rect();
            }
            // Only the left padding shifts the frame; rows start at y = 0.
            itemFrame.set(curCol * itemWidth + paddingLeft,
                    curRow * itemHeight,
                    (curCol + 1) * itemWidth + paddingLeft,
                    (curRow + 1) * itemHeight);
            if (debugEnabled) {
                Logger.debug(TAG, "Save frame " + i + ": " + itemFrame.left + "/" + itemFrame.top + "/"  +itemFrame.right + "/" + itemFrame.bottom);
            }
            itemFrames.put(i, itemFrame);
            laidOutItems.put(i, false);

        }

        updateItemVisibility(recycler, state);
    }

    /**
     * Clamps dx so scrollOffset stays in range and returns the amount used. At offset 100, dx =
     * -150 becomes -100 and the offset ends at 0.
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (scrollOffset + dx < 0) {
            dx = - scrollOffset;
        } else if (scrollOffset + dx > (totalWidth - getAvailableWidth())){
            dx = (totalWidth - getAvailableWidth()) - scrollOffset;
        }
        scrollOffset += dx;
        // Views move opposite to the scroll so that content further along comes into view.
        offsetChildrenHorizontal(-dx);
        return dx;
    }

    /**
     * 可视区域宽
     */
    private int getAvailableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * 可视区域高
     */
    private int getAvailableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private void updateItemVisibility(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) return;
        if (state.getItemCount() <= 0) return;
        // visibleRect only feeds the debug log; every item is attached and placed whether it
        // intersects the rect or not.
        Rect visibleRect = new Rect(scrollOffset, 0, getAvailableWidth() + scrollOffset, getAvailableHeight());
        detachAndScrapAttachedViews(recycler);
        for (int i = 0; i < getItemCount(); i ++) {
            Rect itemRect = itemFrames.get(i);
            View child = recycler.getViewForPosition(i);
            measureChildWithMargins(child, 0, 0);
            addView(child);
            // Frames are shifted left by scrollOffset to turn content coordinates into view
            // coordinates.
            layoutDecorated(child,
                    itemRect.left - scrollOffset,
                    itemRect.top,
                    itemRect.right - scrollOffset,
                    itemRect.bottom);
            if (debugEnabled) {
                Logger.debug(TAG, "Visibility for item " + i + " : " + Rect.intersects(visibleRect, itemRect));
            }
        }
    }

    /**
     * Makes onLayoutChildren run again, which rebuilds all views from itemFrames at the current
     * scrollOffset.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        requestLayout();
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }
}
