/*
 * Connects the annotated fields of SetupActivity to views found under source. Clicks on the switch
 * call showConfirmationDialog through a debouncing listener. unbind reverses this and may run only
 * once.
 */
package com.belvazo.hyh.activity.sidebar;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class SetupActivity_ViewBinding implements Unbinder {
    private SetupActivity target;

    private View swGamingView;

    public SetupActivity_ViewBinding(final SetupActivity target, View source) {
        this.target = target;

        target.rvSetup = Utils.a(source, R.id.setup_recyclerview, "field 'rvSetup'", RecyclerView.class);
        // The switch is looked up once and serves both as the swGaming field and as the click
        // target.
        View switchView = Utils.a(source, R.id.hw_switch, "field 'swGaming' and method 'showConfirmationDialog'");
        target.swGaming = Utils.b(switchView, R.id.hw_switch, "field 'swGaming'", SwitchCompat.class);
        // Kept so unbind can remove the click listener after the activity's fields are cleared.
        swGamingView = switchView;
        switchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showConfirmationDialog();
            }
        });
        target.mToolbar = Utils.a(source, R.id.layout_title_bar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        SetupActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvSetup = null;
        target.swGaming = null;
        target.mToolbar = null;

        swGamingView.setOnClickListener(null);
        swGamingView = null;
    }
}
