/*
 * Draws a grid of points, 3 by 3 with the current size, as outlined rings or filled dots depending
 * on which points setReferenceAndValidate marked. Sizes come from the measured height, and columns
 * are laid out around the horizontal center.
 */
package com.belvazo.hyhsecurity.gesture.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.List;

public class GestureLockViewReference extends View {
	private Paint paint;// 画笔

	/**
	 * The array is indexed row by row from 0, so index i sits in row i / gridSize and column i %
	 * gridSize.
	 */
	private boolean[] selected;  //每个点是否被选中

	private int fillColor = 0xFF0086D0; //实心圆点的颜色
	private int gridSize = 3;  //每行点数
	private float strokeWidth = 2; //空心圆环宽度
	private int strokeColor = 0xFF8D8D8D; //空心圆环颜色

	private int width; //画幅大小
	private int height;  //画幅大小
	private float radius;

	public GestureLockViewReference(Context context, AttributeSet attrs) {
		super(context, attrs);

		selected = new boolean[gridSize * gridSize];
		//定义一个9个点的组合
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	@Override
	protected void onDraw(Canvas canvas) {   //循环绘制每一个点
		// With 3 points per row midIndex is 2, which is the middle column counted from 1.
		int midIndex = gridSize / 2 + 1;
		for (int i = 0; i < gridSize * gridSize; i++) {
			int column = i % gridSize + 1;
			int row = i / gridSize + 1;
			// Centering around midIndex needs a middle column, and only odd grid sizes have one.
			if(gridSize % 2 != 0) {
				float tmpX, tmpY;
				if (column < midIndex) {
					tmpX = width / 2
							- (midIndex - column) * 3 * radius;
				} else if (column > midIndex) {
					tmpX = width / 2
							+ (column - midIndex) * 3 * radius;
				} else {
					tmpX = width / 2;
				}

				// Centers sit 3 radii apart, starting 2 radii down. With radius 20 the rows fall
				// at y 40, 100 and 160.
				tmpY = row * 3 * radius - radius;

				if (selected[i]) {
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(fillColor);
					canvas.drawCircle(tmpX, tmpY, radius, paint);
				}else {
					paint.setStyle(Paint.Style.STROKE);
					paint.setColor(strokeColor);
					paint.setStrokeWidth(strokeWidth);
					canvas.drawCircle(tmpX, tmpY, radius, paint);
				}

			}
		}

	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = MeasureSpec.getSize(widthMeasureSpec);
		/**
		 * 获取图形的宽和高
		 */
		height = MeasureSpec.getSize(heightMeasureSpec);

		// Ten radii span the height of a 3-point grid, so a height of 200 gives radius 20. The
		// integer division happens before the float assignment, so a height of 205 also gives 20.
		radius = height / (gridSize * 3 + 1);
		Log.i("hk", "radius: " + radius + "   width: " + height);

	}


	public void setReferenceAndValidate(List<Integer> reference){
		for(int i = 0; i < reference.size(); i++){
			// Entries are 1-based point numbers, so 1 sets index 0, and numbers above the point
			// count are skipped. This loop only sets flags and never clears them.
			if(reference.get(i)  - 1 < selected.length){
			selected[reference.get(i) - 1] = true;
			}
		}
		invalidate();
	}




}
