/*
 * Draws a horizontally scrollable line chart with a baseline axis, a filled area under the line, a
 * marker and value text at each point, and a label below the axis for each point. onLayout
 * measures a sample label to set the axis height, left padding, point spacing and baseline, then
 * reruns setData so the vertical scale and scroll bounds use those sizes. onDraw places point i at
 * originX + i*stepX and stores each point's screen position in points. A touch-down hit-tests
 * against those stored positions to select a point and notify the listener. Dragging moves originX
 * within [minOffset, maxOffset], and on release the Scroller flings while computeScroll keeps
 * applying its progress to originX.
 */
package com.belvazo.hyhusercenter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import com.belvazo.hyhcommon.R;

import java.util.ArrayList;

public class LineChartView extends View {

    /**
     * X position in pixels of the first point. onLayout sets it to paddingLeft, and dragging and
     * flinging move it within [minOffset, maxOffset].
     */
    private int originX;

    private ArrayList<String> labels;
    private ArrayList<Double> values;

    /**
     * Holds one Point per value with the screen coordinates from the last onDraw, so the
     * ACTION_DOWN hit test works on what was last drawn.
     */
    private ArrayList<Point> points;

    /**
     * Height kept free below the baseline for labels: the height of a measured sample label plus
     * 20dp.
     */
    private double axisHeight;
    private double labelWidth;
    /**
     * Spacing between points, (width - paddingLeft) / 8. With width 1080 and paddingLeft 60, stepX
     * is 127 and nine points fit on screen (the ninth at x 1076).
     */
    private int stepX;
    private int baseline;
    private Paint paint;
    private double scaleY;
    private int paddingLeft;
    private Rect textBounds;

    private Scroller scroller;

    /**
     * Bounds for originX. maxOffset keeps the first point at its starting x, and minOffset stops
     * the last point paddingLeft short of the right edge.
     */
    private int minOffset;
    private int maxOffset;

    private Path linePath;
    private Path fillPath;

    /**
     * Index of the point drawn with a filled inner circle. It starts at 0 and changes on a
     * touch-down hit.
     */
    private int selectedIndex;

    /**
     * Raw x of the previous touch event, used to turn each ACTION_MOVE into a delta.
     */
    private double lastRawX;
    /**
     * Scroller x that was last applied to originX, so computeScroll moves originX only by what
     * changed since the previous frame.
     */
    private double lastScrollX;

    private VelocityTracker velocityTracker;

    private int debugCounter;

    /**
     * 回调接口
     */
    public interface OnPointSelectedListener {

        void onPointSelected(int index);
    }

    private OnPointSelectedListener listener;

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    private void initPaints(Context context) {
        scroller = new Scroller(context);
        paint = new Paint();
        textBounds = new Rect();
        linePath = new Path();
        fillPath = new Path();
    }

    /**
     * At density 3, dpToPx(5) returns 15 pixels.
     */
    public float dpToPx(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * Stores the given list references. labels needs at least as many entries as values because
     * onDraw reads labels.get(i) for each value. An empty list leaves scaleY and the scroll bounds
     * as they were.
     */
    public void setData(ArrayList<Double> values, ArrayList<String> labels) {
        this.values = values;
        this.labels = labels;

        // Rebuilt on each call so its size matches values, because onDraw writes coordinates only
        // when the two sizes are equal.
        points = new ArrayList<>();

        if (this.values.size() > 0) {
            double max = this.values.get(0);
            points.add(new Point());
            for (int i = 1; i < this.values.size(); i++) {
                if (max < this.values.get(i))
                    max = this.values.get(i);
                points.add(new Point());
            }
            // The tallest value lands at 20% of the baseline height from the top: baseline -
            // max*scaleY = 0.2*baseline. This reads baseline, stepX, paddingLeft and getWidth()
            // from layout, so onLayout repeats it once those are known.
            scaleY = max != 0 ? (baseline * 0.8) / max : 0;
            // For example, width 1080, paddingLeft 60, stepX 127 and 12 values give minOffset =
            // 1080 - 60 - 11*127 = -377, which puts the last point at -377 + 1397 = 1020.
            minOffset = getWidth() - paddingLeft - (this.values.size() - 1) * stepX;//a*(n-1)+b=w
            maxOffset = paddingLeft;
        }

        invalidate();
    }

    @Override
    public void computeScroll() {
        // While a fling runs, the change in the scroller's x since the last frame moves originX,
        // clamped to the bounds. If lastScrollX is 200 and currX is 180, distance is 20 and
        // originX drops by 20.
        if (scroller.computeScrollOffset()) {
            Log.i("test", "------------------------------");
            Log.i("test", "---------COMPUTE_SCROLL--------");
            Log.i("test", "---------" + debugCounter + "-------");
            int distance = (int) (lastScrollX - scroller.getCurrX());
            Log.i("test", "lastX: " + lastScrollX + "  currentX: " + scroller.getCurrX() + "  distance: " + distance);
            lastScrollX = scroller.getCurrX();
            if (originX - distance > maxOffset) {
                originX = maxOffset;
                Log.i("test", "---------COMPUTE_SCROLL-1--------");
                Log.i("test", "CurrentOriginalX:" + originX);
                Log.i("test", "---------COMPUTE_SCROLL-1--------");
            } else if (originX - distance < minOffset) {
                originX = minOffset;
                Log.i("test", "---------COMPUTE_SCROLL-2--------");
                Log.i("test", "CurrentOriginalX:" + originX);
                Log.i("test", "---------COMPUTE_SCROLL-2--------");
            } else {
                originX -= distance;
                Log.i("test", "---------COMPUTE_SCROLL-3--------");
                Log.i("test", "CurrentOriginalX:" + originX);
                Log.i("test", "---------COMPUTE_SCROLL-3--------");
            }
            Log.i("test", "afterFirstDotx: " + originX);
            invalidate();
        }
        super.computeScroll();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.theme_blue));

        linePath.reset();
        fillPath.reset();
        // The fill polygon starts on the baseline under the first point, so its lower edge lies
        // along the axis.
        fillPath.moveTo(originX, baseline);
        //画横轴
        if (values == null)
            return;
        paint.setStrokeWidth(dpToPx(0.5f));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.dividing_line));
        canvas.drawLine(0, baseline, getWidth(), baseline, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.theme_blue));
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < values.size(); i++) {
            int x = originX + stepX * i;
            // With baseline 500 and a maximum value of 100, scaleY is 4, so a value of 50 is drawn
            // at y 300.
            float y = (float) (baseline - values.get(i) * scaleY);
            if (points.size() == values.size()) {
                points.get(i).x = x;
                points.get(i).y = (int) y;
            } else {
                String msg = "size !=   mList: " + values.size() + "  circleSize: "
                        + points.size();
            }
            if (i == 0)
                linePath.moveTo(x, y);
            else {
                linePath.lineTo(x, y);
            }
            //绘制填补空缺
            fillPath.lineTo(x, y);
            // Drops the fill from the last point down to the baseline so the closing edge runs
            // along the axis back to originX.
            if (i == values.size() - 1) {
                if (y != baseline)
                    fillPath.lineTo(x, baseline);
            }
        }
        fillPath.lineTo(originX, baseline);
        //折线轮廓
        paint.setStrokeWidth(3);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.theme_blue));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(linePath, paint);

        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_f3f5f7));
        canvas.drawPath(fillPath, paint);

        // Second pass so the markers sit over the line and fill: a white 5dp disc, a blue ring,
        // then a 4dp inner circle. The inner circle is filled for selectedIndex and stroked for
        // other points, because paint is still in STROKE style there.
        for (int i = 0; i < values.size(); i++) {
            int x = originX + stepX * i;
            float y = (float) (baseline - values.get(i) * scaleY);

            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(dpToPx(0.5f));
            paint.setColor(-1);
            canvas.drawCircle(x, y, dpToPx(5), paint);

            paint.setColor(ContextCompat.getColor(getContext(), R.color.theme_blue));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(x, y, dpToPx(5), paint);

            if (i == selectedIndex) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y, dpToPx(4), paint);
            } else {
                canvas.drawCircle(x, y, dpToPx(4), paint);
            }

            paint.setColor(ContextCompat.getColor(getContext(), R.color.theme_blue));
            paint.setStrokeWidth(dpToPx(2));
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dpToPx(8));

            // The integer part of the value is centred above the point, 10dp up.
            float length = paint.measureText(values.get(i).intValue() + "");
            canvas.drawText(values.get(i).intValue() + "", x - length / 2, y - dpToPx(10), paint);

            paint.setColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            paint.setTextSize(dpToPx(9));
            // Labels are centred using labelWidth from the sample label rather than each label's
            // own width, and are drawn in the band below the baseline.
            canvas.drawText(labels.get(i) + "", (float) (x - (labelWidth + 1) / 2), (float) (baseline + axisHeight / 2
                    + dpToPx(5)), paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Sizes are recomputed only when the view's bounds changed.
        if (changed) {
            paint.setTextSize(dpToPx(9));
            paint.getTextBounds("04-01", 0, 5, textBounds);
            axisHeight = textBounds.height();
            axisHeight += dpToPx(20);

            labelWidth = textBounds.width();
            // Half the sample label's width plus 20dp, so the first label, which is centred on the
            // first point, is not clipped at the left edge.
            originX = paddingLeft = (int) labelWidth / 2 + (int) dpToPx(20);
            stepX = (int) ((getWidth() - originX) / 8.0);
            baseline = getHeight() - (int) axisHeight;
            // Reruns setData so scaleY and the scroll bounds use the new baseline, stepX and
            // width.
            if (values != null)
                setData(values, labels);
            setBackgroundColor(-1);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With 8 or fewer values only ACTION_DOWN is consumed, so the chart selects points but
        // does not scroll.
        if (!(values != null) || values.size() <= 8 && event.getAction() != MotionEvent.ACTION_DOWN)
            return false;
        // Obtained lazily here and recycled on ACTION_UP, so each gesture gets a fresh tracker.
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Log.i("test", "---------ACTION_DOWN--------");
                Log.i("test", "CurrentOriginalX:" + originX);
                Log.i("test", "---------ACTION_DOWN--------");
                if (!scroller.isFinished())
                    scroller.forceFinished(true);
                lastRawX = event.getRawX();
                // The first stored point whose 80-pixel square around it contains the touch is
                // selected.
                for (int i = 0; i < points.size(); i++) {
                    int x = points.get(i).x;
                    int y = points.get(i).y;
                    if (event.getX() > x - 40
                            && event.getX() < x + 40
                            && event.getY() > y - 40
                            && event.getY() < y + 40) {
                        selectedIndex = i;
                        if (listener != null) {
                            listener.onPointSelected(i);
                        }
                        invalidate();
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("test", "---------ACTION_MOVE--------");
                Log.i("test", "CurrentOriginalX:" + originX);
                Log.i("test", "---------ACTION_MOVE--------");
                // Raw coordinates are used so the delta is measured on the screen rather than
                // relative to the view.
                double deltaX = event.getRawX() - lastRawX;
                lastRawX = event.getRawX();
                int startX = originX;
                if (originX + deltaX > maxOffset) {
                    originX = maxOffset;
                } else if (originX + deltaX < minOffset) {
                    originX = minOffset;
                } else {
                    originX = (int) deltaX + originX;
                }
                lastScrollX = originX;
                // A zero-distance scroll sets the scroller's current x to originX, and lastScrollX
                // matches it, so computeScroll sees no distance and leaves the drag position
                // alone.
                scroller.startScroll(originX, 0, 0, 0);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                Log.i("test", "---------ACTION_UP--------");
                Log.i("test", "CurrentOriginalX:" + originX);
                Log.i("test", "---------ACTION_UP--------");
                // Velocity is measured in pixels per 500 ms, and that value is passed to fling.
                // The fling starts at originX and is bounded by minOffset and maxOffset.
                velocityTracker.computeCurrentVelocity(500);
                int velocityX = (int) velocityTracker.getXVelocity();
                Log.i("test", "before computeMove, currentX: " + scroller.getCurrX() + " with vx:" + velocityX);
                lastScrollX = originX;
                scroller.fling(originX, 0, velocityX, 0, minOffset, maxOffset, 0, 0);

                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        return true;
    }

    /**
     * Keeps a single listener, replacing any earlier one. Passing null stops notifications.
     */
    public void setLineChartTouchListner(OnPointSelectedListener listener) {
        this.listener = listener;
    }
}
