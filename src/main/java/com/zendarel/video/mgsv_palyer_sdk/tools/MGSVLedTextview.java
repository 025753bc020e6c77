/*
 * A TextView that draws its text in the digital-7 font, loaded from assets/fonts in the
 * constructor. Only the (Context, AttributeSet) constructor exists, which is the one XML inflation
 * calls.
 */
package com.zendarel.video.mgsv_palyer_sdk.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.File;

/**
 * 数字灯管显示格式的字
 */
@SuppressLint("AppCompatCustomView")
public class MGSVLedTextview extends TextView {

	private static final String fontPath = "fonts" + File.separator +"digital-7.ttf";

	public MGSVLedTextview(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		applyFont(context);
	}
	
	private void applyFont(final Context context) {
		final Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
		setTypeface(typeface);
	}

}
