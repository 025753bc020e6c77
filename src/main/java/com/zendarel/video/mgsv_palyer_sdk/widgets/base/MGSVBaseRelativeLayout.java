/*
 * Base for RelativeLayout widgets that cache child view lookups by id. Unlike the frame and linear
 * bases, init only sets the contexts and creates the cache, and it inflates nothing. Lookups can
 * search either this view or a given parent view, and clearViewCache drops all cached views so
 * later lookups search again.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * onClick is left to concrete subclasses, as this class is abstract and does not implement it.
 */
public abstract class MGSVBaseRelativeLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * 上下文
     */
    protected Context context;

    protected Context appContext;

    /** 控件资源id缓存 */
    private SparseArray<View> viewCache;


    /**
     * Both constructors run init, so the cache exists before any subclass code uses it.
     */
    public MGSVBaseRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    public MGSVBaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 获取需要加载的布局文件ID
     * @return layoutID
     */
    protected abstract int getResLayoutId();


    protected <T extends View> T findView(int resId) {
        View view = viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }

        return (T) view;
    }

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
     * The cache is shared with findView, so an id already cached from another parent returns that
     * view instead of searching this parent.
     */
    protected <T extends View> T findChildView( View parent, int resId) {
        View view = viewCache.get(resId);
        // With a null parent and nothing cached, null is returned and nothing is stored.
        if (view == null && parent != null) {
            view = parent.findViewById(resId);
            viewCache.put(resId, view);
        }

        return (T) view;
    }

    /**
     * Same cache rule as findChildView, with the listener attached only to a non-null view;
     * exceptions give null.
     */
    protected <T extends View> T findChildViewAndSetClick(View parent, int viewId, OnClickListener listener) {
        try {
            View view = viewCache.get(viewId);
            if (view == null && parent != null) {
                view = parent.findViewById(viewId);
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
     * Does nothing before init has run; afterwards every later lookup searches the view tree
     * again.
     */
    public void clearViewCache() {
        if (viewCache == null) {
            return;
        }
        viewCache.clear();
        viewCache = new SparseArray<>();
    }

    /**
     * Only creates the cache, so subclasses must add their own children before findView can find
     * them.
     */
    protected void init(Context context) {
        this.context = context;
        this.appContext = context.getApplicationContext();
        viewCache = new SparseArray<>();
    }
}
