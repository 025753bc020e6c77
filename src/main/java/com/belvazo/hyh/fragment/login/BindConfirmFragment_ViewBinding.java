/*
 * Ties the confirm-bind screen's views to fields of a BindConfirmFragment and sends clicks on the
 * confirm text view to its onClickConfirm, following ButterKnife's Unbinder contract. The
 * constructor looks up each view in the source hierarchy by id and fails if one is missing or has
 * the wrong type. unbind undoes this and may run only once.
 */
package com.belvazo.hyh.fragment.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class BindConfirmFragment_ViewBinding implements Unbinder {
  private BindConfirmFragment target;

  /**
   * Kept so that unbind can detach the click listener; the fragment's own fields are simply set to
   * null.
   */
  private View confirmBindView;

  public BindConfirmFragment_ViewBinding(final BindConfirmFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm_bind, "field 'mTVConfirmBind' and method 'onClickConfirm'");
    target.mTVConfirmBind = Utils.castView(view, R.id.tv_confirm_bind, "field 'mTVConfirmBind'", TextView.class);
    confirmBindView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls onClickConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
    target.mIVAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIVAvatar'", ImageView.class);
    target.mTVNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTVNickname'", TextView.class);
    target.mTVHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTVHint'", TextView.class);
    target.mTVSecondHint = Utils.findRequiredViewAsType(source, R.id.tv_second_hint, "field 'mTVSecondHint'", TextView.class);
  }

  @Override
  public void unbind() {
    BindConfirmFragment target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVConfirmBind = null;
    target.mIVAvatar = null;
    target.mTVNickname = null;
    target.mTVHint = null;
    target.mTVSecondHint = null;

    confirmBindView.setOnClickListener(null);
    confirmBindView = null;
  }
}
