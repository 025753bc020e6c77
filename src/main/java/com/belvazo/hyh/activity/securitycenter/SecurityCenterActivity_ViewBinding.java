/*
 * Looks up the toolbar and banner flipper of a SecurityCenterActivity layout and stores them in
 * the activity's fields; unbind clears both and throws if called a second time. A missing id or
 * wrong view type throws at bind time, naming the field.
 */
package com.belvazo.hyh.activity.securitycenter;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class SecurityCenterActivity_ViewBinding implements Unbinder {
  private SecurityCenterActivity target;

  public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'mToolbar'", Toolbar.class);
    target.mCycleImages = Utils.findRequiredViewAsType(source, R.id.security_center_cycle_image, "field 'mCycleImages'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    SecurityCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCycleImages = null;
  }
}
