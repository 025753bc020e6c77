/*
 * Wires six view fields of a FlowFragmentV2 to views found under a source view, then sets them
 * back to null on unbind. The constructor does all the binding, and unbind can run only once per
 * instance; after that call every bound field of the fragment is null.
 */
package com.belvazo.hyh.fragment.main;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FlowFragmentV2_ViewBinding implements Unbinder {
  private FlowFragmentV2 target;

  /**
   * Each lookup passes a layout id together with a label that names the target field, so every one
   * of the six views is tied to the field it fills.
   */
  public FlowFragmentV2_ViewBinding(FlowFragmentV2 target, View source) {
    this.target = target;

    target.mStickyHeader = Utils.a(source, R.id.flow_fragment_sticky, "field 'mStickyHeader'", ConstraintLayout.class);
    target.mScrollView = Utils.a(source, R.id.flow_fragment_scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.normalContainer = Utils.a(source, R.id.flow_fragment_sticky_header_container, "field 'normalContainer'", FrameLayout.class);
    target.mPullRefreshLayout = Utils.a(source, R.id.fragment_flow_pullrefresh, "field 'mPullRefreshLayout'", PtrFrameLayout.class);
    target.rvProduct = Utils.a(source, R.id.flow_product_recyclerview, "field 'rvProduct'", RecyclerView.class);
    target.tabLayout = Utils.a(source, R.id.flow_fragment_tablayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    FlowFragmentV2 target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStickyHeader = null;
    target.mScrollView = null;
    target.normalContainer = null;
    target.mPullRefreshLayout = null;
    target.rvProduct = null;
    target.tabLayout = null;
  }
}
