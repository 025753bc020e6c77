/*
 * Draws a row of indicator images, one per item: the item at currentIndex shows the selected
 * drawable and the others show the normal one. The constructor reads the drawables, the margin and
 * the item count from XML attributes and turns each drawable into a bitmap once. No ImageView
 * children exist at first: the first dispatchDraw that finds none adds childCount of them. After
 * that, index changes only swap bitmaps through refreshIndicator. onMeasure sizes the row from the
 * normal bitmap unless the parent fixes the size.
 */
package com.belvazo.hyhcommon.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvazo.hyhcommon.R;

public class IndicatorView extends LinearLayout {

    private Bitmap selectedBitmap;
    private Bitmap normalBitmap;
    private int childCount;
    private int itemMargin;
    private int currentIndex;

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        normalBitmap = toBitmap(typedArray.getDrawable(R.styleable.IndicatorView_normalDrawable));
        selectedBitmap = toBitmap(typedArray.getDrawable(R.styleable.IndicatorView_selectDrawable));
        // Defaults to 5 pixels when the attribute is absent; getDimensionPixelOffset truncates the
        // dimension to an int.
        itemMargin = typedArray.getDimensionPixelOffset(R.styleable.IndicatorView_viewMargin, 5);
        // Four items when the attribute is absent.
        childCount = typedArray.getInt(R.styleable.IndicatorView_childCount, 4);
        typedArray.recycle();
        currentIndex = 0;
    }

    private Bitmap toBitmap(Drawable drawable) {
        // A missing attribute reaches here as null, and null is returned without drawing.
        if (drawable == null) {
            return null;
        }
        // The bitmap matches the size the drawable reports, and the drawable is drawn into it
        // across that whole area.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private View createIndicatorItem(boolean selected) {
        ImageView imageView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Every item takes the normal bitmap's size, the selected one included, so both states
        // fill the same slot. Each item gets the right margin, the last one too.
        layoutParams.width = normalBitmap.getWidth();
        layoutParams.height = normalBitmap.getHeight();
        layoutParams.rightMargin = itemMargin;
        if (!selected) {
            imageView.setImageBitmap(normalBitmap);
        } else {
            imageView.setImageBitmap(selectedBitmap);
        }
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    private void refreshIndicator() {
        // Does nothing until the index is in range and exactly childCount children exist, so an
        // index set before the first draw is only stored.
        if (currentIndex >= childCount || getChildCount() != childCount) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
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
        // Once every item exists this override only draws; it adds items only while fewer than
        // childCount children are present.
        if (getChildCount() >= childCount) {
            return;
        }
        // Children are added only when there are none. A partial set is left as it is, and
        // refreshIndicator then returns early because the count does not match.
        if (getChildCount() == 0) {
            for (int i = 0; i < childCount; i++) {
                if (i == currentIndex) {
                    // addView requests a new layout and redraw, so the new items show on a later
                    // pass.
                    addView(createIndicatorItem(true));
                } else {
                    addView(createIndicatorItem(false));
                }
            }
        }
        // Applies the bitmaps for currentIndex to the children once they exist.
        refreshIndicator();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY) {
            // Margins count only between items. Example: a 20 px wide bitmap, 4 items and a 5 px
            // margin give 20*4 + 5*3 = 95 px.
            widthSize = normalBitmap.getWidth() * childCount + itemMargin * (childCount - 1);
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            // Without an exact height the row is one item tall.
            heightSize = normalBitmap.getHeight();
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    public void setCurrentIndex(int currentIndex) {
        // An index at or above childCount is ignored and the old selection stays.
        if (currentIndex < childCount) {
            this.currentIndex = currentIndex;
            refreshIndicator();
        }
        // The view redraws in every case, and that redraw creates the children if they do not
        // exist yet.
        invalidate();
    }
}
