package com.ixvevik.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.ixvevik.player.playerConfig.MGSequenceConfig;

/** A logo given as a GIF file: shows the file's picture, scaled to fit. */
@SuppressLint("AppCompatCustomView")
public class GifLogoView extends ImageView {

    public GifLogoView(Context context, MGSequenceConfig.SeqInfo info) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        setImageBitmap(BitmapFactory.decodeFile(info.path));
    }
}
