/*
 * Guide overlay that paints a prepared overlay bitmap and, for each guide area, clears a feathered
 * circle in a mask canvas, outlines it with an optional dashed ring and places an arrow and a tip
 * bitmap beside it; without areas it centres the first tip image instead. onDraw reads views,
 * areas and tipTypes (and tipBitmaps) at the same index, so these lists must have matching
 * lengths, and overlayBitmap, maskCanvas and paint must be set before the first draw. A touch down
 * inside an area fires that area's listener. When dismissOnTouch is set, a touch up hides the
 * view, removes it from parentView and calls the dismiss listener.
 */
package com.belvazo.hyh.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belvazo.hyhcore.utils.CommonUtils;
import com.belvazo.hyhlibrary.util.Logger;

import java.util.ArrayList;

public class HighlightGuideView extends View{
    private ArrayList<View> views;//标记tip与area之间的对应的关系
    private ArrayList<Integer> tipTypes;//标记指示性提示信息的类型(左上，中 等)
    private ArrayList<Bitmap> tipBitmaps;//提示图像
    private Bitmap tipBitmap;//指示图像
    private Bitmap overlayBitmap;//背景图
    private Canvas maskCanvas;
    private Paint paint;
    private ArrayList<GuideArea> areas;
    public int blurStyle;
    private Activity activity;
    private int viewWidth;
    private int viewHeight;
    private OnDismissListener dismissListener;
    private View parentView;
    private int radius;
    private int mode;//部分消失/全部消失
    private boolean dismissOnTouch;//在屏幕中触摸 隐藏/显示

    public HighlightGuideView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (views != null || tipBitmaps != null) {
            canvas.drawBitmap(overlayBitmap, 0, 0, null);

            // The loop runs over views.size() but reads areas and tipTypes at the same index.
            if (areas != null && areas.size() > 0) {
                for (int i = 0; i < views.size(); i++) {
                    // Modes 0 and 2 draw only the overlay; any other mode draws every area.
                    switch (mode) {
                        case 0:
                        case 2:
                            break;
                        default:
                            drawArea(canvas, i, areas.get(i).centerX, areas.get(i).centerY, radius);
                            break;
                    }
                }

            } else {
                //居中显示第一张提示图
                if (tipBitmaps.size() > 0) {
                    // Centres the tip: a 400px image in a 1080px-wide view lands at x = 340.
                    canvas.drawBitmap(tipBitmaps.get(0), (viewWidth - tipBitmaps.get(0).getWidth()) / 2, (viewHeight - tipBitmaps.get(0).getHeight()) / 2, null);
                }
            }
        }
    }

    /**
     * The highlight circle goes onto maskCanvas, while the arrow and the tip go straight onto the
     * view canvas.
     */
    private void drawArea(Canvas canvas, int idx, float centerX, float centerY, float circleRadius) {
        // The paint set up here has alpha 0, and DST_IN keeps the destination scaled by the source
        // alpha, so the mask turns transparent inside the circle while the blur softens its edge.
        applyBlurPaint();
        maskCanvas.drawCircle(centerX, centerY, circleRadius, paint);
        if (areas.get(idx).type != 0) {
            // This resets the paint and drops the DST_IN mode, so the ring is drawn normally on
            // top.
            setDashLinePaintMode(areas.get(idx).type);
            Logger.error("guide", "draw circle, radius: " + circleRadius);
            maskCanvas.drawCircle(centerX, centerY, circleRadius, paint);
        }
        float tipLeftX = centerX + circleRadius;
        // Only tip type 2 places the arrow and the tip; other types draw no tip.
        switch (tipTypes.get(idx)) {
            case 2:
                //description: 提示显示在区域右上方
                canvas.drawBitmap(tipBitmap, (centerX + circleRadius - 20), (centerY - circleRadius + 20 - tipBitmap.getHeight()), null);
                int screenWidth = CommonUtils.getScreenWidth(activity);
                int left = (int) (centerX + circleRadius - 20);
                Logger.debug("guide", "tipLeft: " + left + "  tipWidth: " + tipBitmaps.get(idx).getWidth() + "  screenWidth: " + screenWidth);
                // Keeps the tip on screen: a left of 800 with a 400px tip on a 1080px screen
                // overflows, so left becomes 1080 - 400 - 50 = 630.
                if (left + tipBitmaps.get(idx).getWidth() > screenWidth) {
                    left = screenWidth - tipBitmaps.get(idx).getWidth() - 50;
                }
                // Stacks the tip above the arrow, overlapping it by 20px.
                canvas.drawBitmap(tipBitmaps.get(idx), (left), (centerY - circleRadius - tipBitmap.getHeight() - tipBitmaps.get(idx).getHeight() + 20), null);
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (areas != null) {
                    for (GuideArea area : areas) {
                        // Raw screen coordinates are compared, so area centres and radii must be
                        // in screen coordinates; only the first matching area is notified.
                        if (area.contains(event.getRawX(), event.getRawY())) {
                            area.notifyClick();
                            break;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dismissOnTouch) {
                    HighlightGuideView.this.setVisibility(View.GONE);
                    if (parentView != null) {
                        ((ViewGroup) parentView).removeView(this);
                    }
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                }
                break;
            default:
                break;
        }

        // Consuming every event keeps touches from reaching the views under the overlay.
        return true;
    }

    private void applyBlurPaint() {
        paint.reset();
        paint.setARGB(0, 0xff, 0, 0);
        BlurMaskFilter.Blur style = null;
        // blurStyle 0 gives a SOLID blur and 1 a NORMAL blur, both with a radius of 15.
        switch (blurStyle) {
            case 0:
                style = BlurMaskFilter.Blur.SOLID;
                break;
            case 1:
                style = BlurMaskFilter.Blur.NORMAL;
                break;
            default:
                break;
        }
        paint.setMaskFilter(new BlurMaskFilter(15, style));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /**
     * @param type
     * @deccription 设置区域的虚线模式
     */
    private void setDashLinePaintMode(int type) {
        // type packs the dash length in its high 16 bits and the gap in its low 16 bits:
        // 0x000A0005 gives 10px dashes with 5px gaps, drawn as a 2px white stroke.
        paint.reset();
        int high = getHighWord(type);
        int low = getLowWord(type);
        PathEffect pathEffect = new DashPathEffect(new float[]{high, low}, 0);
        paint.setPathEffect(pathEffect);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
    }

    public static int getHighWord(int value) {
        int low = 0xffff;//低16位 (1111 1111 1111 1111 )2进制
        // Masks off the low half before shifting. The shift is arithmetic, so a value with its top
        // bit set yields a negative result. For example, 0x000A0005 becomes 0x000A0000 and then
        // 10.
        int high = (~low) & value;//高16位
        return high >> 16;//右移16位，等于除以2的16次方
    }

    // 这种方法是获得整型变量的低16位的值
    public static int getLowWord(int value) {
        int low = 0xffff;//低16位 (1111 1111 1111 1111 )2进制
        return low & value;
    }

    public static class GuideArea {
        private float centerX;
        private float centerY;
        private float areaRadius;
        private OnAreaClickListener listener;
        //0: 只画实心圆；否则高16位为虚线长度，低16位为虚线间隔
        private int type;

        public boolean contains(float x, float y) {
            // Compares squared distances to avoid a square root, with the boundary counted as
            // inside: centre (100,100), radius 50 and point (130,140) give 900 + 1600 = 2500,
            // which is inside.
            return (x - centerX) * (x - centerX) + (y - centerY) * (y - centerY) <= areaRadius * areaRadius;
        }

        public void notifyClick() {
            if (listener != null) {
                listener.onClick();
            }
        }
    }

    public interface OnAreaClickListener {
        void onClick();
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
