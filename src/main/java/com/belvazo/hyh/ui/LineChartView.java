/*
 * Draws a horizontally scrollable line chart: one dot per value with its integer value above it, a
 * line through the dots, a shaded area under the line, and a text label under each dot on a shared
 * baseline. setData stores the lists and derives the vertical scale and the scroll limits, and
 * onLayout recomputes the geometry from the view size and then reruns setData. originX, the x of
 * the first dot, is the scroll position: a drag moves it directly, and on release a Scroller fling
 * moves it through computeScroll, both clamped to [minScrollX, maxScrollX]. onDraw stores each
 * dot's screen position in points, which a touch-down hit-tests to select a dot and notify the
 * OnPointSelectedListener.
 */
package com.belvazo.hyh.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.belvazo.hyh.R;
import com.belvazo.hyhlibrary.util.Logger;

import java.util.ArrayList;

public class LineChartView extends View{

    private OnPointSelectedListener listener;
    private Context context;
    private Paint paint;
    private Path linePath;
    private Path fillPath;
    private Rect textBounds;
    private double labelWidth;
    private double labelHeight;
    private ArrayList<Double> values;
    private ArrayList<String> labels;

    /**
     * Screen positions of the dots as last drawn, one per value; setData creates them and onDraw
     * fills them in, so hit-testing sees the current scroll only after a redraw.
     */
    private ArrayList<Point> points;

    /**
     * Pixels per data unit; a value v is drawn at y = baseline - yScale * v.
     */
    private double yScale;
    private int baseline;
    /**
     * X of the first dot; dot i is at originX + pointSpacing * i, so changing this scrolls the
     * whole chart.
     */
    private int originX;
    private int axisWidth;

    private int scrollState;
    /**
     * Index of the dot drawn with a filled inner circle; starts at 0 and setData does not reset
     * it.
     */
    private int selectedIndex;

    private int pointSpacing;

    /**
     * minScrollX is the smallest originX, where the last dot sits axisWidth from the right edge;
     * maxScrollX is the largest, the resting position axisWidth from the left.
     */
    private int minScrollX;
    private int maxScrollX;

    /**
     * Raw screen x of the previous touch event, so each move applies only the change since then.
     */
    private double lastRawX;
    /**
     * Scroller x already applied to originX; computeScroll moves originX by the difference between
     * this and the scroller's current x.
     */
    private double lastScrollX;
    private VelocityTracker velocityTracker;

    private Scroller scroller;

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LineChartView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        scroller = new Scroller(context);
        paint = new Paint();
        textBounds = new Rect();
        linePath = new Path();
        fillPath = new Path();
    }

    /**
     * Geometry depends on the view size, so it is recomputed only when the bounds change, and
     * setData is rerun because yScale and the scroll limits came from the old baseline and width
     * (before the first layout both are 0, giving yScale 0).
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            paint.setTextSize(dpToPx(9));
            // The sample label "04-01" at 9dp sets a fixed label width and height; the height gets
            // 20dp extra to form the strip below the baseline.
            paint.getTextBounds("04-01", 0, 5, textBounds);
            labelHeight = textBounds.height();
            labelHeight += dpToPx(20);
            labelWidth = textBounds.width();
            axisWidth = (int) (labelWidth/2) + (int)dpToPx(20);
            originX = axisWidth;
            // eight points fit into the visible width
            pointSpacing = (int) ((getWidth() - originX)/ 8.0);
            // Dots and the axis sit above the label strip, so the baseline is the view height
            // minus labelHeight.
            baseline = getHeight() - (int)labelHeight;
            if (values != null) {
                setData(values, labels);
            }
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.theme_blue));
        linePath.reset();
        fillPath.reset();
        // The fill outline starts on the baseline under the first dot, runs through every dot,
        // drops to the baseline under the last one and closes back at the start.
        fillPath.moveTo(originX, baseline);
        if (values != null) {
            // draw axis.
            paint.setStrokeWidth(dpToPx(0.5f));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.dividing_line));
            // The axis line spans the full view width regardless of scroll.
            canvas.drawLine(0, baseline, getWidth(), baseline, paint);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.theme_blue));
            paint.setStyle(Paint.Style.STROKE);
            for (int i = 0; i < values.size(); i++) {
                int dotx = originX + pointSpacing * i;
                float doty = (float) (baseline - yScale * values.get(i));
                // Positions are copied only when points has one entry per value; otherwise the
                // mismatch is logged and hit-testing keeps the old positions.
                if (points.size() == values.size()) {
                    points.get(i).x = dotx;
                    points.get(i).y = (int) doty;

                } else {
                    Logger.error("linechar", "size !=   mList: " + values.size() + "  circleSize: " + points.size());
                }
                if (i == 0) {
                    linePath.moveTo(dotx, doty);
                } else {
                    linePath.lineTo(dotx, doty);

                }
                fillPath.lineTo(dotx, doty);
                // Drops the outline to the baseline after the last dot unless that dot already
                // lies on it.
                if (i == values.size()-1 && doty != baseline) {
                    fillPath.lineTo(dotx, baseline);
                }
            }
            fillPath.lineTo(originX, baseline);
            // 画线
            paint.setStrokeWidth(3);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.theme_blue));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(linePath, paint);
            paint.setStrokeWidth(3);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.color_f3f5f7));
            canvas.drawPath(fillPath, paint);
            for (int i = 0; i < values.size(); i++) {
                int dotx = originX + pointSpacing * i;
                float doty = (float) (baseline - yScale * values.get(i));
                // draw points

                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(dpToPx(0.5f));
                paint.setColor(ContextCompat.getColor(getContext(), R.color.white));

                canvas.drawCircle(dotx, doty, dpToPx(5), paint);
                paint.setColor(ContextCompat.getColor(getContext(), R.color.theme_blue));
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(dotx, doty, dpToPx(5), paint);
                if (i == selectedIndex) {
                    // selected point is filled
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(dotx, doty, dpToPx(4), paint);
                } else {
                    canvas.drawCircle(dotx, doty, dpToPx(4), paint);
                }

                paint.setColor(ContextCompat.getColor(getContext(), R.color.theme_blue));
                paint.setStrokeWidth(dpToPx(2));
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(dpToPx(8));
                // Value text shows only the integer part, centred by its measured width and placed
                // 10dp above the dot.
                float dotWidth = paint.measureText("" + values.get(i).intValue());
                canvas.drawText("" + values.get(i).intValue(), dotx - dotWidth/2, doty - dpToPx(10), paint);

                // draw label
                paint.setColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                paint.setTextSize(dpToPx(9));
                // Labels are centred using the fixed sample width rather than each label's own
                // width; labels needs at least as many entries as values, or get throws.
                canvas.drawText(labels.get(i)+"", (float) (dotx - (labelWidth + 1)/2), (float) (baseline + labelHeight/2 + dpToPx(5)), paint);
            }
        }
    }

    /**
     * Stores both lists by reference, builds one Point per value, and derives yScale and the
     * scroll limits from the current layout; an empty list leaves yScale and the limits as they
     * were and just redraws.
     */
    public void setData(ArrayList<Double> list, ArrayList<String> labels) {
        values = list;
        this.labels = labels;
        points = new ArrayList<>();
        if (values.size() > 0) {
            double yMax = values.get(0);
            points.add(new Point());
            for (int i = 1; i < values.size(); i++) {
                if (yMax < values.get(i)) {
                    yMax = values.get(i);
                }
                points.add(new Point());
            }
            // The largest value reaches 80% of the height above the baseline. For example,
            // baseline 500 and yMax 250 give a scale of 1.6, so 250 plots 400px up. A yMax of 0
            // gives a scale of 0, and negative values plot below the baseline.
            yScale = yMax != 0 ? (baseline * 0.8) / yMax : 0;
            // The origin at which the last dot sits axisWidth from the right edge. For example,
            // width 1080, axisWidth 80, pointSpacing 125 and 12 values give 1080 - 80 - 1375 =
            // -375, and the last dot lands at -375 + 125 * 11 = 1000.
            minScrollX = getWidth() - axisWidth - pointSpacing * (values.size() -1);
            maxScrollX = axisWidth;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;

        // scrolling is only needed when more than eight points exist; a tap still selects a point
        if (values == null || values.size() <=8 && event.getAction() != MotionEvent.ACTION_DOWN)
            return result;

        // One tracker is kept for the whole gesture and recycled on ACTION_UP.
        if (velocityTracker == null)
        {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(event);
        switch(event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                Log.i("test", "---------ACTION_DOWN--------");
                Log.i("test", "CurrentOriginalX:" + originX);
                Log.i("test", "---------ACTION_DOWN--------");
                // A new touch stops any running fling so it does not keep moving originX under the
                // finger.
                if (!scroller.isFinished())
                {
                    scroller.forceFinished(true);
                }
                lastRawX = event.getRawX();
                for (int i = 0; i < points.size(); i++) {
                    int circleX = points.get(i).x;
                    int circleY = points.get(i).y;
                    // The hit area is a square reaching 40px on each side of the dot's last drawn
                    // centre, not scaled by density; the first dot in index order that contains
                    // the touch wins.
                    if (event.getX() > (circleX-40) && event.getX() < (circleX + 40) && event.getY() > (circleY - 40) && event.getY() < (circleY + 40)) {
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
                // Raw coordinates measure the change on screen. For example, originX 80,
                // maxScrollX 80 and a drag of +30 clamp to 80, while a drag of -30 gives 50 if
                // that is not below minScrollX.
                double distance = event.getRawX() - lastRawX;
                lastRawX = event.getRawX();
                int nextX;
                int startX = originX;
                if (originX + distance > maxScrollX) {
                    nextX = maxScrollX;
                } else if (originX + distance < minScrollX) {
                    nextX = minScrollX;
                } else {
                    nextX = (int) distance + originX;
                }
                originX = nextX;
                lastScrollX = nextX;
                // This only feeds computeScroll; the scroller starts at nextX with no travel, so
                // the drag already applied to originX is not repeated.
                scroller.startScroll(nextX, 0, 0, 0);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                Log.i("test", "---------ACTION_UP--------");
                Log.i("test", "CurrentOriginalX:" + originX);
                Log.i("test", "---------ACTION_UP--------");
                // Velocity is in pixels per 500 ms; the fling starts at the current originX and
                // the Scroller keeps its x within the scroll limits.
                velocityTracker.computeCurrentVelocity(500);
                int xVelocity = (int) velocityTracker.getXVelocity();
                Log.i("test", "before computeMove, currentX: " + scroller.getCurrX() + " with vx:" + xVelocity);
                // Aligning lastScrollX with the fling's start means the first computeScroll step
                // moves originX only by the fling's own travel.
                lastScrollX = originX;
                scroller.fling(originX, 0, xVelocity, 0, minScrollX, maxScrollX, 0, 0);
                if (velocityTracker != null)
                {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        result = true;
        return result;
    }

    /**
     * Converts density-independent pixels using the display metrics; at density 3, 9dp gives 27px.
     */
    public float dpToPx(float dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
        return px;
    }

    public void setLineChartTouchListner(OnPointSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the index of the dot selected by a touch-down.
     */
    public interface OnPointSelectedListener {
        void onPointSelected(int i);
    }

    /**
     * Runs during each draw while the scroller is active; distance is the old minus the new
     * scroller x, so originX follows the scroller's change. For example, lastScrollX 80 and
     * current x 60 give distance 20, and originX falls by 20, clamped to the limits.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            Log.i("test", "------------------------------");
            Log.i("test", "---------COMPUTE_SCROLL--------");
            Log.i("test", "---------" + scrollState  +"-------");
            int distance = (int) (lastScrollX - scroller.getCurrX());
            Log.i("test", "lastX: " + lastScrollX + "  currentX: " + scroller.getCurrX() + "  distance: " + distance );
            lastScrollX = scroller.getCurrX();
            if (originX - distance > maxScrollX) {
                originX = maxScrollX;
                Log.i("test", "---------COMPUTE_SCROLL-1--------");
                Log.i("test", "CurrentOriginalX:" + originX);
                Log.i("test", "---------COMPUTE_SCROLL-1--------");
            } else if (originX - distance < minScrollX) {
                originX = minScrollX;
                Log.i("test", "---------COMPUTE_SCROLL-2--------");
                Log.i("test", "CurrentOriginalX:" + originX);
                Log.i("test", "---------COMPUTE_SCROLL-2--------");
            } else{
                originX = (originX - distance);
                Log.i("test", "---------COMPUTE_SCROLL-3--------");
                Log.i("test", "CurrentOriginalX:" + originX);
                Log.i("test", "---------COMPUTE_SCROLL-3--------");
            }
            Log.i("test", "afterFirstDotx: " + originX);
            // Redrawing leads to another draw, which calls computeScroll again until the scroller
            // finishes.
            invalidate();
        }
        super.computeScroll();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }
}
