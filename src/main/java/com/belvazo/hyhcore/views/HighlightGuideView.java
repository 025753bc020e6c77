/*
 * Draws a guide overlay: a background bitmap first, then either circular highlights with tip
 * bitmaps placed above and to the right of each one, or a single centred bitmap when there are no
 * highlight areas. Highlights are cut into maskCanvas, not the view canvas, and maskPaint is reset
 * and switched between a blurred clearing style and a dashed white outline style for each circle.
 * highlightAreas, targetViews, bitmaps and tipDirections are read by the same index, so their
 * entries must line up. A touch down inside an area's circle runs that area's click callback. A
 * touch up on a dismissible overlay hides the view, detaches it and notifies the dismiss listener.
 */
package com.belvazo.hyhcore.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belvazo.hyhcore.utils.CommonUtils;
import com.belvazo.hyhlibrary.util.Logger;

import java.util.ArrayList;

/**
 * 新手引导页的Custom View
 * 通过 targetViews 指定高亮区域
 * 通过 bitmaps 指定提示信息的布局并传递其内容
 *
 */
public class HighlightGuideView extends View {
    private OnDismissListener dismissListener;
    private ArrayList<HighlightArea> highlightAreas;
    private Bitmap tipBitmap, backgroundBitmap;
    private Paint maskPaint;
    private Canvas maskCanvas;
    private int width, height, radius;
    private Activity activity;
    private ArrayList<View> targetViews;
    private ArrayList<Bitmap> bitmaps;
    private ArrayList<Integer> tipDirections;
    private boolean dismissible;
    private int mode;
    public int blurStyle;
    private View parentView;

    public HighlightGuideView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing is skipped only when both lists are unset; otherwise the background goes down
        // first so later bitmaps sit on top of it.
        if (targetViews == null && bitmaps == null) {
            return;
        }
        canvas.drawBitmap(backgroundBitmap, 0, 0, null);

        if (highlightAreas != null && highlightAreas.size() > 0) {
            // The loop is bounded by targetViews but reads highlightAreas, so highlightAreas needs
            // at least as many entries as targetViews.
            for (int index = 0; index < targetViews.size(); index++) {
                // Modes 0 and 2 draw no highlights at all.
                if (mode != 0 && mode != 2) {
                    drawHighlight(canvas, index, highlightAreas.get(index).centerX, highlightAreas.get(index).centerY, radius);
                }
            }
        } else {
            // With no highlight areas, the first bitmap is centred: a 1080 px wide view and a 600
            // px bitmap give a left edge of 240.
            if (bitmaps.size() > 0) {
                canvas.drawBitmap(bitmaps.get(0), (width - bitmaps.get(0).getWidth()) / 2,
                        (height - bitmaps.get(0).getHeight()) / 2, null);
            }
        }

    }

    private void drawHighlight(Canvas canvas, int index, float targetX, float targetY, float radius) {
        initMaskPaint();
        // A zero-alpha source under DST_IN clears the mask inside the circle, and the blur filter
        // softens the edge of the hole.
        maskCanvas.drawCircle(targetX, targetY, radius, maskPaint);
        // A non-zero dashStyle adds a white dashed ring over the cleared circle.
        if (highlightAreas.get(index).dashStyle != 0) {
            setDashLinePaintMode(highlightAreas.get(index).dashStyle);
            Logger.error("guide", "draw circle, radius: " + radius);
            maskCanvas.drawCircle(targetX, targetY, radius, maskPaint);
        }

        // Only direction 2 places a tip; any other value draws no tip bitmap.
        switch (tipDirections.get(index)) {
            case 2:
                // For targetX 500 and radius 100, the arrow's left edge is 580, 20 px inside the
                // circle's right edge, and its bottom sits 20 px below the circle's top.
                float left = targetX + radius - 20;
                canvas.drawBitmap(tipBitmap, left, targetY - radius + 20 - tipBitmap.getHeight(), null);
                int screenWidth = CommonUtils.getScreenWidth(activity);
                int tipLeft = (int) left;
                Logger.debug("guide", "tipLeft: " + tipLeft + "  tipWidth: " + bitmaps.get(index).getWidth() + "  screenWidth: " + screenWidth);
                // The content bitmap sits directly above the arrow bitmap. If it would run past
                // the screen width, it is pulled back: tipLeft 800, width 400 and screen 1080 give
                // 1200 > 1080, so x becomes 630.
                canvas.drawBitmap(bitmaps.get(index), tipLeft + bitmaps.get(index).getWidth() > screenWidth ? (screenWidth - bitmaps.get(index).getWidth() - 50) : tipLeft,
                        targetY - radius - tipBitmap.getHeight() - bitmaps.get(index).getHeight() + 20, null);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are compared with area centres, so those centres must be in
        // screen coordinates.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (highlightAreas != null) {
                    for (HighlightArea area : highlightAreas) {
                        if (area.containsPoint(event.getRawX(), event.getRawY())) {
                            area.performClick();
                            return true;
                        }
                    }
                }
                // Consuming DOWN even outside every area is what lets this view receive the
                // matching UP.
                return true;
            case MotionEvent.ACTION_UP:
                // Dismissal happens on release, not on press, and only when dismissible is set.
                if (dismissible) {
                    setVisibility(GONE);
                    if (parentView != null) {
                        ((ViewGroup) parentView).removeView(this);
                    }
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                }
                return true;
        }
        // Every other action is consumed too, so touches never reach views under the overlay.
        return true;
    }

    private void initMaskPaint() {
        // The paint is shared with the dashed style, so it is reset before being reconfigured.
        maskPaint.reset();
        maskPaint.setARGB(0, 255, 0, 0);
        BlurMaskFilter.Blur blurType = null;
        switch (blurStyle) {
            case 0:
                blurType = BlurMaskFilter.Blur.SOLID;
                break;
            case 1:
                blurType = BlurMaskFilter.Blur.NORMAL;
                break;
        }
        // The blur radius is 15 px; blurStyle 0 selects SOLID and 1 selects NORMAL.
        maskPaint.setMaskFilter(new BlurMaskFilter(15, blurType));
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    private void setDashLinePaintMode(int modes) {
        // The reset drops the blur filter and DST_IN mode, so the outline draws normally over the
        // mask.
        maskPaint.reset();
        // dashStyle 0x000A0005 gives 10 px dashes with 5 px gaps.
        int dashOn = unpackDashOn(modes);
        int dashOff = unpackDashOff(modes);
        DashPathEffect dashEffect = new DashPathEffect(new float[]{dashOn, dashOff}, 0);
        maskPaint.setPathEffect(dashEffect);
        maskPaint.setColor(Color.WHITE);
        maskPaint.setStyle(Paint.Style.STROKE);
        maskPaint.setStrokeWidth(2);
    }

    // dash "on" length is packed in the high 16 bits
    public static int unpackDashOn(int value) {
        // 0x000A0005 gives 10.
        return (value & 0XFFFF0000) >> 16;
    }

    // dash "off" length is packed in the low 16 bits
    public static int unpackDashOff(int value) {
        // The result ranges from 0 to 65535; 0x000A0005 gives 5.
        return value & 0XFFFF;
    }

    /**
     * 点击高亮区域的回调
     */
    public interface OnAreaClickListener {
        void onClick();
    }

    /**
     * 布局不可见的回调
     */
    public interface OnDismissListener {
        void onDismiss();

    }

    /**
     * 高亮区域的模型
     */
    public static class HighlightArea {
        private float centerX, centerY, radius;
        private OnAreaClickListener clickListener;
        private int dashStyle;

        public boolean containsPoint(float x, float y) {
            // Squared distances avoid a square root, and the boundary counts as inside: centre
            // (100,100) with radius 50 and point (130,140) gives 900+1600 = 2500 ≤ 2500.
            return (x - centerX) * (x - centerX) + (y - centerY) * (y - centerY) <= radius * radius;
        }

        public void performClick() {
            // Without a listener, a click inside the area does nothing.
            if (clickListener != null) {
                clickListener.onClick();
            }
        }
    }
}
