/*
 * Builds drawing helpers: an anti-aliased rounded-rectangle ShapeDrawable in a given colour and
 * paint style, and a RecyclerView decoration that adds a fixed dp gap below every item.
 */
package com.belvazo.hyhcommon.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DecorationUtils {


    public static ShapeDrawable createRoundRectDrawable(float[] r, int color, Paint.Style style, int width) {
        // r is passed to RoundRectShape as its outer corner radii, which takes eight values, two
        // per corner; null inset and inner radii make a solid shape with no hole.
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(r, null, null));

        Paint paint = drawable.getPaint();
        paint.setAntiAlias(true);
        paint.setStyle(style);
        paint.setColor(color);
        // Width is only applied when an outline is drawn, so a FILL drawable keeps the paint's
        // default stroke width.
        if (style == Paint.Style.STROKE || style == Paint.Style.FILL_AND_STROKE) {
            paint.setStrokeWidth(width);
        }
        return drawable;
    }

    public static RecyclerView.ItemDecoration createBottomSpacingDecoration(final Context context, final float dp) {
        return new RecyclerView.ItemDecoration() {
            // Converted to pixels once, when the decoration is created: 8 dp at density 2.0 gives
            // 16 px.
            final int bottomSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Added for every item, including the last, on top of whatever offsets the base
                // call set.
                outRect.bottom += bottomSpacing;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        };
    }
}
