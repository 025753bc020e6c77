/*
 * Binds the FlowFragment's tab layout from a source view on construction and clears it on unbind.
 * The first unbind drops the held target.
 */
package com.belvazo.hyh.fragment.main;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

/**
 * 流量Fragment的ViewBind
 */
public class FlowFragment_ViewBinding implements Unbinder
{
    private FlowFragment target;

    public FlowFragment_ViewBinding(FlowFragment target, View source)
    {
        this.target = target;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_flow_tab, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind()
    {
        FlowFragment target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
    }
}
