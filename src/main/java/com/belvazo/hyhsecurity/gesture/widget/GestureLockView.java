/*
 * Draws one circular point of a gesture lock in one of three looks chosen by setStatus: 0 is a
 * plain ring, 1 is a selected, filled look, and 2 is an active look with a ring, an inner fill, a
 * center dot and an optional arrow. onMeasure sizes everything from the larger measured side and
 * builds an arrow path that points up near the top of the circle. onDraw rotates that path by
 * arrowDegree around the center. Colors come from the constructor, and a single Paint is restyled
 * for each shape.
 */
package com.belvazo.hyhsecurity.gesture.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;
import android.view.View;

public class GestureLockView extends View {
    private static final String TAG = "GestureLockView";
    private int mWidth;
    private int mHeight; // 宽，高
    private int centerX;
    private int centerY;// 控件中心点宽高

    /**
     * The values 0, 1 and 2 select a look in onDraw. Any other value draws nothing.
     */
    private int state = 0;  //当前状态

    private int radius; // 半径
    private int strokeWidth = 3; // 画笔宽度
    private float arrowScale = 0.2f; // 箭头
    /**
     * Rotation in degrees about the view center. A value of 0 leaves the arrow pointing up.
     */
    private int arrowDegree = -1;  //箭头

    private float innerRatio = 0.4f;   //内部圆点比例
    private int normalColor;   //视图为基本色彩
    private int selectedColor;  //视图变为选中颜色
    private int activeColor; //视图点击颜色
    private int innerColor; //视图点击时中心颜色

    private Paint paint;
    private Path arrowPath;

    public GestureLockView(Context context, int normalColor, int selectedColor, int activeColor, int innerColor) {
        super(context);

        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.activeColor = activeColor;
        this.innerColor = innerColor;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG); //抗锯齿
        arrowPath = new Path();
        Log.i(TAG, "Lock View instance");
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        String temp = "mWidth: " + mWidth + "  mHeight: " + mHeight;
        // The larger side drives all sizes. A 100 by 80 measure gives mWidth 100, a center of 50
        // and, after the next lines, a radius of 49.
        mWidth = mWidth > mHeight ? mWidth : mHeight;

        centerX = centerY = radius = mWidth / 2;

        // The circle is pulled in by half the stroke width so the stroked ring stays inside the
        // bounds. In integer math 3 / 2 is 1.
        radius = radius - strokeWidth / 2;
        float arrowLong = mWidth / 2 * arrowScale;
        // Worked with mWidth 100: arrowLong is 10 and lineY is 49 * 0.6 / 3 = 9.8. The tip sits at
        // (50, 14.8) and the base runs from x 40 to x 60 at y 24.8, between the ring and the inner
        // dot, whose top is at y 30.4.
        float lineY = radius * (1 - innerRatio) / 3;
        arrowPath.moveTo(mWidth / 2, strokeWidth + 2 + lineY);
        arrowPath.lineTo(mWidth / 2 - arrowLong, strokeWidth + 2 + arrowLong + lineY);//箭头有个向下的宽度
        arrowPath.lineTo(mWidth / 2 + arrowLong, strokeWidth + 2 + arrowLong + lineY);
        arrowPath.close();
        arrowPath.setFillType(Path.FillType.WINDING);

    }

    /**
     * The canvas is rotated rather than the path, and it is restored afterwards so later drawing
     * is not turned.
     */
    private void drawArrow(Canvas canvas) {
        if (arrowDegree == -1) {  //-1表示不绘制箭头
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(activeColor);
        canvas.save();
        canvas.rotate(arrowDegree, centerX, centerY);
        canvas.drawPath(arrowPath, paint);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        switch (state) {
            case 0:   //锁视图
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(normalColor);           //normalColor  视图为基本色彩
                canvas.drawCircle(centerX, centerY, radius, paint);
                break;
            case 1:
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(normalColor);
                paint.setStrokeWidth(strokeWidth);
                canvas.drawCircle(centerX, centerY, radius, paint);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(normalColor);     //normalColor  圆圈中的圆点颜色
                canvas.drawCircle(centerX, centerY, radius * innerRatio, paint);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(selectedColor);      //圆圈选中后的颜色
                // The fill radius is the radius minus the stroke width, which keeps the outer ring
                // visible around the filled disc.
                canvas.drawCircle(centerX, centerY, radius - strokeWidth, paint);
                break;
            case 2:
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(activeColor);        //最外层圆圈颜色
                paint.setStrokeWidth(strokeWidth);
                canvas.drawCircle(centerX, centerY, radius, paint);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(innerColor);        //圆圈中内膜的颜色
                canvas.drawCircle(centerX, centerY, radius - strokeWidth, paint);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(activeColor);     //圆圈中的圆点颜色
                canvas.drawCircle(centerX, centerY, radius * innerRatio, paint);

                // The arrow is drawn only in state 2, and it is drawn last, over the fills.
                drawArrow(canvas);
                break;
            default:
                break;
        }

    }

    public int getArrowDegree() {
        return arrowDegree;
    }

    /**
     * This does not invalidate, so a new angle appears on the next redraw, such as the one
     * setStatus triggers.
     */
    public void setArrowDegree(int arrowDegree) {
        this.arrowDegree = arrowDegree;

    }

    /**
     * 设置手势锁内部图形显示的方式
     */
    public void setStatus(int status) {
        this.state = status;
        this.invalidate();
    }
}
