/*
 * Draws a code entry box of six equal cells: a rounded light background, a border, five vertical
 * dividers and one black dot per entered digit, filled from the left. It keeps only a count of
 * digits, which addDigit and deleteDigit change within 0 to 6 before redrawing; onDraw uses the
 * width and height cached in onLayout.
 */
package com.belvazo.hyh.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.belvazo.hyh.R;

public class OptCodeInputBox extends View{

    private Paint paint;
    private int height;
    private int width;
    private int codeLength;

    public OptCodeInputBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public OptCodeInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public OptCodeInputBox(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_f6f8fa));
        // The background is painted first so the border and dividers lie over it.
        canvas.drawRoundRect(new RectF(0,0, width, height), 10, 10, paint);

        // draw border
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.dividing_line));
        paint.setStrokeWidth(2);
        canvas.drawRoundRect(new RectF(0,0, width, height), 9, 9, paint);

        // draw Lines
        double base = width/6.0;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.dividing_line));
        paint.setStrokeWidth(2);
        // Each cell is a sixth of the width; for width 600 the dividers fall at x 100, 200, 300,
        // 400 and 500, so five lines make six cells.
        for (int i = 0; i < 5; i++) {
            int lineX = (int) (base * (i + 1));
            canvas.drawLine(lineX, 0, lineX, height, paint);
        }

        // draw dots
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.black));
        // Dot i is centred in cell i: with width 600, base is 100, so dots sit at x 50, 150 and so
        // on, with radius 20px, halfway down.
        int dotx = (int) (base/2);
        int doty = height/2;
        for(int i = 0; i < codeLength; i++) {
            int pointX = (int) (dotx + i * base);
            canvas.drawCircle(pointX, doty, 20, paint);
        }

    }

    /**
     * Clamps at 0, so deleting on an empty box leaves it empty.
     */
    public void deleteDigit() {
        codeLength -= 1;
        if (codeLength < 0) {
            codeLength = 0;
        }
        invalidate();
    }

    /**
     * Clamps at 6, matching the six cells, so further digits draw nothing new.
     */
    public void addDigit() {
        codeLength += 1;
        if (codeLength > 6) {
            codeLength = 6;
        }
        invalidate();
    }
}
