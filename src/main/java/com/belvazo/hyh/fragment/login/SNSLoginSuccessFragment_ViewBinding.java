/*
 * ButterKnife binding class for SNSLoginSuccessFragment. The constructor finds the three TextViews
 * in the inflated view and assigns them to the fragment's fields. It wires the confirm and
 * unbind-guide views to onClickConfirm and onClickUnbind through DebouncingOnClickListener, which
 * drops rapid repeat clicks. unbind clears the fields and listeners, and can run once only.
 */
package com.belvazo.hyh.fragment.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class SNSLoginSuccessFragment_ViewBinding implements Unbinder {
  private SNSLoginSuccessFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners after the fragment's fields
   * are nulled.
   */
  private View confirmView;

  private View unbindGuideView;

  public SNSLoginSuccessFragment_ViewBinding(final SNSLoginSuccessFragment fragment,
                                             View source) {
    this.target = fragment;
    View view;

    // findRequiredView throws if the id is not in the layout; the string only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTVConfirm' and method 'onClickConfirm'");
    fragment.mTVConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTVConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickConfirm();
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_unbind_guide, "field 'mTVUnbindGuide' and method 'onClickUnbind'");
    fragment.mTVUnbindGuide = Utils.castView(view, R.id.tv_unbind_guide, "field 'mTVUnbindGuide'", TextView.class);
    unbindGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickUnbind();
      }
    });

    fragment.mTVBindHint = Utils.findRequiredViewAsType(source, R.id.tv_bind_hint, "field 'mTVBindHint'", TextView.class);
  }

  @Override
  public void unbind() {
    SNSLoginSuccessFragment target = this.target;
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVConfirm = null;
    target.mTVUnbindGuide = null;
    target.mTVBindHint = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    unbindGuideView.setOnClickListener(null);
    unbindGuideView = null;
  }
}
