/*
 * Connects the activity's toolbar and account-list fields to views in the inflated layout when
 * constructed, and clears them again in unbind. The constructor fails if either id is missing or
 * belongs to a view of another type. unbind may run only once; a second call throws.
 */
package com.belvazo.hyh.activity.securitycenter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class ThirdPartyAccountManageActivity_ViewBinding implements Unbinder {
  private ThirdPartyAccountManageActivity target;

  public ThirdPartyAccountManageActivity_ViewBinding(ThirdPartyAccountManageActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.account_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ThirdPartyAccountManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
