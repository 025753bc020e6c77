/*
 * Draws one logo bitmap, decoded from the config path and stretched to fill the view's bounds.
 * onMeasure makes the view config.scale times the available width plus a horizontal offset set
 * from outside, and derives the height from the bitmap's aspect ratio. The bitmap is decoded when
 * the view is built and recycled when the view leaves the window. It is decoded again on attach if
 * none is loaded.
 */
package com.ixvevik.player.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.ixvevik.player.playerConfig.MGSequenceConfig;

@SuppressLint("AppCompatCustomView")
public class ImageLogoView extends View {
    private static final String TAG = "MGImgLogoView";
    /**
     * Added to the width spec size before scaling; 0 until setPaddingHOffset is called.
     */
    private int paddingHOffset;//测量宽度时加上的水平偏移
    /**
     * Null when decoding failed or after detaching; drawing and measuring both check for null.
     */
    private Bitmap logoBitmap;
    private Paint paint;
    private MGSequenceConfig.SeqInfo config;

    public ImageLogoView(Context context) {
        super(context);
    }

    public ImageLogoView(Context context, MGSequenceConfig.SeqInfo config) {
        this(context);
        this.config = config;
        MGLog.d(TAG, "MGImgLogoView config= " + config.toString());
        logoBitmap = decodeBitmap(this.config.path);
        initPaint();
    }

    private void initPaint() {
        // Filtering smooths the bitmap as it is scaled into the view rectangle.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    private void reloadLogo(String path) {
        recycleBitmap();
        logoBitmap = decodeBitmap(path);
    }

    private Bitmap decodeBitmap(String path) {
        // BitmapFactory.decodeFile returns null when the file can't be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        MGLog.d(TAG, "createLogoBmp" + String.valueOf(bitmap));
        return bitmap;
    }

    private void recycleBitmap() {
        // Skips a null or already recycled bitmap. After recycling, the field is set to null so
        // that onAttachedToWindow decodes the file again.
        if (logoBitmap != null && !logoBitmap.isRecycled()) {
            MGLog.d(TAG, "recycleLogoBmp" + String.valueOf(logoBitmap));
            logoBitmap.recycle();
            logoBitmap = null;
        }
    }

    /**
     * Width over height, e.g. 1.5 for a 300x200 bitmap; 0 when no bitmap is loaded.
     */
    public float getAspectRatio() {
        if (logoBitmap != null && logoBitmap.getHeight() > 0) {
            return (float) logoBitmap.getWidth() / logoBitmap.getHeight();
        }
        return 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (logoBitmap == null) {
            logoBitmap = decodeBitmap(config.path);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recycleBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (logoBitmap != null) {
            // A null source rect draws the whole bitmap, scaled to the view's current size.
            canvas.drawBitmap(logoBitmap, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w, h;
        if (logoBitmap != null) {
            // Uses the spec size whatever its mode. Example: size 1000, offset 80, scale 0.1 gives
            // w = 108; a 200x100 bitmap then gives h = 108 * 100 / 200 = 54.
            int measuredW = MeasureSpec.getSize(widthMeasureSpec);
            int realWidth = measuredW + paddingHOffset;
            w = (int) (realWidth * config.scale);
            h = w * logoBitmap.getHeight() / logoBitmap.getWidth();
        } else {
            // Without a bitmap the view takes its suggested minimum size.
            w = getSuggestedMinimumWidth();
            h = getSuggestedMinimumHeight();
        }
        setMeasuredDimension(w, h);
    }

    public void setPaddingHOffset(int paddingH) {
        paddingHOffset = paddingH;
    }
}
