/*
 * Static helpers that load an image URL into an ImageView with Glide, and every one of them
 * bypasses Glide's memory cache. Two variants decode to a Bitmap, center-crop it and wrap it in a
 * RoundedBitmapDrawable, either with a corner radius or as a circle. The other three load a
 * Drawable straight into the view, optionally with a placeholder or with Glide's RoundedCorners
 * transform. Every method catches exceptions and prints them instead of throwing to the caller.
 */
package com.zendarel.video.mgsv_palyer_sdk.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.lang.ref.SoftReference;

public class ImageLoader {
    /**
     * Unlike the three methods below, this one has no null or empty-URL guard, so a bad context or
     * view fails inside the try and is only printed.
     */
    public static void loadRoundedImage(final Context context, String url, int defaultResource, ImageView imageView, final int radius){
        try {
            SoftReference<ImageView> imageRef = new SoftReference<ImageView>(imageView);
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(url);
            builder.centerCrop();
            builder.skipMemoryCache(true);
            builder.placeholder(defaultResource);

            // Overriding setResource puts the loaded bitmap into the view as a rounded drawable,
            // where `view` is the ImageView given to the target. The placeholder is set through
            // the target's own path and is not rounded.
            builder.into(new BitmapImageViewTarget(imageRef.get()) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    // The radius is applied to the drawable in pixels, with no density conversion.
                    circularBitmapDrawable.setCornerRadius(radius);
                    view.setImageDrawable(circularBitmapDrawable);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadCircleImage(final Context context, String url, int defaultResource, ImageView imageView){
        try {
            SoftReference<ImageView> imageRef = new SoftReference<ImageView>(imageView);
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(url);
            builder.centerCrop();
            builder.skipMemoryCache(true);
            builder.placeholder(defaultResource);

            builder.into(new BitmapImageViewTarget(imageRef.get()) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    // setCircular takes the radius from the bitmap's shorter side and centers the
                    // image, so no radius argument is needed.
                    circularBitmapDrawable.setCircular(true);
                    view.setImageDrawable(circularBitmapDrawable);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageWithPlaceholder(Context context,String url,int placeHolderResourceId, ImageView imageView) {
        // A null context, null or empty URL, or null view returns at once and leaves the view
        // untouched, with no placeholder set.
        if (context == null || TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        try {
            SoftReference<ImageView> imageRef = new SoftReference<ImageView>(imageView);

            RequestBuilder<Drawable> builder = Glide.with(context).load(url);

            builder.skipMemoryCache(true);
            builder.placeholder(placeHolderResourceId);

            builder.into(imageRef.get());
        } catch (Exception e) {
            MGLog.e("tommy", "MGSVGlideTools setImageWithGlide" + e.toString());
            e.printStackTrace();
        }
    }

    public static void loadImage(Context context,String url, ImageView imageView) {
        // Same guard as loadImageWithPlaceholder, but no placeholder is shown while the request
        // runs.
        if (context == null || TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        try {
            SoftReference<ImageView> imageRef = new SoftReference<ImageView>(imageView);

            RequestBuilder<Drawable> builder = Glide.with(context).load(url);

            builder.skipMemoryCache(true);

            builder.into(imageRef.get());
        } catch (Exception e) {
            MGLog.e("tommy", "MGSVGlideTools setImageWithGlide" + e.toString());
            e.printStackTrace();
        }
    }

    public static void loadTransformedImage(Context context,String url , ImageView imageView,int radius) {
        //添加圆角
        if (context == null || TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        try {
            SoftReference<ImageView> imageRef = new SoftReference<ImageView>(imageView);

            RequestBuilder<Drawable> builder = Glide.with(context).load(url);

            builder.skipMemoryCache(true);

            // RoundedCorners is a Glide transformation, so the corners are cut into the image
            // pixels themselves, with the radius in pixels, rather than drawn by a drawable as in
            // loadRoundedImage.
            builder.transform(new RoundedCorners(radius));

            builder.into(imageRef.get());

        } catch (Exception e) {
            MGLog.e("tommy", "MGSVGlideTools setImageWithGlide" + e.toString());
            e.printStackTrace();
        }
    }


}
