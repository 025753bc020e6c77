/*
 * Assigns BindModifyNicknameFragment's avatar, nickname editor, confirm button and success hint
 * views from the inflated layout, and routes confirm clicks to onClickConfirm through a debouncing
 * listener. unbind clears those fields and the listener, and throws if called a second time.
 */
package com.belvazo.hyh.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class BindModifyNicknameFragment_ViewBinding implements Unbinder {
  private BindModifyNicknameFragment target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View confirmView;

  public BindModifyNicknameFragment_ViewBinding(final BindModifyNicknameFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different class, so the
    // layout must contain all four views.
    target.mIVAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIVAvatar'", ImageView.class);
    target.mETNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mETNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_modify_nickname, "field 'mTVConfirm' and method 'onClickConfirm'");
    target.mTVConfirm = Utils.castView(view, R.id.tv_confirm_modify_nickname, "field 'mTVConfirm'", TextView.class);
    confirmView = view;
    // Debouncing lets one tap start only one modifyNickname request, even when taps come in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
    target.mTvSuccessHint = Utils.findRequiredViewAsType(source, R.id.tv_success_hint, "field 'mTvSuccessHint'", TextView.class);
  }

  @Override
  public void unbind() {
    BindModifyNicknameFragment target = this.target;
    // The first unbind sets target to null, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVAvatar = null;
    target.mETNickname = null;
    target.mTVConfirm = null;
    target.mTvSuccessHint = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
