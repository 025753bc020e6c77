/*
 * Assigns UniversalResultActivity's toolbar, result hint text and result list from the given
 * source view into the activity's fields, and nulls those fields again in unbind.
 */
package com.belvazo.hyh.activity.main;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class UniversalResultActivity_ViewBinding implements Unbinder {
  private UniversalResultActivity target;

  public UniversalResultActivity_ViewBinding(UniversalResultActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.a(source, R.id.layout_title_bar, "field 'mToolbar'", Toolbar.class);
    target.mResultHintTextView = Utils.a(source, R.id.operation_result_hint_text, "field 'mResultHintTextView'", TextView.class);
    target.rvResult = Utils.a(source, R.id.activity_result_recyclerview, "field 'rvResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UniversalResultActivity target = this.target;
    // The target is copied to a local before this.target is nulled, so its fields can still be
    // cleared; a second unbind finds null and throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mResultHintTextView = null;
    target.rvResult = null;
  }
}
