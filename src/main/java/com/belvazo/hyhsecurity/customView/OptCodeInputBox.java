/*
 * Draws a six-cell box for entering a code. It paints a rounded filled background and a rounded
 * outline, five vertical dividers that split the width into six equal cells, and a black dot
 * centred in each of the first filledCount cells. Callers report typing through addDigit and
 * deleteDigit, which keep the count between 0 and 6 and request a redraw; the view never stores
 * the digits themselves.
 */
package com.belvazo.hyhsecurity.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.belvazo.hyhlibrary.R;

public class OptCodeInputBox extends View {
    public OptCodeInputBox(Context context) {
        super(context);
        init();
    }

    public OptCodeInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OptCodeInputBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int width, height;
    /**
     * filledCount is the number of dots to draw, held in 0..6 by addDigit and deleteDigit.
     */
    private int filledCount;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size is cached at layout for onDraw. Until the first layout both values are 0, so
        // nothing visible is drawn.
        width = getWidth();
        height = getHeight();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_f6f8fa));

        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, 10, 10, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.dividing_line));
        paint.setStrokeWidth(2);

        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, 9, 9, paint);

        // For example, a width of 600 gives cells 100 wide, with dividers at x = 100, 200, 300,
        // 400 and 500.
        double itemWidth = width / 6.0;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.dividing_line));
        paint.setStrokeWidth(2);

        for (int i = 0; i < 5; i++) {
            int x = (int) (itemWidth * (i + 1));
            canvas.drawLine(x, 0, x, height, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.black));
        // The radius is 20 raw pixels and is not scaled by screen density.
        int radius = 20;
        //圆心x坐标
        int offsetX = (int) (itemWidth / 2.0);
        //圆心y坐标
        int offsetY = height / 2;

        for (int i = 0; i < filledCount; i++) {
            // With a width of 600 and filledCount 3, dots are centred at x = 50, 150 and 250, all
            // at half the height.
            int circleX = (int) (offsetX + itemWidth * i);
            canvas.drawCircle(circleX, offsetY, radius, paint);
        }
    }

    public void deleteDigit() {
        // The count is decremented first and then clamped, so deleting from an empty box leaves it
        // at 0.
        filledCount--;
        if (filledCount < 0) {
            filledCount = 0;
        }
        invalidate();
    }

    public void addDigit() {
        filledCount++;
        // Any add beyond six is absorbed, so a seventh call still shows six dots.
        if (filledCount > 6) {
            filledCount = 6;
        }
        invalidate();
    }

    private void init() {

    }

}
