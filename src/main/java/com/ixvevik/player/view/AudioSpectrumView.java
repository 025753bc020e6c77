/*
 * Draws a row of vertical bars from frequency-style byte data. updateVisualizer reduces each
 * incoming array to one magnitude byte per bar, stores it in mBytes and invalidates the view.
 * onDraw then spaces mSpectrumNum bars evenly across the width, each centred vertically with a
 * half-length equal to its magnitude.
 */
package com.ixvevik.player.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import java.util.Locale;

public class AudioSpectrumView extends View {
    private byte[] mBytes;
    private float[] mPoints;
    private Rect mRect = new Rect();

    private Paint mForePaint = new Paint();
    private int mSpectrumNum = 48;
    private boolean mFirst = true;

    public AudioSpectrumView(Context context) {
        super(context);
        init();
    }
    public AudioSpectrumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public AudioSpectrumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBytes = null;
        mForePaint.setStrokeWidth(8f);
        mForePaint.setAntiAlias(true);
        mForePaint.setColor(Color.rgb(0, 128, 255));
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBytes == null) {
            return;
        }
        // The point buffer is kept between frames and only regrown when it holds fewer than four
        // floats per model byte.
        if (mPoints == null || mPoints.length < mBytes.length * 4) {
            mPoints = new float[mBytes.length * 4];
        }
        mRect.set(0, 0, this.getWidth(), this.getHeight());
        // Integer division: a 960-pixel width gives baseX 20 and bar i centred at 20*i+10, and
        // leftover pixels stay unused on the right.
        int baseX = mRect.width() / mSpectrumNum;
        int height = mRect.height();
        for (int i = 0; i < mSpectrumNum; i++) {
            // Magnitudes above 127 wrap negative in the byte cast, e.g. the length of -128 and
            // -128 is about 181, which becomes -75, so any negative value is drawn as a full 127.
            if (mBytes[i] < 0) {
                mBytes[i] = 127;
            }
            int xi = baseX * i + baseX / 2;
            mPoints[i * 4] = xi;
            // Each bar spans height/2 plus and minus the magnitude, e.g. height 300 and magnitude
            // 40 give y 190 up to 110.
            mPoints[i * 4 + 1] = height / 2 + mBytes[i];
            mPoints[i * 4 + 2] = xi;
            mPoints[i * 4 + 3] = height / 2 - mBytes[i];
        }
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawLines(mPoints, mForePaint);
    }

    /**
     * 曲线
     *
     * @param bytes
     */
    public void updateVisualizer(byte[] bytes) {
        if (mFirst) {
            MGLog.v("AudioSpectrumView", "fft size" + bytes.length);
            MGLog.v("AudioSpectrumView", getWidth() + " x " + getHeight());
            mFirst = false;
        }

        byte[] model = new byte[bytes.length / 2 + 1];

        model[0] = (byte) Math.abs(bytes[0]);
        String value = null;
        // Bar 0 is the absolute value of byte 0, byte 1 is skipped, and bar j is the length of the
        // pair at 2j and 2j+1, e.g. 3 and 4 give 5; the loop reads up to index 95, so the input
        // needs at least 96 bytes.
        for (int i = 2, j = 1; j < mSpectrumNum; ) {
            model[j] = (byte) Math.hypot(bytes[i], bytes[i + 1]);
            value += String.format(Locale.getDefault()," %d ",model[j]);
            i += 2;
            j++;
        }

        MGLog.v("AudioSpectrumView", "Model: " + model.length + "value" + value);
        mBytes = model;
        invalidate();
    }
}
