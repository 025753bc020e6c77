/*
 * Lays out items in a grid with a fixed number of columns, filling each row left to right, and
 * scrolls the whole grid sideways. onLayoutChildren measures the first item, assumes every item
 * has that size, and stores each item's rectangle in content coordinates in itemFrames.
 * fillVisibleItems then places the views at those rectangles, shifted left by horizontalOffset.
 * The scroll handler keeps horizontalOffset within the range set by totalWidth, and frames are
 * recomputed only in onLayoutChildren.
 */
package com.belvazo.hyh.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import com.belvazo.hyhlibrary.util.Logger;

public class FixedColumnCountGridLayoutManager extends RecyclerView.LayoutManager {

    private final static String TAG = FixedColumnCountGridLayoutManager.class.getSimpleName();
    private boolean debug = false;
    /**
     * Must be at least 1, because it is the divisor in the row arithmetic and the index
     * arithmetic; zero would throw ArithmeticException.
     */
    private int columnCount = 0;
    private int totalWidth = 0;
    private int totalHeight = 0;
    /**
     * Distance scrolled from the left edge of the content, kept between 0 and totalWidth minus the
     * horizontal space.
     */
    private int horizontalOffset = 0;

    private SparseArray<Rect> itemFrames = new SparseArray<>();
    private SparseBooleanArray itemFlags = new SparseBooleanArray();

    public FixedColumnCountGridLayoutManager(Context context, int columnCount) {
        super();
        this.columnCount = columnCount;
        this.c(true);
    }

    public FixedColumnCountGridLayoutManager(Context context) {
        this(context, 1);

    }


    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (H() <= 0 || state.a()) {//跳过preLayout，preLayout主要用于支持动画
            return;
        }


        int itemWidth = 0;
        int itemHeight = 0;
        int offsetX = 0;
        int offsetY = 0;
        int col = 0;
        int row = 0;
        //这里仅仅测量第一个元素，我们假设所有的元素尺寸一样，并且没有header footer
        if (H() > 0) {
            View view = recycler.c(0);
            a(view, 0, 0);
            itemWidth = f(view);
            itemHeight = g(view);
            a(recycler);

            offsetX = A();

            // Never less than the horizontal space, so the scroll limit of totalWidth minus that
            // space is never negative. When all columns fit, the limit is zero and the grid cannot
            // move.
            totalWidth = Math.max(columnCount * itemWidth, getHorizontalSpace());
            // Rows are rounded up. Example: 7 items, 3 columns and item height 100 give 7 % 3 = 1,
            // so the height is (2 + 1) * 100 = 300.
            totalHeight = (H() % columnCount == 0) ? ((H() / columnCount) * itemHeight) : ((H() / columnCount + 1) * itemHeight);
            if (debug) {
                Logger.debug(TAG, "item width/height: " + itemWidth + "/" + itemHeight);
                Logger.debug(TAG, "total width/height: " + totalWidth + "/" + totalHeight);
            }
        }
        // 循环遍历每一条数据
        for (int i = 0; i < H(); i++) {
            View view = recycler.c(i);
            a(view, 0, 0);
            b(view);

            if (i == 0) {
                offsetX = A();
                col = 0;
                row = 0;
            } else if (i % columnCount == 0) {
                row++;
                col = 0;
                offsetX = A();
            } else {
                col++;
            }
            //计算这个item left/top/right/bottom的值
            Rect frame = itemFrames.get(i);
            // Existing Rect objects are reused across layouts, so a new one is allocated only for
            // an index seen for the first time.
            if (frame == null) {
                frame = new Rect();
            }
            frame.set(col * itemWidth + offsetX,
                row * itemHeight,
                (col + 1) * itemWidth + offsetX,
                (row + 1) * itemHeight);
            if (debug) {
                Logger.debug(TAG, "Save frame " + i + ": " + frame.left + "/" + frame.top + "/" + frame.right + "/" + frame.bottom);
            }
            //将当前的Item的Rect边界数据保存
            itemFrames.put(i, frame);
            itemFlags.put(i, false);
        }

        //按保存的边界布局所有的item
        fillVisibleItems(recycler, state);
    }

    @Override
    public boolean d() {
        return true;
    }


    /**
     * 控制事件移动
     */
    @Override
    public int a(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        //边界检查，滚动范围限制在[0, totalWidth - 可用宽度]
        if (horizontalOffset + dx < 0) {
            dx = -horizontalOffset;
        } else if (horizontalOffset + dx > totalWidth - getHorizontalSpace()) {
            // Example: totalWidth 1000, space 600, offset 350, dx 100. Since 450 exceeds 400, dx
            // becomes 50 and the offset stops at 400.
            dx = totalWidth - getHorizontalSpace() - horizontalOffset;
        }
        horizontalOffset += dx;
        //平移所有的Item
        j(-dx);

        // Returns the clamped distance, not the requested one.
        return dx;
    }


    /**
     * 获取父控件的内容宽度
     */
    private int getHorizontalSpace() {
        return y() - A() - C();
    }


    /**
     * 获取父控件的内容高度
     */
    private int getVerticalSpace() {
        return z() - B() - D();
    }


    private void fillVisibleItems(RecyclerView.Recycler recycler, RecyclerView.State state) {

        if (state.a() || state.e() <= 0) {
            return;
        }
        // parent is used only in the debug log; every index is laid out whether or not its frame
        // intersects the visible area.
        Rect parent = new Rect(horizontalOffset, 0, getHorizontalSpace() + horizontalOffset, getVerticalSpace());
        a(recycler);

        for (int i = 0; i < H(); i++) {
            Rect frame = itemFrames.get(i);
            View view = recycler.c(i);
            a(view, 0, 0);
            b(view);
            //在这里调整子View的位置,第二个参数是去除在水平滚动的距离
            a(view,
                frame.left - horizontalOffset,
                frame.top,
                frame.right - horizontalOffset,
                frame.bottom);

            if (debug) {
                Logger.debug(TAG, "Visibility for item " + i + " : " + Rect.intersects(parent, frame));
            }
        }
    }

    @Override
    public void e(int state) {
        super.e(state);
        o();
    }
}
