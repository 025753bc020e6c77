/*
 * Draws a read-only gridSize by gridSize grid of circles, filling the points passed to
 * setReferenceAndValidate with fillColor and stroking the rest in grey. onMeasure derives the
 * circle radius from the measured height, and onDraw then places the circles using that radius and
 * the measured width, so the layout depends on a measure pass having run first. The selected array
 * is sized once in each constructor from the default gridSize of 3, and its entries are only ever
 * set to true, never cleared.
 */
package com.belvazo.hyh.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.List;

public class GestureLockViewReference extends View {
    private int fillColor = 0xFF0086D0;//实心区域颜色
    private Paint paint;//画笔
    private int width;//画布宽度
    private int height;//画布高度
    private int gridSize = 3;//宫格大小
    private float radius;//非选中点半径
    private float strokeWidth = 2;//非选中点笔画粗细
    private int strokeColor = 0xFF8D8D8D;//非选中点颜色
    private float halfHeight;//控件高度的1/2

    //各点是否被选中
    private boolean selected[];

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public GestureLockViewReference(Context context) {
        super(context);
        //抗锯齿
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // One flag per point in row-major order, 9 for the 3x3 grid; index i holds point number i
        // + 1.
        selected = new boolean[gridSize * gridSize];
    }

    /**
     * 构造方法
     *
     * @param context   上下文
     * @param fillColor 手势密码实心颜色
     */
    public GestureLockViewReference(Context context, int fillColor) {
        super(context);
        this.fillColor = fillColor;
        //抗锯齿
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selected = new boolean[gridSize * gridSize];
    }

    /**
     * 构造方法,该方法由系统在解析xml布局资源文件的时候调用
     *
     * @param context
     * @param attrs
     */
    public GestureLockViewReference(Context context, AttributeSet attrs) {
        super(context, attrs);
        //抗锯齿
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selected = new boolean[gridSize * gridSize];
    }

    /**
     * 重新测量控件大小
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        // Integer division happens before the float assignment: a 100px height with gridSize 3
        // gives 100 / 10 = 10. That leaves one radius of margin at the top and bottom and one
        // radius between rows, with each circle 2 radii tall: 1 + 2 + 1 + 2 + 1 + 2 + 1 = 10.
        radius = height / (3 * gridSize + 1);
        Log.i("hk","radius: "+radius+"   width: "+height);
        halfHeight = 0.5f * height;
    }

    /**
     * 画布绘制
     *
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // 1-based number of the middle column, which is 2 for a 3x3 grid.
        int center = gridSize / 2 + 1;

        for (int i = 0; i < gridSize * gridSize; i++) {
            //中心点坐标
            float x;
            float y;

            //计算余数与商
            int remainder = (i % gridSize + 1);
            // 1-based column and row of point i: i = 5 gives column 3, row 2.
            int quotient = (i / gridSize + 1);

            if (gridSize % 2 != 0) {
                //宫格数为奇数时
                if (remainder < center) {
                    // Columns sit 3 radii apart around the horizontal centre: with width 200 and
                    // radius 10, column 1 is at 100 - 30 = 70 and column 3 at 130.
                    x = width / 2 - radius * 3 * (center - remainder);
                } else if (remainder > center) {
                    x = width / 2 + radius * 3 * (remainder - center);
                } else {
                    x = width / 2;
                }

                // Row centres fall at 2, 5 and 8 radii, which is 20, 50 and 80 for radius 10.
                y = radius * 3 * quotient - radius;

                if (selected[i]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(fillColor);
                    canvas.drawCircle(x, y, radius, paint);
                } else {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(strokeColor);
                    paint.setStrokeWidth(strokeWidth);
                    canvas.drawCircle(x, y, radius, paint);
                }

            }

        }

    }

    /**
     * 为外面提供设置引用密码与校验用户输入密码的方法
     *
     * @param references
     */
    public void setReferenceAndValidate(List<Integer> references) {
        //references中包含的是已被选中的点
        for (int i = 0; i < references.size(); i++) {
            // References are 1-based point numbers, so 1..9 map to indexes 0..8, and values past
            // the grid are skipped.
            if ((references.get(i) - 1) < selected.length) {
                selected[references.get(i) - 1] = true;
            }
        }
        invalidate();
    }

}
