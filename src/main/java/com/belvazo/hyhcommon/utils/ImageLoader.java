/*
 * Wraps Glide in a fluent builder: setters record options on an ImageRequestBuilder, and into or
 * loadWithCallback turn them into a single request through buildRequest, which combines the model
 * from getModel with the options from buildRequestOptions and loads them through GlideUtils. into
 * shows the result in an ImageView through a custom target that handles the placeholder, error
 * image and GIF playback itself. loadWithCallback passes the outcome to an ImageLoadCallback
 * instead. Fields are never reset after a load, so reusing a builder repeats its earlier settings.
 */
package com.belvazo.hyhcommon.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.belvazo.hyhcommon.component.app.GlideRequestBuilder;
import com.belvazo.hyhcommon.component.app.GlideUtils;

import java.util.Map;

public class ImageLoader {


    public static ImageRequestBuilder builder(Context context) {
        return new ImageRequestBuilder(context);
    }

    public static ImageRequestBuilder builder(View view) {
        // Only the view's context is kept; the view is not made the load target.
        return new ImageRequestBuilder(view.getContext());
    }

    public static interface ImageLoadCallback {
        void onError(Drawable drawable);
        void onSuccess(Drawable drawable);
    }

    public static class ImageRequestBuilder {
        /**
         * With the defaults, the memory cache is used and disk caching is off
         * (DiskCacheStrategy.NONE).
         */
        private boolean skipMemoryCache = false;
        private boolean useDiskCache = false;
        private boolean circleCrop = false;
        /**
         * Chooses the fit in buildRequestOptions: 1 is fitCenter, 2 centerCrop and 3 centerInside;
         * -1 or any other value adds no scaling transformation.
         */
        private int scaleType = -1;
        private String url;
        private String callSid;
        private Drawable placeholder;
        /**
         * Resource ids here and in errorRes count as set only when greater than zero.
         */
        private int placeholderRes;
        private int errorRes;
        private Context context;

        public ImageRequestBuilder(Context context) {
            this.context = context;
        }

        private GlideRequestBuilder<Drawable> buildRequest() {
            return GlideUtils
                    .withContext(context)
                    .loadObject(getModel())
                    .apply(buildRequestOptions());
        }

        private RequestOptions buildRequestOptions() {
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(skipMemoryCache)
                    .diskCacheStrategy(useDiskCache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE);
            if (placeholderRes > 0)
                options = options.placeholder(placeholderRes);
            // A placeholder drawable, when set, is used as the error image and is applied after
            // errorRes when both are present.
            if (errorRes > 0 || placeholder != null) {
                if (errorRes > 0)
                    options = options.error(errorRes);
                if (placeholder != null)
                    options = options.error(placeholder);
            }
            if (circleCrop)
                options = options.circleCrop();

            switch (scaleType) {
                case 1:
                    options = options.fitCenter();
                    break;
                case 2:
                    options = options.centerCrop();
                    break;
                case 3:
                    options = options.centerInside();
                    break;
            }
            return options;
        }

        /**
         * Without a callSid, the raw url string is the model; with one, the url is wrapped in a
         * GlideUrl whose headers carry the sid as a cookie plus two protocol headers, and
         * getHeaders builds a new map on each call.
         */
        private Object getModel() {
            if (callSid == null)
                return url;

            return new GlideUrl(url, new Headers() {
                @Override
                public Map<String, String> getHeaders() {
                    // call sid based url, need header of this request to protocol App
                    ArrayMap<String, String> headers = new ArrayMap<>(3);
                    headers.put("cookie", "CALLSID=" + callSid);
                    headers.put("Custom-Protocol-Type", "plain");
                    headers.put("Custom-Protocol-Version", "v2");
                    return headers;
                }
            });
        }

        public ImageRequestBuilder cacheOptions(boolean ignore, boolean useDisk) {
            this.skipMemoryCache = ignore;
            this.useDiskCache = useDisk;
            return this;
        }


        public ImageRequestBuilder circleCrop() {
            circleCrop = true;
            return this;
        }

        public ImageRequestBuilder placeholder(Drawable placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public void into(final ImageView view) {
            buildRequest().into(createTarget(view));
        }

        private com.bumptech.glide.request.target.Target<Drawable> createTarget(final ImageView view) {
            return new com.bumptech.glide.request.target.ImageViewTarget<Drawable>(view) {
                @Override
                protected void setResource(Drawable resource) {
                    view.setImageDrawable(resource);
                }

                @Override
                public void getSize(com.bumptech.glide.request.target.SizeReadyCallback cb) {
                    // Reports SIZE_ORIGINAL, so Glide loads the full-size image straight away
                    // instead of waiting for the view's layout size.
                    cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    // The placeholder argument Glide passes is ignored; only placeholderRes is
                    // shown, and only when it is set.
                    if (placeholderRes > 0) {
                        view.setImageDrawable(ContextCompat.getDrawable(context, placeholderRes));
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // Only errorRes is shown here; the errorDrawable argument, which can come from
                    // the placeholder drawable set as the error image, is ignored by this target.
                    if (errorRes > 0) {
                        view.setImageDrawable(ContextCompat.getDrawable(context, errorRes));
                    }
                }

                @Override
                public void onResourceReady(Drawable resource, Transition transition) {
                    view.setImageDrawable(resource);
                    // Animated results are started explicitly after being set, so a GIF begins
                    // playing as soon as it is shown.
                    if (resource instanceof GifDrawable)
                        ((GifDrawable) resource).start();
                }
            };
        }

        public ImageRequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public void loadWithCallback(final ImageLoadCallback callback) {
            // With no view attached, the callback is the only consumer of both the loaded drawable
            // and a failure.
            buildRequest().into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    callback.onSuccess(resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    callback.onError(errorDrawable);
                }

            });
        }
    }
}
