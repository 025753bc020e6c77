/*
 * Base for FrameLayout widgets that inflate their own layout when created from XML. The
 * constructor calls init, which inflates the subclass's getResLayoutId layout into this view using
 * the application context. findView and findViewAndSetClick look up child views and keep them in a
 * cache keyed by id.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

public abstract class MGSVBaseFrameLayout extends FrameLayout {

    protected Context appContext;

    /** 控件资源id缓存 */
    private SparseArray<View> viewCache;

    /**
     * 上下文
     */
    protected Context context;


    public MGSVBaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 获取需要加载的布局文件ID
     * @return layoutID
     */
    public abstract int getResLayoutId();

    /**
     * The result is cached even when null, so a missing id is searched again on each call; the
     * cast is unchecked.
     */
    protected <T extends View> T findView(int resId) {
        View view = viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }

        return (T) view;
    }

    /**
     * Attaches the listener only when both the view and the listener are non-null; any exception
     * during the lookup gives null.
     */
    protected <T extends View> T findViewAndSetClick(int viewId, OnClickListener listener) {
        try {
            View view = viewCache.get(viewId);
            if (view == null) {
                view = findViewById(viewId);
                viewCache.put(viewId, view);
            }
            if (view != null && listener != null) {
                view.setOnClickListener(listener);
            }
            return (T) view;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * getResLayoutId is called from the constructor, before the subclass constructor body has run,
     * so it must not depend on subclass fields set there.
     */
    protected void init(Context context) {
        this.context = context;
        this.appContext = context.getApplicationContext();
        // Inflates with the application context rather than the one passed in, and the cache is
        // created only after inflation.
        inflate(appContext, getResLayoutId(), this);
        viewCache = new SparseArray<>();
    }
}
