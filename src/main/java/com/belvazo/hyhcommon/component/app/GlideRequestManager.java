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
        // Every typed request built here is a GlideRequestBuilder. The casts in the methods below
        // hold only if their superclass versions build through as(); otherwise they throw
        // ClassCastException.
        return new GlideRequestBuilder<>(this.l, this, cls, this.m);
    }

    @Override
    public GlideRequestBuilder<Bitmap> j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    public GlideRequestBuilder<Drawable> k() {
        return (GlideRequestBuilder) super.k();
    }

    public GlideRequestBuilder<com.bumptech.glide.load.k.g.c_2> asResourceRequest() {
        return (GlideRequestBuilder) super.l();
    }

    public GlideRequestBuilder<Drawable> loadDrawable(Drawable drawable) {
        return (GlideRequestBuilder) super.load(drawable);
    }

    public GlideRequestBuilder<Drawable> loadInteger(Integer num) {
        // The Integer is treated as an Android resource id, as in Glide's own load.
        return (GlideRequestBuilder) super.load(num);
    }

    public GlideRequestBuilder<Drawable> loadObject(Object obj) {
        return (GlideRequestBuilder) super.load(obj);
    }

    public GlideRequestBuilder<Drawable> loadString(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    @Override
    protected void y(RequestOptions requestOptions) {
        // Options already of this type are stored as given. Any other options are copied into a
        // new GlideRequestOptions, so the stored options always have this type.
        if (requestOptions instanceof GlideRequestOptions) {
            super.y(requestOptions);
        } else {
            super.y(new GlideRequestOptions().apply(requestOptions));
        }
    }
}
