package com.belvazo.hyhsecurity.gesture.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 gesture lock: nine {@link GestureLockView} nodes numbered 0 to 8 row by row. A finger
 * drawn across them selects each node it enters once, in order; on release the drawing is too
 * short (fewer than the minimum length), or the listener checks it: a match succeeds, a mismatch
 * counts one more failure.
 */
public class GestureLockViewGroup extends ViewGroup {

    public interface OnGestureLockViewListener {
        /** Whether the drawn node indexes are the right gesture. */
        boolean checkGesture(List<Integer> input);

        void onGestureTooShort(int minLength);

        /** errorTimes counts the mismatches since this view was created. */
        void onGestureFailed(GestureLockViewGroup view, int errorTimes);

        void onGestureSucceeded(GestureLockViewGroup view, List<Integer> drawIndexes);
    }

    private static final int COUNT = 3;

    private final GestureLockView[] nodes = new GestureLockView[COUNT * COUNT];
    private final List<Integer> selected = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private OnGestureLockViewListener listener;
    private int minLength = 1;
    private int errorTimes = 0;
    private float lastX;
    private float lastY;
    private boolean drawing = false;

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        for (int i = 0; i < nodes.length; i++) {
            nodes[i] = new GestureLockView(context, 0xFF8D8D8D, 0xFFCCE7F6, 0xFF0086D0, 0xFFE5F3FB);
            addView(nodes[i]);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(6);
        linePaint.setColor(0x990086D0);
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
        this.listener = listener;
    }

    /** Clears the drawing; the failure count stays. */
    public void reset() {
        selected.clear();
        drawing = false;
        for (GestureLockView node : nodes) {
            node.setArrowDegree(-1);
            node.setStatus(0);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int side = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : Math.min(width, height);
        int cell = side / COUNT;
        int nodeSpec = MeasureSpec.makeMeasureSpec(cell * 3 / 5, MeasureSpec.EXACTLY);
        for (GestureLockView node : nodes) {
            node.measure(nodeSpec, nodeSpec);
        }
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = Math.min(r - l, b - t) / COUNT;
        for (int i = 0; i < nodes.length; i++) {
            int size = nodes[i].getMeasuredWidth();
            int left = (i % COUNT) * cell + (cell - size) / 2;
            int top = (i / COUNT) * cell + (cell - size) / 2;
            nodes[i].layout(left, top, left + size, top + size);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                reset();
                drawing = true;
                select(lastX, lastY);
                break;
            case MotionEvent.ACTION_MOVE:
                select(lastX, lastY);
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                finish();
                break;
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void select(float x, float y) {
        for (int i = 0; i < nodes.length; i++) {
            View node = nodes[i];
            if (!selected.contains(i) && x >= node.getLeft() && x < node.getRight()
                    && y >= node.getTop() && y < node.getBottom()) {
                if (!selected.isEmpty()) {
                    GestureLockView previous = nodes[selected.get(selected.size() - 1)];
                    double angle = Math.toDegrees(Math.atan2(node.getTop() - previous.getTop(),
                            node.getLeft() - previous.getLeft()));
                    previous.setArrowDegree((int) angle + 90);
                    previous.setStatus(2);
                }
                selected.add(i);
                nodes[i].setStatus(2);
                return;
            }
        }
    }

    private void finish() {
        if (selected.isEmpty()) {
            return;
        }
        List<Integer> input = new ArrayList<>(selected);
        if (input.size() < minLength) {
            reset();
            if (listener != null) {
                listener.onGestureTooShort(minLength);
            }
            return;
        }
        if (listener != null && listener.checkGesture(input)) {
            listener.onGestureSucceeded(this, input);
        } else {
            errorTimes++;
            reset();
            if (listener != null) {
                listener.onGestureFailed(this, errorTimes);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected.isEmpty()) {
            return;
        }
        path.reset();
        for (int i = 0; i < selected.size(); i++) {
            View node = nodes[selected.get(i)];
            float cx = (node.getLeft() + node.getRight()) / 2f;
            float cy = (node.getTop() + node.getBottom()) / 2f;
            if (i == 0) {
                path.moveTo(cx, cy);
            } else {
                path.lineTo(cx, cy);
            }
        }
        if (drawing) {
            path.lineTo(lastX, lastY);
        }
        canvas.drawPath(path, linePaint);
    }
}
