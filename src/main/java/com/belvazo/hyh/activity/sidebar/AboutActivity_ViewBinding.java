/*
 * Connects AboutActivity's annotated fields to views found by id in the given root view, and
 * routes icon clicks to onClickIcon through a debouncing listener. unbind nulls those fields and
 * removes the icon listener. Calling it a second time throws IllegalStateException.
 */
package com.belvazo.hyh.activity.sidebar;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View iconView;

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.about_title, "field 'mToolbar'", Toolbar.class);
        target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.activity_about_clear_cache, "field 'tvClearCache'", TextView.class);
        target.rvAbout = Utils.findRequiredViewAsType(source, R.id.about_recyclerview, "field 'rvAbout'", RecyclerView.class);
        target.ivUpdate = Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'ivUpdate'", ImageView.class);

        // The icon view is kept in iconView so unbind can later remove its click listener.
        View view = Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon' and method 'onClickIcon'");
        target.mIvIcon = Utils.castView(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        iconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickIcon();
            }
        });

        target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // Clearing target first makes a second unbind fail fast. Nulling the fields is why
        // AboutActivity's delayed icon task checks for null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mToolbar = null;
        target.tvClearCache = null;
        target.rvAbout = null;
        target.ivUpdate = null;
        target.mIvIcon = null;
        target.llUpdate = null;

        iconView.setOnClickListener(null);
        iconView = null;
    }
}
