package com.belvazo.hyhcommon.component.app;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The type Glide request options.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Each override narrows the superclass return type, so chained calls keep GlideRequestOptions.
     * The casts rely on the superclass returning this instance or a clone of it.
     */
    @Override
    public GlideRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions j(int i) {
        return (GlideRequestOptions) super.j(i);
    }

    @Override
    public GlideRequestOptions k(Drawable drawable) {
        return (GlideRequestOptions) super.k(drawable);
    }

    @Override
    public GlideRequestOptions l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public GlideRequestOptions O() {
        // Returns this, whatever super.O() returns.
        super.O();
        return this;
    }

    @Override
    public GlideRequestOptions P() {
        return (GlideRequestOptions) super.P();
    }

    @Override
    public GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }

    @Override
    public GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @Override
    public GlideRequestOptions override(int i, int i2) {
        return (GlideRequestOptions) super.override(i, i2);
    }

    @Override
    public GlideRequestOptions a0(int i) {
        return (GlideRequestOptions) super.a0(i);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y y) {
        return (GlideRequestOptions) super.set(option, y);
    }

    @Override
    public GlideRequestOptions h0(com.bumptech.glide.load.c_2 value) {
        return (GlideRequestOptions) super.h0(value);
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float f) {
        return (GlideRequestOptions) super.sizeMultiplier(f);
    }

    @Override
    public GlideRequestOptions j0(boolean z) {
        return (GlideRequestOptions) super.j0(z);
    }

    @Override
    public GlideRequestOptions k0(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.k0(transformation);
    }

    @Override
    public GlideRequestOptions o0(boolean z) {
        return (GlideRequestOptions) super.o0(z);
    }

    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> options) {
        // Merges the given options into these. GlideRequestManager.y uses this to turn plain
        // RequestOptions into this type.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    public GlideRequestOptions clone() {
        // A clone keeps the runtime class of the original, so the cast holds.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class<?> cls) {
        return (GlideRequestOptions) super.decode(cls);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions h() {
        return (GlideRequestOptions) super.h();
    }
}
