/*
 * Request builder whose chaining methods return this subclass instead of the base type, so a chain
 * started from GlideRequestManager keeps GlideRequestBuilder as its static type to the end. Most
 * overrides just cast the superclass result, which works only when that result is a
 * GlideRequestBuilder at run time. addListener and the load(Object) and load(String) overloads
 * instead discard the superclass result and return this. Because the constructor is
 * package-private, instances come from GlideRequestManager.as in the same package.
 */
package com.belvazo.hyhcommon.component.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * The type Glide request builder.
 *
 * @param <TranscodeType> the type parameter
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Instantiates a new Glide request builder.
     *
     * @param glide          the glide
     * @param requestManager the request manager
     * @param cls            the cls
     * @param context        the context
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        // cls is the transcode class, the resource type the request finally delivers, such as
        // Bitmap or Drawable.
        super(glide, requestManager, cls, context);
    }

    /**
     * Returns this, whatever super.addListener returns. setRequestListener, by contrast,
     * returns the result of super.listener.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        super.addListener(requestListener);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        // Merges the given options into this request; the cast needs super.apply to hand back this
        // same builder type.
        return (GlideRequestBuilder) super.apply(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The copy is cast back, which holds as long as the clone keeps this subclass as its
        // runtime class.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> cls) {
        return (GlideRequestBuilder) super.decode(cls);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> circleCrop() {
        return (GlideRequestBuilder) super.circleCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> error(int resourceId) {
        // There are two error overloads, one for a resource id and one for a drawable, and each is
        // narrowed separately because an override must match the exact parameter list.
        return (GlideRequestBuilder) super.error(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> error(Drawable drawable) {
        return (GlideRequestBuilder) super.error(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    /**
     * Set request listener glide request builder.
     *
     * @param requestListener the request listener
     * @return the glide request builder
     */
    public GlideRequestBuilder<TranscodeType> setRequestListener(RequestListener<TranscodeType> requestListener) {
        // Not an override: a separately named entry point that narrows the result of
        // super.listener.
        return (GlideRequestBuilder) super.listener(requestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Drawable drawable) {
        // load(Drawable) and load(Integer) keep the superclass result, unlike the Object and
        // String overloads below, which return this.
        return (GlideRequestBuilder) super.load(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Integer num) {
        return (GlideRequestBuilder) super.load(num);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        // super.load is still called so that it sets the model; only its return value is dropped.
        super.load(model);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String string) {
        super.load(string);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        // The optional variants are skipped, instead of failing, for resource types that cannot be
        // transformed; the plain centerCrop, fitCenter and centerInside are not skipped.
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    /**
     * width and height are the pixel size to load at, in place of the target's own size.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (GlideRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key value) {
        return (GlideRequestBuilder) super.signature(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Scales the target size; for example, 0.5 on a 200x100 target requests 100x50.
        return (GlideRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        // Affects only the memory cache; the disk cache still follows diskCacheStrategy.
        return (GlideRequestBuilder) super.skipMemoryCache(skip);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        // Accepts only a Bitmap transformation; the cast again depends on super returning this
        // builder type.
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequestBuilder) super.useAnimationPool(flag);
    }
}
