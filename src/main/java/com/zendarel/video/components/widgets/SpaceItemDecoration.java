/*
 * Adds the same pixel gap to the left, right and bottom of every RecyclerView item, leaving the
 * top offset at zero.
 */
package com.zendarel.video.components.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Used as given, in pixels, with no dp conversion.
     */
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
    }
}
