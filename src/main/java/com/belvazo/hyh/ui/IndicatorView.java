/*
 * Row of page-indicator dots built from count ImageViews, where the one at currentIndex shows
 * selectedBitmap and the others show normalBitmap. The two shorter constructors chain into the
 * three-argument one, which reads the styled attributes and turns both drawables into bitmaps. The
 * child views are created lazily on the first dispatchDraw that finds none; after that,
 * setCurrentIndex only swaps bitmaps on the existing children. When a dimension is not given
 * exactly, onMeasure sizes the row from the normal bitmap.
 */
package com.belvazo.hyh.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.belvazo.hyh.R;
import com.belvazo.hyhlibrary.util.Logger;

public class IndicatorView extends LinearLayout{
    private Bitmap normalBitmap;
    private Bitmap selectedBitmap;
    private int margin;
    private int count;//数目
    private int currentIndex;//当前选中的序号
    public IndicatorView(Context context) {
        this(context,null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Logger.error("indicator", "two");
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        Logger.error("indicator", "defStyle");
        // Attributes are read by index into R.styleable.IndicatorView: 0 count (default 4), 1
        // normal drawable, 2 selected drawable, 3 margin (default 5px). Without the drawables (as a
        // view built from code) it takes the default dots.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        this.normalBitmap = drawableToBitmap(ta.hasValue(1) ? ta.getDrawable(1) : ContextCompat.getDrawable(context, R.drawable.welcome_indicator_normal));
        this.selectedBitmap = drawableToBitmap(ta.hasValue(2) ? ta.getDrawable(2) : ContextCompat.getDrawable(context, R.drawable.welcome_indicator_selected));
        this.margin = ta.getDimensionPixelOffset(3, 5);
        this.count = ta.getInt(0, 4);
        ta.recycle();
        currentIndex = 0;
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap, so the drawable needs a
     * positive intrinsic width and height; a null drawable yields null.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable == null) {
            return null;
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //To calculate the measuredWidth
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        //To calculate the measuredHeight
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Only EXACTLY keeps the given size; AT_MOST and UNSPECIFIED both take the content size,
        // even when it exceeds an AT_MOST limit.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            Logger.error("indicator", "width exactly: " + width);
        } else {
            // Example: a 20px bitmap, count 4 and margin 5 give 20*4 + 3*5 = 95.
            width = normalBitmap.getWidth() * count + (count - 1) * margin;
            Logger.error("indicator", "not width exactly: " + width);
        }
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            Logger.error("indicator", "height exactly: " + height);
        } else {
            // The row is one dot tall: the normal bitmap's height.
            height = normalBitmap.getHeight();
            Logger.error("indicator", "height not exactly: " + height);
        }
        setMeasuredDimension(width,height);
    }

    public void setCurrentIndex(int currentIndex) {
        // Indexes of count or more are ignored, but the view is still invalidated, which also lets
        // dispatchDraw build the children if they are missing.
        if (currentIndex < count) {
            this.currentIndex = currentIndex;
            updateSelection();
            Logger.error("indicator", "currentIndex:" + this.currentIndex);
        }
        invalidate();
    }

    private void updateSelection() {
        if (currentIndex < count) {
            // Before the children exist, this only keeps the index; dispatchDraw applies it once
            // the children are added.
            if (getChildCount() == count ) {
                for (int idx=0; idx < count; idx++) {
                    if (idx == currentIndex) {
                        ((ImageView)getChildAt(idx)).setImageBitmap(selectedBitmap);
                    } else {
                        ((ImageView)getChildAt(idx)).setImageBitmap(normalBitmap);
                    }
                }
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // For a positive count, this reduces to having no children yet, so the dots are added only
        // once.
        if ( getChildCount() < count && getChildCount() == 0 ) {
            for (int idx = 0; idx < count; idx++) {
                if (idx == currentIndex ) {
                    Logger.error("indicator","add select");
                    // The dot at currentIndex starts out selected, and updateSelection below then
                    // sets every child's image again.
                    addView(createIndicatorView(true));
                } else {
                    Logger.error("indicator","add normal");
                    addView(createIndicatorView(false));
                }
            }
            updateSelection();
        }
    }
    private View createIndicatorView( boolean selected ) {
        ImageView img = new ImageView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Every dot, selected or not, is sized to the normal bitmap, with a right margin after
        // each one.
        lp.width = this.normalBitmap.getWidth();
        lp.height = this.normalBitmap.getHeight();
        lp.rightMargin = this.margin;
        if (!selected) {
            img.setImageBitmap(normalBitmap);
        } else {
            img.setImageBitmap(selectedBitmap);
        }
        img.setLayoutParams(lp);
        return img;
    }
}
