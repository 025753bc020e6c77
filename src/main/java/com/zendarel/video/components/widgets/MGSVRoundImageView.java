/*
 * Clips an ImageView's drawing to a rounded rectangle with 30-pixel corners. onLayout records the
 * view size, and onDraw builds a path of straight edges and quadratic corner curves, clipping the
 * canvas before the normal image draw. Views of 30 px or less in either dimension are drawn
 * without clipping.
 */
package com.zendarel.video.components.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MGSVRoundImageView extends ImageView {
    float viewWidth;
    float viewHeight;

    @Override
    protected void onDraw(Canvas canvas) {

        // The corner size is a fixed pixel count rather than dp, so the rounding looks smaller on
        // denser screens.
        if (viewWidth > 30 && viewHeight > 30) {
            Path path = new Path();
            path.moveTo(30, 0);
            path.lineTo(viewWidth - 30, 0);// Top
            path.quadTo(viewWidth, 0, viewWidth, 30);// Top-right corner
            path.lineTo(viewWidth, viewHeight - 30);// Right side
            path.quadTo(viewWidth, viewHeight, viewWidth - 30, viewHeight);// Bottom-right corner
            path.lineTo(30, viewHeight);// Bottom
            path.quadTo(0, viewHeight, 0, viewHeight - 30);// Bottom-left corner
            path.lineTo(0, 30);// Left side
            path.quadTo(0, 0, 30, 0);// Top-left corner

            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // These sizes are cached for onDraw and refreshed on every layout pass.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    protected MGSVRoundImageView() {
        super(null);
    }

    public MGSVRoundImageView(Context context) {
        super(context);
    }

    public MGSVRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MGSVRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
