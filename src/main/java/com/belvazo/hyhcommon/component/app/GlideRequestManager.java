/*
 * Request manager that hands out GlideRequestBuilder instances and stores its request options as
 * GlideRequestOptions. as() is where this class creates builders. asBitmap, asDrawable,
 * asGifRequest and the loadX methods cast superclass results that have to come through as() for
 * the cast to hold.
 */
package com.belvazo.hyhcommon.component.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * The type Glide request manager.
 */
public class GlideRequestManager extends RequestManager {
    /**
     * Instantiates a new Glide request manager.
     *
     * @param glide     the glide
     * @param lifecycle the lifecycle
     * @param treeNode  the tree node
     * @param context   the context
     */
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> cls) {
        // Each call returns a new builder tied to this manager; nothing is cached.
        return new GlideRequestBuilder<>(this.glide, this, cls, this.context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    public GlideRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGifRequest() {
        return (GlideRequestBuilder) super.asGif();
    }

    /**
     * Each loadX method returns a Drawable builder because the base load overloads do; the cast
     * holds when that builder was made by as().
     */
    public GlideRequestBuilder<Drawable> loadDrawable(Drawable drawable) {
        return (GlideRequestBuilder) super.load(drawable);
    }

    public GlideRequestBuilder<Drawable> loadInteger(Integer num) {
        return (GlideRequestBuilder) super.load(num);
    }

    public GlideRequestBuilder<Drawable> loadObject(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    public GlideRequestBuilder<Drawable> loadString(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // A plain RequestOptions, such as one built with centerCrop(), is copied onto a fresh
        // GlideRequestOptions through apply, so the stored options always have this subclass type;
        // an instance that already has it is stored as is.
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }
}
