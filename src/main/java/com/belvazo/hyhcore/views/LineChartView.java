/*
 * Draws a horizontally scrolling line chart: each value becomes a dot placed valueScale pixels per
 * unit above a baseline, with columns columnWidth apart starting at originX. A polyline, a filled
 * area, ringed dots, value numbers and bottom labels are drawn on top of each other. onLayout
 * derives the geometry when the size changes, and setChartData uses that geometry for the vertical
 * scale and scroll limits, so data set before layout gets a scale of zero height. Drags and flings
 * move originX between minScrollX and maxScrollX, and computeScroll applies each Scroller step. A
 * tap near a dot, tested against the dot positions saved in points during the last draw, selects
 * it and notifies the listener.
 */
package com.belvazo.hyhcore.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.belvazo.hyhcore.R;
import com.belvazo.hyhlibrary.util.Logger;

import java.util.ArrayList;

public class LineChartView extends View {

    private Context context;

    private Paint paint;
    private Rect textBounds;
    private Path linePath, fillPath;
    /**
     * X of the first column; scrolling moves it.
     */
    private int originX;
    private double lastTouchX;
    private ArrayList<Double> values;
    private ArrayList<String> labels;
    /**
     * Pixels per value unit, set by setChartData.
     */
    private double valueScale;
    private int columnWidth, baselineY;
    private double labelWidth, labelOffsetY;
    private int leftPadding;

    /**
     * On-screen dot positions from the last onDraw, used for tap hit-testing; setChartData sizes
     * the list to match values.
     */
    private ArrayList<Point> points;
    /**
     * Defaults to 0, so the first dot is drawn filled until another is tapped.
     */
    private int selectedIndex;
    private Scroller scroller;
    /**
     * Last Scroller x applied, so computeScroll moves originX only by the change since then.
     */
    private double lastScrollX;
    private int scrollCounter;
    private int minScrollX;
    private int maxScrollX;
    private VelocityTracker velocityTracker;
    private OnPointSelectedListener touchListener;

    public LineChartView(Context context) {
        super(context);
        initialize(context);
    }

    public interface OnPointSelectedListener {
        void onPointSelected(int position);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        this.context = context;
        scroller = new Scroller(context);
        paint = new Paint();
        textBounds = new Rect();
        linePath = new Path();
        fillPath = new Path();
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {

            // The sample label "04-01" at 9 dp sets the label band height and the width used to
            // centre every label.
            paint.setTextSize(dpToPx(9));
            paint.getTextBounds("04-01", 0, 5, textBounds);
            labelOffsetY = textBounds.height();
            labelOffsetY += dpToPx(20);   // add padding
            labelWidth = textBounds.width();
            // Half a label width plus 20 dp keeps the first label from being clipped at the left
            // edge.
            leftPadding = (int) labelWidth / 2 + (int) dpToPx(20);

            originX = leftPadding;
            // Eight columns fit the width left after the padding; width 1080 and originX 60 give
            // 127 px with integer division.
            columnWidth = (getWidth() - originX) / 8;
            // The baseline leaves the label band below it.
            baselineY = getHeight() - (int) labelOffsetY;

            setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(),R.color.theme_blue));
        linePath.reset();
        fillPath.reset();
        // The fill outline starts on the baseline under the first column.
        fillPath.moveTo(originX, baselineY);

        // With no data, only the background shows.
        if (values == null) {
            return;
        }
        paint.setStrokeWidth(dpToPx(0.5f));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(),R.color.dividing_line));
        // A divider line runs across the full width at the baseline.
        canvas.drawLine(0,baselineY,getWidth(),baselineY,paint);
        paint.setColor(ContextCompat.getColor(getContext(),R.color.theme_blue));
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < values.size(); i++) {
            int dotX = originX + columnWidth * i;
            // Value 50 at scale 2 puts the dot 100 px above the baseline.
            float dotY = (float) (baselineY - valueScale * values.get(i));

            // Positions are stored only when the list sizes match; a mismatch is just logged and
            // hit-testing keeps stale points.
            if (points.size() == values.size()) {
                points.get(i).x = dotX;
                points.get(i).y = (int) dotY;
            } else {
                Logger.debug("linechar", "size !=   mList: " + values.size() + "  circleSize: " + points.size());
            }

            if (i == 0) {
                linePath.moveTo(dotX, dotY);
            } else {
                linePath.lineTo(dotX, dotY);
            }

            fillPath.lineTo(dotX, dotY);
            // The fill drops to the baseline under the last dot, unless that dot already sits on
            // it.
            if (i == values.size() - 1 && dotY != baselineY) {
                fillPath.lineTo(dotX, baselineY);
            }
        }
        // Returning to originX on the baseline closes the filled region.
        fillPath.lineTo(originX, baselineY);

        paint.setStrokeWidth(3);
        paint.setColor(ContextCompat.getColor(getContext(),R.color.theme_blue));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(linePath, paint);

        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(),R.color.color_f3f5f7));
        canvas.drawPath(fillPath, paint);


        // A second pass draws the dots and text after the fill so they are not covered by it.
        for (int i = 0; i < values.size(); i++) {
            int dotX = originX + columnWidth * i;
            float dotY = (float) (baselineY - valueScale * values.get(i));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(dpToPx(0.5f));
            paint.setColor(ContextCompat.getColor(getContext(),R.color.white));
            // A white 5 dp disc under a blue ring masks the line where it passes through the dot.
            canvas.drawCircle(dotX, dotY, dpToPx(5), paint);
            paint.setColor(ContextCompat.getColor(getContext(),R.color.theme_blue));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(dotX, dotY, dpToPx(5), paint);
            //如果点击了点，那么实心填充
            if (i == selectedIndex) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(dotX, dotY, dpToPx(4), paint);
            } else {
                canvas.drawCircle(dotX, dotY, dpToPx(4), paint);
            }

            //draw number
            paint.setColor(ContextCompat.getColor(getContext(),R.color.theme_blue));
            paint.setStrokeWidth(dpToPx(2));
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dpToPx(8));
            // The value is truncated to an int and centred 10 dp above the dot.
            float textWidth = paint.measureText("" + values.get(i).intValue());
            canvas.drawText("" + values.get(i).intValue(), dotX - textWidth / 2, dotY - dpToPx(10), paint);
            paint.setColor(ContextCompat.getColor(getContext(),R.color.color_999999));
            paint.setTextSize(dpToPx(9));
            //  draw labels
            canvas.drawText(labels.get(i) + "", (float) (dotX - (labelWidth + 1) / 2),
                    (float) (baselineY + labelOffsetY / 2 + dpToPx(5)), paint);
        }
    }


    public void setChartData(ArrayList<Double> values, ArrayList<String> labels) {
        this.values = values;
        this.labels = labels;
        points = new ArrayList<>();

        // An empty list leaves the previous scale and scroll limits unchanged.
        if (this.values.size() > 0) {
            double maxValue = this.values.get(0);
            points.add(new Point());
            for (int i = 1; i < this.values.size(); i++) {
                if (maxValue < this.values.get(i)) {
                    maxValue = this.values.get(i);
                }
                points.add(new Point());
            }
            // The highest value reaches 80% of the baseline height: baselineY 500 and max 250 give
            // scale 1.6, so 250 sits 400 px up. An all-zero list gets scale 0, which puts every
            // dot on the baseline.
            this.valueScale = maxValue == 0 ? 0 : baselineY * 0.8 / maxValue;

            //Set scrolling area.
            minScrollX = getWidth() - leftPadding - (this.values.size() - 1) * columnWidth;
            // The right limit is the starting originX, so the chart cannot be dragged right of its
            // initial position.
            maxScrollX = leftPadding;
        }
        invalidate();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With eight or fewer points everything fits on screen, so there is no scrolling and only
        // the DOWN of a touch is taken, to select a point.
        if (values == null || values.size() <= 8 && event.getAction() != MotionEvent.ACTION_DOWN) {
            //Without data, do not process Touch event; with no more than 8 points, only ACTION_DOWN
            return false;
        }
        // The tracker is created for each gesture and recycled on UP.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("test", "---------ACTION_DOWN--------");
                Log.i("test", "CurrentOriginalX:" + originX);
                Log.i("test", "---------ACTION_DOWN--------");
                // Touching down stops a running fling so the finger catches the content.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                //calculate  touchX offset
                lastTouchX = event.getRawX();
                for (int i = 0; i < points.size(); i++) {
                    int pointX = points.get(i).x;
                    int pointY = points.get(i).y;
                    // Each dot has a 40 px half-width box in view coordinates, the same
                    // coordinates stored in points; the first dot that matches wins.
                    if (event.getX() > pointX - 40 && event.getX() < pointX + 40
                            && event.getY() > pointY - 40 && event.getY() < pointY + 40) {
                        selectedIndex = i;
                        if (touchListener != null) {
                            touchListener.onPointSelected(selectedIndex);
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
                // The raw x change since the last event is applied and clamped: originX 60 with a
                // limit of 60 and an offset of +30 stays at 60.
                double offsetX = event.getRawX() - lastTouchX;
                lastTouchX = event.getRawX();
                int beforeDragX = originX;
                if (originX + offsetX > maxScrollX) {
                    originX = maxScrollX;
                } else if (originX + offsetX < minScrollX) {
                    originX = minScrollX;
                } else {
                    originX += (int) offsetX;
                }
                lastScrollX = originX;
                // A zero-distance scroll from originX keeps the Scroller in step, so computeScroll
                // sees no movement while dragging.
                scroller.startScroll(originX, 0, 0, 0);
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                Log.i("test", "---------ACTION_UP--------");
                Log.i("test", "CurrentOriginalX:" + originX);
                Log.i("test", "---------ACTION_UP--------");
                // Velocity is measured in pixels per 500 ms.
                velocityTracker.computeCurrentVelocity(500);

                int velocityX = (int) velocityTracker.getXVelocity();
                Log.i("test", "before computeMove, currentX: " + scroller.getCurrX() + " with vx:" + velocityX);
                lastScrollX = originX;
                // The fling is bounded by the same limits, so the Scroller itself stops inside the
                // scroll range.
                scroller.fling(originX, 0, velocityX, 0, minScrollX, maxScrollX,
                        0, 0);
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            default:
                break;
        }
        return true;
    }

    public float dpToPx(float dpValue) {
        // Converts using the display density: at density 3, 5 dp becomes 15 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());

    }

    /**
     * Replaces any earlier listener; it receives the index of the tapped dot.
     */
    public void setLineChartTouchListner(OnPointSelectedListener lineChartTouchListener) {
        this.touchListener = lineChartTouchListener;
    }

    @Override
    public void computeScroll() {
        // Called during drawing; each invalidate below schedules the next step until the Scroller
        // finishes.
        if (scroller.computeScrollOffset()) {
            Log.i("test", "------------------------------");
            Log.i("test", "---------COMPUTE_SCROLL--------");
            Log.i("test", "---------" + scrollCounter + "-------");
            // A rising Scroller x gives a negative distance, so originX moves by the same amount
            // the Scroller moved, and the result is then clamped to the limits.
            int nextDistance = (int) (lastScrollX - scroller.getCurrX());
            Log.i("test", "lastX: " + lastScrollX + "  currentX: " + scroller.getCurrX() + "  distance: " + nextDistance);
            lastScrollX = scroller.getCurrX();
            if (originX - nextDistance > maxScrollX) {
                originX = maxScrollX;
                Log.i("test", "---------COMPUTE_SCROLL-1--------");
                Log.i("test", "CurrentOriginalX:" + originX);
                Log.i("test", "---------COMPUTE_SCROLL-1--------");
            } else if (originX - nextDistance < minScrollX) {
                originX = minScrollX;
                Log.i("test", "---------COMPUTE_SCROLL-2--------");
                Log.i("test", "CurrentOriginalX:" + originX);
                Log.i("test", "---------COMPUTE_SCROLL-2--------");
            } else {
                originX -= nextDistance;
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
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }
}
