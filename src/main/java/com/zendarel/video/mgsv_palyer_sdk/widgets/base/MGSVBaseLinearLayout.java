/*
 * Base for LinearLayout widgets that inflate their own layout from either constructor. init
 * inflates the getResLayoutId layout into this view with the application context, and findView and
 * findViewAndSetClick return child views cached by id. The class also declares itself a click
 * listener, so concrete subclasses supply onClick and can pass this to findViewAndSetClick.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * onClick is left to concrete subclasses, since this class is abstract and does not implement it.
 */
public abstract class MGSVBaseLinearLayout extends LinearLayout implements View.OnClickListener {

    protected Context appContext;

    /** 控件资源id缓存 */
    private SparseArray<View> viewCache;

    /**
     * Static, so one PopupWindow reference is shared by every instance of every subclass.
     */
    public static PopupWindow popupWindow ;

    /**
     * 上下文
     */
    protected Context context;


    /**
     * Both constructors run init, so the layout is inflated whether the view is built in code or
     * from XML.
     */
    public MGSVBaseLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public MGSVBaseLinearLayout(Context context, AttributeSet attrs) {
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

    /**
     * Any exception during lookup is swallowed and gives null; a null listener leaves existing
     * click handling untouched.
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
     * getResLayoutId runs from the constructor, before subclass fields are initialised.
     */
    protected void init(Context context) {
        this.context = context;
        this.appContext = context.getApplicationContext();
        inflate(appContext, getResLayoutId(), this);
        viewCache = new SparseArray<>();
    }

    /**
     * Hiding uses GONE, so a hidden view also gives up its space in the layout; a null view is
     * ignored.
     */
    protected void setViewVisible(View view, boolean isShow) {

        if (view == null) {
            return;
        }

        if (isShow) {
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(GONE);
        }

    }

}
