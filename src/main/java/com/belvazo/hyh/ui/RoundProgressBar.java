/*
 * Draws progress as an arc starting at the top and running counter-clockwise, sweeping
 * progress/max of a full turn, in one of three colours chosen by percentage. updateBounds, called
 * on every measure, sets square bounds from the measured width, inset by half of roundWidth;
 * setProgress stores the value and posts a redraw.
 */
package com.belvazo.hyh.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belvazo.hyh.R;

public class RoundProgressBar extends View{

    private Paint paint;
    int centerX;
    int radius;
    RectF arcBounds;
    private float percent;

    private int circleProgressColor;
    int goodColor,mediumColor,badColor;
    private float roundWidth;
    private float progress;
    private float max = 100;

    /**
     * Bounds follow the measured width, so a roundWidth set later only takes effect after the next
     * measure.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateBounds();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // For example, progress 30 of max 100 gives 30 percent, the medium colour, and a sweep of
        // 108 degrees; 45 and up uses goodColor, below 15 badColor.
        percent = progress * 100 / max;
        if (percent >= 45) {
            paint.setColor(goodColor);
        } else if (percent >= 15 ){
            paint.setColor(mediumColor);
        } else {
            paint.setColor(badColor);
        }
        float sweepAngle = progress * 360 / max;
        // arc starts at the top (-90 degrees) and runs counter-clockwise
        canvas.drawArc(arcBounds, -90, -sweepAngle, false, paint);
    }

    public RoundProgressBar(Context context){
        this(context,null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs);

        paint = new Paint();
        goodColor = getResources().getColor(R.color.green_15);
        mediumColor = getResources().getColor(R.color.orange_15);
        badColor = getResources().getColor(R.color.red_15);
    }

    public synchronized float getMax() {
        return max;
    }

    /**
     * A negative max throws; 0 is accepted, and the float divisions in onDraw then give infinity,
     * or NaN when progress is 0, without an exception. No redraw is requested here.
     */
    public synchronized void setMax(int max) {
        if(max < 0){
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized float getProgress() {
        return progress;
    }

    /**
     * postInvalidate lets this be called from a thread other than the UI thread.
     */
    public synchronized void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public int getCricleProgressColor() {
        return circleProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.circleProgressColor = cricleProgressColor;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }


    /**
     * The square uses the width for both axes, so the arc centres at (centerX, centerX). For width
     * 200 and roundWidth 10, radius is 95 and the bounds run from 5 to 195.
     */
    public void updateBounds(){
        centerX = getMeasuredWidth() / 2;
        radius = (int)(centerX - roundWidth/2);
        arcBounds = new RectF(centerX - radius, centerX - radius, centerX + radius, centerX + radius);
    }
}
