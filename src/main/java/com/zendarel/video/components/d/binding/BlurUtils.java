package com.zendarel.video.components.d.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Loads an image blurred, as a background: scaled down and back up with filtering. */
public class BlurUtils {
    private static final int FACTOR = 8;

    public static void loadBlurred(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new Blur()).into(imageView);
    }

    private static class Blur extends BitmapTransformation {
        private static final byte[] ID = "com.zendarel.video.components.d.binding.BlurUtils.Blur".getBytes(StandardCharsets.UTF_8);

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int w = Math.max(1, toTransform.getWidth() / FACTOR);
            int h = Math.max(1, toTransform.getHeight() / FACTOR);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
            return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Blur;
        }

        @Override
        public int hashCode() {
            return Blur.class.hashCode();
        }
    }
}
