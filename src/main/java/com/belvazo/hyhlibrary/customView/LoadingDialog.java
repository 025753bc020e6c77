/*
 * Shows a non-cancellable waiting dialog whose content is built in code: a white panel inside a
 * rounded card, holding a row of seven animated dots above a caption. The dots are an inner View
 * that reads the dialog's dot color and runs its own repeating animator while attached to a
 * window. The caption text is read only when the layout is built in onCreate.
 */
package com.belvazo.hyhlibrary.customView;

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.cardview.widget.CardView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvazo.hyhlibrary.R;

/**
 * Description:
 * 1.提示等待的加载框
 */

public class LoadingDialog extends ProgressDialog {
    private Context context;
    private String loadingText;
    /**
     * Read by the inner HorizontalDottedProgress when it builds its paint, which is why that view
     * is an inner class.
     */
    private int dotColor;

    public LoadingDialog(Context context, String loadingText) {
        // Delegates to the one-argument constructor first, then replaces its default caption.
        this(context);
        this.loadingText = loadingText;
        setCanceledOnTouchOutside(false);
    }

    public LoadingDialog(Context context) {
        // The custom style replaces ProgressDialog's look; the horizontal, indeterminate settings
        // keep the base class from showing a determinate bar.
        super(context, R.style.Dialog);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setIndeterminate(true);
        this.context = context;
        this.loadingText = "正在加载中...";
        dotColor = ContextCompat.getColor(context, R.color.highlight_dot_color);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is built once here, so setLoadingText affects the caption only if it is
        // called before the dialog is first created.
        buildLayout();
    }

    /**
     * 修改加载文字
     *
     * @param loadingText 文字
     */
    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    private void buildLayout() {
        int radius = 40;
        int margin = 20;
        // 40dp horizontal and 20dp vertical padding, converted to pixels with the current display
        // density.
        int paddingH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, context.getResources().getDisplayMetrics());
        int paddingV = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, context.getResources().getDisplayMetrics());


        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setText(loadingText);
        tv.setTextColor(context.getResources().getColor(R.color.loading_dialog_text));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tv.setPadding(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, context.getResources().getDisplayMetrics()), 0, 0);

        HorizontalDottedProgress hdp = new HorizontalDottedProgress(context);

        LinearLayout ll = new LinearLayout(context);
        ll.setBackgroundColor(Color.WHITE);
        // Top padding is 1.5 times the vertical value, 30dp against 20dp at the bottom.
        ll.setPadding(paddingH, (int) (1.5 * paddingV), paddingH, paddingV);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.addView(hdp);
        ll.addView(tv);

        CardView cardView = new CardView(context);
        // A 10dp corner radius on the card gives the white panel its rounded edges.
        cardView.setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()));
        cardView.addView(ll);
        setContentView(cardView);

    }


    /**
     * 自定义圆点水平移动进度
     */
    public class HorizontalDottedProgress extends View {

        private Paint dotPaint;
        private ValueAnimator animator;
        /**
         * Index from 0 to 6 of the brightest dot, set by the animator.
         */
        private int currentIndex;
        private final int dotRadius = 10;
        private final int dotCount = 7;
        private int alphaStep;
        private final int maxAlpha = 255;
        private final int minAlpha = 50;

        public HorizontalDottedProgress(Context context) {
            super(context);
            dotPaint = new Paint();
            dotPaint.setColor(dotColor);
            // Integer division: (255 − 50) / 6 = 34, so alpha falls or rises by 34 per dot of
            // distance from currentIndex.
            alphaStep = (maxAlpha - minAlpha) / (dotCount - 1);
        }


        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            drawDots(canvas, dotPaint);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            startAnimation();
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (animator != null) {
                // Stops the repeating animation once the view leaves the window; each new attach
                // builds a fresh animator.
                animator.end();
            }
        }

        /**
         * 按当前位置设置各点透明度并画点
         */
        private void drawDots(Canvas canvas, Paint dotPaint) {
            for (int i = 0; i < dotCount; i++) {
                if (i > currentIndex) {
                    // With currentIndex 2: dot 2 gets alpha 255, dot 1 gets 221 and dot 0 gets
                    // 187, while dot 3 gets 84 and dot 6 gets 186. Every value stays between 51
                    // and 254 or is exactly 255.
                    dotPaint.setAlpha(minAlpha + alphaStep * (i - currentIndex));
                } else {
                    dotPaint.setAlpha(maxAlpha - alphaStep * (currentIndex - i));
                }

                //点与点的间距为dotRadius*4
                int x = dotRadius + i * (dotRadius * 4);
                float y = dotRadius;
                // Centers sit at x = 10, 50, 90 … 250 pixels, so the last dot's right edge is at
                // 260.
                canvas.drawCircle(x, y, dotRadius, dotPaint);
            }
        }

        /**
         * 测量七个圆点的宽高
         *
         * @param widthMeasureSpec  W的建议值
         * @param heightMeasureSpec H的值
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // 10 × 4 × 7 = 280 by 20 raw pixels, independent of density and of the incoming
            // measure specs.
            int w = dotRadius * 4 * dotCount;
            int h = dotRadius * 2;
            setMeasuredDimension(w, h);
        }

        /**
         * 开始动画
         */
        private void startAnimation() {
            int[] indexes = new int[dotCount];
            for (int i = 0; i < indexes.length; i++) {
                indexes[i] = i;
            }
            // Steps through indices 0 to 6 linearly once per second, repeating forever, and
            // invalidates the view on each update so drawDots repaints.
            animator = ValueAnimator.ofInt(indexes);
            animator.setDuration(1000).setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    currentIndex = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        }

    }
}
