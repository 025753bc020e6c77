/*
 * Shows a row of dot images, one of which uses the selected bitmap. The constructor renders the
 * normal and selected drawables into bitmaps and reads the dot count and spacing. The ImageViews
 * are created only on the first draw that finds no children. setCurrentIndex stores the index and
 * swaps each dot's bitmap once the dots exist, so an index set before the first draw is still used
 * when the dots are created.
 */
package com.belvazo.hyhlibrary.ui;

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

import com.belvazo.hyhlibrary.R;
import com.belvazo.hyhlibrary.util.Logger;

/**
 * An indicator widget
 */

public class IndicatorView extends LinearLayout {

    private Bitmap normalBitmap;
    private Bitmap selectedBitmap;
    /**
     * Space after each dot in pixels; the default is 5.
     */
    private int itemMargin;
    /**
     * Number of dots, read from the attributes with a default of 4. It is separate from
     * getChildCount(), which stays zero until the first draw.
     */
    private int childCount;
    private int currentIndex;


    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Logger.e("indicator", "two");
    }
    
    public IndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Logger.e("indicator", "defStyle");
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        // Measuring and creating the items read normalBitmap without a null check, so a view
        // without the drawable attributes (as one built from code) takes the default dots.
        normalBitmap = toBitmap(array.hasValue(R.styleable.IndicatorView_normalDrawable) ? array.getDrawable(R.styleable.IndicatorView_normalDrawable)
                : ContextCompat.getDrawable(context, R.drawable.welcome_indicator_normal));
        selectedBitmap = toBitmap(array.hasValue(R.styleable.IndicatorView_selectDrawable) ? array.getDrawable(R.styleable.IndicatorView_selectDrawable)
                : ContextCompat.getDrawable(context, R.drawable.welcome_indicator_selected));
        itemMargin = array.getDimensionPixelOffset(R.styleable.IndicatorView_viewMargin, 5);
        childCount = array.getInt(R.styleable.IndicatorView_childCount, 4);
        array.recycle();
        currentIndex = 0;
    }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB bitmap; Bitmap.createBitmap throws
     * if that size is not positive.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) return null;
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure still measures the children; its dimensions are then replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width, height;

        if (widthMode == MeasureSpec.EXACTLY) {
            // width is exactly
            width = widthSize;
            Logger.e("indicator", "width exactly: " + width);
        } else {
            // Width fits the dots and the gaps between them: 4 dots 10 px wide with a margin of 5
            // give 4*10 + 5*3 = 55. The spec size is not consulted in AT_MOST mode.
            width = normalBitmap.getWidth() * childCount + itemMargin * (childCount - 1);
            Logger.e("indicator", "not width exactly: " + width);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
            Logger.e("indicator", "height exactly: " + height);
        } else {
            // The height is that of one dot.
            height = normalBitmap.getHeight();
            Logger.e("indicator", "height not exactly: " + height);
        }
        setMeasuredDimension(width, height);
    }

    /**
     * An index at or past childCount is ignored; a negative index passes and leaves every dot
     * normal.
     */
    public void setCurrentIndex(int index) {
        if (index < childCount) {
            currentIndex = index;
            updateSelectedImages();
            Logger.e("indicator", "currentIndex:" + currentIndex);
        }
        invalidate();
    }


    private void updateSelectedImages() {
        // Returns while the dots have not been created yet, so until dispatchDraw builds them only
        // currentIndex changes.
        if (currentIndex >= childCount || getChildCount() != childCount) return;
        for (int i = 0; i < childCount; i ++) {
            // 切换状态, 将当前位置置为选中, 其余置为正常
            if (i == currentIndex) {
                ((ImageView) getChildAt(i)).setImageBitmap(selectedBitmap);
            } else {
                ((ImageView) getChildAt(i)).setImageBitmap(normalBitmap);
            }

        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Creates the dots once, when the layout has no children. addView triggers a new layout
        // and draw, so the dots appear on the following frame.
        if (getChildCount() < childCount && getChildCount() == 0) {

            for (int i = 0; i < childCount; i ++) {
                if (i == currentIndex) {
                    Logger.e("indicator", "add select");
                    addView(createIndicatorImage(true));
                } else {
                    Logger.e("indicator", "add normal");
                    addView(createIndicatorImage(false));
                }
            }
            updateSelectedImages();
        }

    }

    /**
     * Every dot gets the normal bitmap's size and a right margin of itemMargin, so a selected
     * bitmap of another size is fitted into that box.
     */
    private View createIndicatorImage(boolean selecetd) {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.width = normalBitmap.getWidth();
        params.height = normalBitmap.getHeight();
        params.rightMargin = itemMargin;
        if (!selecetd) {
            imageView.setImageBitmap(normalBitmap);
        } else {
            imageView.setImageBitmap(selectedBitmap);
        }
        imageView.setLayoutParams(params);
        return imageView;
    }
}
