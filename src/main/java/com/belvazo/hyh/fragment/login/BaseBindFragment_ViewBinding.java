/*
 * Connects the views of BaseBindFragment's layout to its fields and routes clicks on the code and
 * confirm views to onClickGetSMSPassword and onClickDoLogin. ButterKnife.bind creates it in
 * onCreateView, and unbind clears everything it set.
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

public class BaseBindFragment_ViewBinding implements Unbinder {
  private BaseBindFragment target;

  /**
   * Kept so unbind can remove the click listeners after the target's fields have been cleared.
   */
  private View getSmsCodeView;

  private View confirmView;

  public BaseBindFragment_ViewBinding(final BaseBindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type. The quoted text
    // names the field in that error.
    target.mTVTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'mTVTopHint'", TextView.class);
    target.mETPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_third_login_phonenumber, "field 'mETPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.third_sms_password, "field 'mTVGetSMSCode' and method 'onClickGetSMSPassword'");
    target.mTVGetSMSCode = Utils.castView(view, R.id.third_sms_password, "field 'mTVGetSMSCode'", TextView.class);
    getSmsCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one was handled, so rapid
    // taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGetSMSPassword();
      }
    });
    target.mETPSMSCode = Utils.findRequiredViewAsType(source, R.id.et_third_login_password, "field 'mETPSMSCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTVConfirm' and method 'onClickDoLogin'");
    target.mTVConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTVConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDoLogin();
      }
    });
    target.mIVPhoneIcon = Utils.findRequiredViewAsType(source, R.id.third_phone_icon, "field 'mIVPhoneIcon'", ImageView.class);
    target.mIVPswIcon = Utils.findRequiredViewAsType(source, R.id.third_password_icon, "field 'mIVPswIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseBindFragment target = this.target;
    // A second unbind throws because target is already null. Nulling the fields lets the
    // fragment's null checks skip work after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVTopHint = null;
    target.mETPhoneNumber = null;
    target.mTVGetSMSCode = null;
    target.mETPSMSCode = null;
    target.mTVConfirm = null;
    target.mIVPhoneIcon = null;
    target.mIVPswIcon = null;

    getSmsCodeView.setOnClickListener(null);
    getSmsCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
